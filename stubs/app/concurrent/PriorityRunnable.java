// Stand-in for a Play services thread wrapper: runs a task at a given thread priority.
package app.concurrent;

import android.os.Process;

/** Sets the running thread's priority, then runs the wrapped task. */
public final class PriorityRunnable implements Runnable {
    private final Runnable task;
    private final int priority;

    public PriorityRunnable(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        task.run();
    }
}
