/*
 * Base for fuseable queues that also carry an AtomicInteger value. offer is refused, so items can
 * enter only through a subclass's own path.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicInteger;

import queue.FusedQueue;

public abstract class BasicIntQueue  extends AtomicInteger implements FusedQueue
{
    @Override
    public final boolean offer(Object t)
    {
        throw new UnsupportedOperationException("Should not be called");
    }
}
