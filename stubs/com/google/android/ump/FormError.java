// Stand-in for UMP's FormError: the error the consent stand-in reports.
package com.google.android.ump;

/** An error of a consent update. */
public final class FormError {
    /** The consent service could not be reached. */
    public static final int INTERNET_ERROR = 2;

    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
