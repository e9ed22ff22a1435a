// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: no-op hooks the app overrides.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Receives the result of {@link InterstitialAd#load}. Both methods do nothing by default. */
public abstract class InterstitialAdLoadCallback {
    /** Called with the loaded ad. */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    /** Called when no ad could be loaded. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
