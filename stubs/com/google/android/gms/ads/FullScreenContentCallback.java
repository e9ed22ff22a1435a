// Stand-in for Google Mobile Ads' FullScreenContentCallback: no-op hooks the app overrides. The
// stand-ins never show an ad, so nothing calls them.
package com.google.android.gms.ads;

/** Receives the events of a full-screen ad. Every method does nothing by default. */
public abstract class FullScreenContentCallback {
    /** Called when the ad could not be shown. */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** Called when the ad was shown. */
    public void onAdShowedFullScreenContent() {
    }

    /** Called when the ad was closed. */
    public void onAdDismissedFullScreenContent() {
    }
}
