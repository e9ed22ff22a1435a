/*
 * Executor that hands each job to the main thread's looper, so listeners run there and may update
 * views.
 */
package work;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The main-thread executor of executor.ExecutorHolder (kind 2): each job is posted to the main
 * looper, so the download listeners may touch views.
 */
public final class WorkQueue implements Executor {
    /**
     * Even when execute is called on the main thread, a job runs later, after the message now
     * being handled, never inline.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public WorkQueue(int kind) {
    }

    @Override
    public void execute(Runnable job) {
        handler.post(job);
    }
}
