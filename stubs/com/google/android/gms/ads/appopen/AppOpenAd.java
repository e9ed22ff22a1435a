// Stand-in for Google Mobile Ads' AppOpenAd: no ad service is reached; every load ends in the
// callback's onAdFailedToLoad (no fill), posted on the main looper. No instance is ever made.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad shown when the app opens. */
public abstract class AppOpenAd {
    /** Asks for an ad in portrait orientation. */
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    /** Posts {@code callback.onAdFailedToLoad} with a no-fill error on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        // Posting means onAdFailedToLoad runs only after load has returned, as the library's
        // asynchronous load does; context, adUnitId, request and orientation are ignored.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(3, "No fill: ads stand-in, no ad service is reached")));
    }

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);

    /** Sets the callback for the show events. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** Receives the result of {@link #load}. Both methods do nothing by default. */
    public abstract static class AppOpenAdLoadCallback {
        /** Called with the loaded ad. */
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        /** Called when no ad could be loaded. */
        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
