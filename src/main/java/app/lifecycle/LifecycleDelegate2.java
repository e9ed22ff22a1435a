package app.lifecycle;

/**
 * Stage 0 reports 4 and dispatches onStart; every other stage reports 5 and dispatches onResume.
 */
public final class LifecycleDelegate2 implements LifecycleHook {
    public final int stage;
    public final LifecycleFragment host;

    public LifecycleDelegate2(LifecycleFragment fragment, int choice) {
        this.stage = choice;
        this.host = fragment;
    }

    @Override
    public final int getStage() {
        switch (this.stage) {
            case 0:
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public final void dispatch() {
        switch (this.stage) {
            case 0:
                LifecycleFragment.getDelegate(this.host).onStart();
                return;
            default:
                LifecycleFragment.getDelegate(this.host).onResume();
                return;
        }
    }
}
