// Stand-in for RxJava's global report of an error that no observer can take.
package common;

/** The report of undeliverable errors. */
public final class Utils {
    private Utils() {
    }

    /** Prints the error and hands it to the current thread's uncaught-exception handler. */
    public static void reportError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
