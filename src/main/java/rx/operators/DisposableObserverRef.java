/*
 * Completion observer that holds its upstream disposable in itself as an AtomicReference. setOnce
 * admits a single subscription, and dispose goes through DisposableHelper. Either terminal event
 * marks it DISPOSED. An error is also wrapped in UnhandledErrorException and sent to the global
 * reporter, since there is no downstream to receive it.
 */
package rx.operators;

import common.Utils;

import app.disposable.Disposable;

import disposal.DisposableHelper;

import exceptions.UnhandledErrorException;

import observer.CompletionObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableObserverRef extends AtomicReference<Disposable> implements CompletionObserver, Disposable
{
    @Override
    public final void onSubscribe(Disposable disposable)
    {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void dispose()
    {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onComplete()
    {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(Throwable error)
    {
        lazySet(DisposableHelper.DISPOSED);
        Utils.reportError(new UnhandledErrorException(error));
    }
}
