// Stand-in for RxJava's helper of Disposable fields: the shared DISPOSED marker and the atomic
// set, replace and dispose of a field that holds a Disposable.
package disposal;

import java.util.concurrent.atomic.AtomicReference;

import app.disposable.Disposable;
import common.Utils;

/** Atomic operations on a Disposable field; DISPOSED marks a field as disposed for good. */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    /** Whether d is the DISPOSED marker. */
    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /** Marks field disposed and disposes what it held; false when it was disposed already. */
    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets an empty field to d. Otherwise d is disposed, and unless the field was disposed the
     * second set is reported as a fault.
     */
    public static boolean setOnce(AtomicReference field, Disposable d) {
        // RxJava first throws NullPointerException for a null d; here a null d is stored when the
        // field is empty.
        if (field.compareAndSet(null, d)) {
            return true;
        }
        d.dispose();
        if (field.get() != DISPOSED) {
            // RxJava reports a ProtocolViolationException here and in validate, not an
            // IllegalStateException.
            Utils.reportError(new IllegalStateException("Disposable already set!"));
        }
        return false;
    }

    /** Puts d in field without disposing the old value; a disposed field disposes d instead. */
    public static boolean replace(AtomicReference field, Disposable d) {
        while (true) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    /** True when current is empty and next is given; otherwise reports the fault (disposing next). */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            Utils.reportError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            Utils.reportError(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }

    /** The marker itself holds nothing to release. */
    @Override
    public void dispose() {
    }
}
