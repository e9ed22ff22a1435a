// Stand-in for RxJava's CompositeException: one exception that carries several.
package exceptions;

import java.util.Arrays;
import java.util.List;

/** Several errors thrown as one; each is added as suppressed, so the stack trace shows them all. */
public final class CompositeException extends RuntimeException {
    public CompositeException(Throwable... errors) {
        this(Arrays.asList(errors));
    }

    /**
     * Unlike RxJava's, an empty list is accepted and there is no getExceptions().
     */
    public CompositeException(List<Throwable> errors) {
        super(errors.size() + " exceptions occurred.");
        for (Throwable error : errors) {
            addSuppressed(error);
        }
    }
}
