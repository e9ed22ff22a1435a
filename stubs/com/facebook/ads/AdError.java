// Stand-in for Facebook Audience Network's AdError: the error every ad load of the stand-ins ends
// with (no fill).
package com.facebook.ads;

/** An error passed to {@link AdListener#onError}. */
public final class AdError {
    /** The error every load of the stand-ins reports. */
    static final AdError NO_FILL = new AdError("No fill: ads stand-in, no ad service is reached");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** Returns the text of the error. */
    public String getErrorMessage() {
        return errorMessage;
    }
}
