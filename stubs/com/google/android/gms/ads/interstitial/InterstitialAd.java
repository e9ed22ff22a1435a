// Stand-in for Google Mobile Ads' InterstitialAd: no ad service is reached; every load ends in the
// callback's onAdFailedToLoad (no fill), posted on the main looper. No instance is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen interstitial ad. */
public abstract class InterstitialAd {
    /** Posts {@code callback.onAdFailedToLoad} with a no-fill error on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        // Context, adUnitId and request are ignored; the callback runs only after load has
        // returned.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(3, "No fill: ads stand-in, no ad service is reached")));
    }

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);

    /** Sets the callback for the show events. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
