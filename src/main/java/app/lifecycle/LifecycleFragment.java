/*
 * The static getDelegate returns the public delegate field, which stays null until something
 * assigns it.
 */
package app.lifecycle;

/**
 * Holds the delegate that the lifecycle hooks replay their stages on.
 */
public final class LifecycleFragment {
   public LifecycleDelegate delegate;

   public static LifecycleDelegate getDelegate(LifecycleFragment wrapper) {
      return wrapper.delegate;
   }
}
