package app.lifecycle;

import app.lifecycle.a_2;

/**
 * Stage 0 reports 4 and dispatches onStart; every other stage reports 5 and dispatches onResume.
 */
public final class LifecycleDelegate2 implements LifecycleHook {
    public final int stage;
    public final a_2 host;

    public LifecycleDelegate2(a_2 fragment, int choice) {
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
                a_2.zaa(this.host).onStart();
                return;
            default:
                a_2.zaa(this.host).onResume();
                return;
        }
    }
}
