/*
 * Declares a hook that reports an integer stage and can be dispatched.
 */
package app.lifecycle;

public interface LifecycleHook {
    int getStage();

    void dispatch();
}
