// Stand-in for RxJava's SingleObserver: receives the one value or the error of a task.
package observer;

import app.disposable.Disposable;

/** Receives the subscription of a task, then its value or its error. */
public interface ResultObserver {
    void onSubscribe(Disposable d);

    void onSuccess(Object value);

    void onError(Throwable error);
}
