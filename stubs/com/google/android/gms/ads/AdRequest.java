// Stand-in for Google Mobile Ads' AdRequest: a plain value object; no ad service is reached.
package com.google.android.gms.ads;

/** A request for an ad. It carries no targeting data. */
public final class AdRequest {
    private AdRequest() {
    }

    /** Builds an empty {@link AdRequest}. */
    public static final class Builder {
        /** Returns a new request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
