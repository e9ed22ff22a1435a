// Stand-in for Facebook Audience Network's AdListener: the events of an ad. With the stand-ins,
// only onError is ever called.
package com.facebook.ads;

/** Receives the events of an ad. */
public interface AdListener {
    /** The ad could not be loaded. */
    void onError(Ad ad, AdError adError);

    /** The ad was loaded. */
    void onAdLoaded(Ad ad);

    /** The ad was clicked. */
    void onAdClicked(Ad ad);

    /** The ad was seen and logged as an impression. */
    void onLoggingImpression(Ad ad);
}
