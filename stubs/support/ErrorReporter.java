// Stand-in for the image loader's argument check.
package support;

/** Argument checks. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Returns argument, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T argument) {
        if (argument == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return argument;
    }
}
