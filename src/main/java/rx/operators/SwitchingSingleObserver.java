/*
 * Single-result observer whose behaviour is chosen by kind, forwarding to a downstream
 * ResultObserver. Kind 0 puts the subscription into the target AtomicReference and passes success
 * and error straight on. Kind 1 forwards the subscription and success, but runs the target
 * CallbackSingle's callback with the error first. Any other kind forwards subscription and error,
 * but runs that callback with the success value first. So the target must be an AtomicReference
 * for kind 0 and a CallbackSingle for every other kind.
 */
package rx.operators;

import app.disposable.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import observer.ResultObserver;

import exceptions.CompositeException;

import functions.Consumer;

import single.CallbackSingle;

import disposal.DisposableHelper;

import errors.ErrorReporter;

public final class SwitchingSingleObserver implements ResultObserver
{
    public final ResultObserver downstream;

    public final int kind;

    public final Object target;

    public SwitchingSingleObserver(Object target, ResultObserver downstream, int kind) {
        this.kind = kind;
        this.target = target;
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {

        int kind = this.kind;
        ResultObserver downstream = this.downstream;

        // kind 0 stores the disposable in the target reference instead of passing it on
        switch (kind) {

            case 0 :
            {
                // With kind 0, downstream never receives onSubscribe. Disposal happens through
                // whoever holds the target reference.
                DisposableHelper.replace((AtomicReference) this.target, disposable);
                return;
            }
            case 1:
            {
                downstream.onSubscribe(disposable);
                return ;
            }
            default:
            {
                downstream.onSubscribe(disposable);
                return ;
            }
        }
    }

    @Override
    public final void onError(Throwable error) {

        int kind = this.kind;
        ResultObserver downstream = this.downstream;

        switch (kind) {

            case 0 :
            {
                downstream.onError(error);
                return ;
            }
            case 1:
            {
                // kind 1 runs the source's callback on errors before forwarding
                CallbackSingle observableObserver = (CallbackSingle) this.target;
                // If the error callback throws, fatal throwables are rethrown by throwIfFatal.
                // Anything else is combined with the original error in a CompositeException, so
                // downstream gets one onError carrying both.
                try {

                    ((Consumer) observableObserver.callback).accept(error);
                }
                catch (Throwable e) {

                    ErrorReporter.throwIfFatal(e);
                    error = new CompositeException(error, e);
                }
                downstream.onError(error);

                return ;
            }
            default:
            {
                downstream.onError(error);

                return ;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj)
    {

        int kind = this.kind;
        ResultObserver single = this.downstream;

        switch (kind) {

            case 0 :
            {
                single.onSuccess(obj);
                return ;

            }
            case 1:
            {

                single.onSuccess(obj);
                return ;
            }
            default:
            {
                // the default kind runs the source's callback on success before forwarding
                Object target = this.target;
                ResultObserver downstream = this.downstream;
                CallbackSingle observableObserver = (CallbackSingle) target;
                // A throwing success callback turns the result into an error. Downstream gets
                // onError with the callback's exception and never sees the value, so exactly one
                // terminal signal goes out.
                try {

                    ((Consumer) observableObserver.callback).accept(obj);
                }
                catch (Throwable e) {

                    ErrorReporter.throwIfFatal(e);
                    downstream.onError(e);
                    return ;
                }
                downstream.onSuccess(obj);
                return ;
            }
        }
    }

}
