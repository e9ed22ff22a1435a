/*
 * Makes threads for an executor through the platform's default thread factory. Each task is
 * wrapped in a PriorityRunnable with 0, and the threads are named GAC_Executor[0], GAC_Executor[1]
 * and so on.
 */
package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.concurrent.PriorityRunnable;

public final class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount = new AtomicInteger();

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public final String namePrefix = "GAC_Executor";

    @Override
    public Thread newThread(Runnable runnable) {
        PriorityRunnable priorityRunnable = new PriorityRunnable(runnable, 0);
        Thread thread = defaultFactory.newThread(priorityRunnable);
        // getAndIncrement is atomic, so threads created at the same time still get distinct
        // numbers, starting from 0.
        int threadId = threadCount.getAndIncrement();
        thread.setName(namePrefix + "[" + threadId + "]");
        return thread;
    }

}
