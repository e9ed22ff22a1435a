/*
 * Fixed-size pool whose waiting jobs are ordered by priority: submit wraps each job in a
 * PriorityTask, which the PriorityBlockingQueue compares.
 */
package executor;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import core.PriorityRunnable;

public final class PriorityThreadPool extends ThreadPoolExecutor{

	public PriorityThreadPool(int threadCount, PoolThreadFactory factory) {
		// Core and maximum sizes are equal, so extra jobs wait in the unbounded queue.
		super(threadCount, threadCount, 0L, TimeUnit.MILLISECONDS,
				new PriorityBlockingQueue<Runnable>(), factory );
	}


	@Override
	public final Future<?> submit(Runnable task) {
		// Every submitted Runnable must be a PriorityRunnable, or this cast throws
		// ClassCastException.
		PriorityTask futureTask = new PriorityTask((PriorityRunnable) task);
		execute(futureTask);
		return futureTask;
	}
}
