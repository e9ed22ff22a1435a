/*
 * FutureTask wrapper that lets a PriorityBlockingQueue order PriorityRunnable jobs by their
 * priority field.
 */
package executor;

import java.util.concurrent.FutureTask;

import core.PriorityRunnable;

public final class PriorityTask extends FutureTask<PriorityRunnable> implements Comparable<PriorityTask> {


	public PriorityTask(PriorityRunnable jobTask) {
		super(jobTask, null);
		task = jobTask;
	}
	
	public final PriorityRunnable task;
	
	
	public final int compareTo(PriorityTask r) {
		// Ascending order, so a task with priority 1 is taken before one with priority 5.
		return task.priority - r.task.priority;
	}
}
