// Stand-in for RxJava's CompletableObserver: receives the end of a task that yields no value.
package observer;

import app.disposable.Disposable;

/** Receives the subscription of a task, then its completion or its error. */
public interface CompletionObserver {
    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable error);
}
