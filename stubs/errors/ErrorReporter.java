// Stand-in for RxJava's check for fatal errors, which must never be swallowed.
package errors;

/** Rethrows the errors that no handler may keep. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Throws error again when it is a VirtualMachineError, a ThreadDeath or a LinkageError. */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
