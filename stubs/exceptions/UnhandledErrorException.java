// Stand-in for RxJava's exception for an error that reached an observer without an error handler.
package exceptions;

/** Wraps an error that its observer had no handler for. */
public final class UnhandledErrorException extends RuntimeException {
    public UnhandledErrorException(Throwable error) {
        super("An error reached an observer that has no error handler: " + error, error);
    }
}
