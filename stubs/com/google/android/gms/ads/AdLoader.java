// Stand-in for Google Mobile Ads' AdLoader: a native ad load finds no ad. The app passes no
// failure callback here, so the loaded-listener is simply never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads. No ad service is reached, so no ad is ever delivered. */
public final class AdLoader {
    private final String adUnitId;

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Logs the request; the listener given to the builder is never called. */
    public void loadAd(AdRequest request) {
        Log.d("AdLoader", "loadAd " + adUnitId + ": no fill, ads stand-in");
    }

    /** Builds an {@link AdLoader} for one ad unit. */
    public static final class Builder {
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Takes the listener for loaded native ads; with no ads, it is never called. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            // The listener is dropped; the library keeps it and calls it with each native ad that
            // loads.
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId);
        }
    }
}
