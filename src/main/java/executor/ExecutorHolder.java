/*
 * Builds and holds three shared executors: a fixed-size priority thread pool, a single-thread
 * executor and a WorkQueue.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import work.WorkQueue;

public final class ExecutorHolder {

	/**
	 * Twice the processor count plus one; for example, 4 cores give 9 threads.
	 */
	public static final int THREAD_COUNT = (Runtime.getRuntime().availableProcessors() * 2) + 1;


	public final PriorityThreadPool pool;
	public final ExecutorService singleExecutor;
	public final WorkQueue queue;

	public ExecutorHolder() {
		PoolThreadFactory threadFactory = new PoolThreadFactory();
		pool = new PriorityThreadPool(THREAD_COUNT, threadFactory);
		singleExecutor = Executors.newSingleThreadExecutor();
		queue = new WorkQueue(2);

	}
}
