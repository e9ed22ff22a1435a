// Stand-in for Facebook Audience Network's InterstitialAd: no ad service is reached; every load
// ends in the listener's onError (no fill), posted on the main looper. It never holds an ad:
// isAdLoaded() is false and show() shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen interstitial ad for one placement. */
public class InterstitialAd implements Ad {
    /**
     * The context and the placement id are dropped; the SDK's interstitial uses the placement id
     * to request the ad that show later displays.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    /** Starts a load configuration, to which the listener is added. */
    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /** Posts {@code onError} with a no-fill error to the configured listener, if any. */
    public void loadAd(InterstitialLoadAdConfig config) {
        InterstitialAdListener listener = config.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NO_FILL));
        }
    }

    /** Always false: no ad is ever loaded. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing and returns false: there is no ad to show. */
    public boolean show() {
        return false;
    }

    /** Collects the settings of one load. */
    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        private InterstitialAdLoadConfigBuilder() {
        }

        /** Sets the listener that receives the result of the load. */
        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    /** The settings of one load, made by {@link InterstitialAdLoadConfigBuilder}. */
    public static final class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
