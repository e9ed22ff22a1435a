// Stand-in for Facebook Audience Network's AdSize: only the banner size constant the app uses.
package com.facebook.ads;

/** The size of a banner ad. */
public final class AdSize {
    /** A banner of full width and 50 dp height. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
