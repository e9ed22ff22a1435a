/*
 * Object pool whose acquire and release both hold one dedicated lock object, so threads sharing
 * the pool never run those calls at the same time. maxSize is passed unchanged to the base pool.
 */
package app.pool;

import androidx.core.util.Pools;

public final class SynchronizedPool extends Pools.SimplePool
{
    public final Object lock = new Object();

    public SynchronizedPool(final int maxSize) {
        super(maxSize);
    }

    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(final Object instance) {
        synchronized (this.lock) {
            return super.release(instance);
        }
    }
}
