// Stand-in for a merged library class of small callbacks, picked by kind; the code uses it only as
// the executor of the profile installer (kind 12), which runs each task on the calling thread.
package callback;

import java.util.concurrent.Executor;

/** An executor that runs each task at once on the calling thread. */
public final class IndexedCallback implements Executor {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
