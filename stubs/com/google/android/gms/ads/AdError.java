// Stand-in for Google Mobile Ads' AdError: an error code and message, made only by the stand-ins.
package com.google.android.gms.ads;

/** An error reported by an ad callback. */
public class AdError {
    private final int code;
    private final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Gives the code and the message, for logging. */
    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
