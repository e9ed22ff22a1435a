// Stand-in for Google Mobile Ads' LoadAdError: the error every ad load of the stand-ins ends with.
package com.google.android.gms.ads;

/** The error passed to a load callback when no ad could be loaded. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
