/*
 * Wraps the pool's worker so the priority change happens on the pool thread itself, because the
 * one-argument setThreadPriority acts on the calling thread.
 */
package helper;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * What a thread of executor.PoolThreadFactory runs: it lowers the thread to background priority,
 * so downloads don't compete with the main thread, and then runs the pool's worker.
 */
public final class TaskRunnable implements Runnable {
    public final Runnable runnable;

    /** The pool's factory passes kind 8 (a pool thread) and itself. */
    public TaskRunnable(int kind, ThreadFactory factory, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Set before the worker starts, so every task this thread later takes runs at the lowered
        // priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
