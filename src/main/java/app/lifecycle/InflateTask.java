/*
 * Lifecycle step with stage 0, the lowest of the three tasks, that passes the activity, the
 * attribute Bundle and the saved state to the delegate's onInflate when dispatched.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public final class InflateTask implements LifecycleHook {
   public final LifecycleFragment wrapper;
   public final Activity activity;
   public final Bundle attrs;
   public final Bundle savedState;

   public InflateTask(LifecycleFragment wrapper, Activity activity, Bundle attrs, Bundle savedState) {
      this.wrapper = wrapper;
      this.activity = activity;
      this.attrs = attrs;
      this.savedState = savedState;
   }

   @Override
   public int getStage() {
      return 0;
   }

   @Override
   public void dispatch() {
      LifecycleFragment.getDelegate(this.wrapper).onInflate(this.activity, this.attrs, this.savedState);
   }
}
