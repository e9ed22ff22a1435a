/*
 * A LifecycleHook whose stage and action both follow from kind, which is fixed at construction, so
 * getStage always matches what dispatch calls.
 */
package app.lifecycle;

/**
 * Kind 0 reports stage 4 and dispatches onStart; every other kind reports stage 5 and dispatches
 * onResume.
 */
public final class StartResumeTask implements LifecycleHook {
    public final int kind;
    public final LifecycleFragment host;

    public StartResumeTask(LifecycleFragment fragment, int kind) {
        this.kind = kind;
        this.host = fragment;
    }

    @Override
    public final int getStage() {
        switch (this.kind) {
            case 0:
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public final void dispatch() {
        switch (this.kind) {
            case 0:
                LifecycleFragment.getDelegate(this.host).onStart();
                return;
            default:
                LifecycleFragment.getDelegate(this.host).onResume();
                return;
        }
    }
}
