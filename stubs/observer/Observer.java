// Stand-in for RxJava's Observer: receives a stream's subscription and its end.
package observer;

import app.disposable.Disposable;

/** Receives the subscription of a stream, then its completion or its error. */
public interface Observer {
    void onSubscribe(Disposable d);

    void onComplete();

    void onError(Throwable error);
}
