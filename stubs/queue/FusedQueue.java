// Stand-in for RxJava's queue that an operator shares with the next one: a Disposable that can
// also be read as a queue.
package queue;

import app.disposable.Disposable;

/** A subscription that is also a queue of the stream's values. */
public interface FusedQueue extends Disposable {
    /**
     * Unlike RxJava's fused queue, no poll() or requestFusion() is declared.
     */
    boolean offer(Object value);

    void clear();

    boolean isEmpty();
}
