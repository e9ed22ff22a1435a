// Stand-in for Facebook Audience Network's InterstitialAdListener: adds the show events of an
// interstitial, which the stand-ins never call.
package com.facebook.ads;

/** Receives the events of an interstitial ad. */
public interface InterstitialAdListener extends AdListener {
    /** The interstitial was shown. */
    void onInterstitialDisplayed(Ad ad);

    /** The interstitial was closed. */
    void onInterstitialDismissed(Ad ad);
}
