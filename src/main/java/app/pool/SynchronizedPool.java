package app.pool;

import com.google.android.gms.internal.ads.fr0;

/**
 * Acquire and release share one lock, so concurrent callers take turns.
 */
public final class SynchronizedPool extends fr0
{
    public final Object lock = new Object();

    public SynchronizedPool(final int maxSize) {
        super(maxSize, 2);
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
