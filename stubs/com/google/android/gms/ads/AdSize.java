// Stand-in for Google Mobile Ads' AdSize: only the banner size constant the app uses.
package com.google.android.gms.ads;

/** The size of a banner ad. */
public final class AdSize {
    /** The standard 320 x 50 dp banner. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
