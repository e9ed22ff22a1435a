/*
 * Base for observers that sit between an upstream source and a downstream observer and can also
 * act as a queue. onSubscribe accepts one upstream only, keeps it for dispose, and keeps it as the
 * queue when it is a FusedQueue, then registers itself downstream. clear and isEmpty delegate to
 * that queue. The done flag makes the terminal signal one-shot: only the first onComplete or
 * onError reaches downstream, and later errors go to the global reporter.
 */
package rx.operators;

import common.Utils;

import app.disposable.Disposable;

import disposal.DisposableHelper;

import observer.Observer;

import queue.FusedQueue;

public abstract class BasicFuseableObserver implements Observer, FusedQueue
{
    public final Observer downstream;
    public boolean done;
    public int fusionMode;
    public FusedQueue queue;
    public Disposable upstream;

    public BasicFuseableObserver (Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {

        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof FusedQueue) {
                this.queue = (FusedQueue) disposable;
            }
            this.downstream.onSubscribe(this);
        }
    }
    @Override
    public final void dispose() {
        this.upstream.dispose();
    }
    @Override
    public final void clear() {

        // Requires an upstream that was a FusedQueue, because queue is assigned only in that case.
        this.queue.clear();
    }

    @Override
    public final boolean isEmpty() {

        return this.queue.isEmpty();
    }

    @Override
    public final void onComplete()
    {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error)
    {
        if (this.done) {
            Utils.reportError(error);
            return;
        }
        this.done = true;
        this.downstream.onError(error);
    }

    @Override
    public final boolean offer(Object t)
    {
        // Items reach this observer only from upstream, so direct offers are refused.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
