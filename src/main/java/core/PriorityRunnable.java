/*
 * Attaches a fixed integer priority to a Runnable; subclasses supply run().
 */
package core;

/**
 * A job for the pool of executor.PriorityThreadPool, which runs the jobs with the smaller priority
 * first.
 */
public abstract class PriorityRunnable implements Runnable {
    /**
     * Set once; DownloadTask always passes 0.
     */
    public final int priority;

    protected PriorityRunnable(int priority) {
        this.priority = priority;
    }
}
