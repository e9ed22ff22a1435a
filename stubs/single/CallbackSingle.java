// Stand-in for RxJava's single-value operators that run a callback on the value or the error.
package single;

/** A single-value task step with the callback (a functions.Consumer) it runs. */
public final class CallbackSingle {
    /**
     * Only the callback is kept; RxJava's operators also hold their source Single and subscribe to
     * it.
     */
    public final Object callback;

    public CallbackSingle(Object callback) {
        this.callback = callback;
    }
}
