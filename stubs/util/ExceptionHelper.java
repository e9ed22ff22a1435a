// Stand-in for RxJava's ExceptionHelper: turns any Throwable into something that can be thrown
// without declaring it.
package util;

/** Rethrow helpers. */
public final class ExceptionHelper {
    private ExceptionHelper() {
    }

    /** Throws error when it is an Error; returns it when unchecked, else wrapped in a RuntimeException. */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
