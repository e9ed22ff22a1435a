/*
 * Supplies priority-pool threads, each running its runnable wrapped in a TaskRunnable.
 */
package executor;

import java.util.concurrent.ThreadFactory;

import helper.TaskRunnable;

public final class PoolThreadFactory implements ThreadFactory {

	public final Thread newThread(Runnable r) {
		TaskRunnable runnable = new TaskRunnable(8, this, r);
		return new Thread(runnable);
	}
}
