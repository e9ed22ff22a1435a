// Stand-in for Facebook Audience Network's AdView: an empty banner view; no ad service is reached.
// A load with a configured listener ends in its onError (no fill), posted on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/** A banner ad view for one placement. It stays empty. */
public class AdView extends RelativeLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        // The placement id and the size are dropped and the view stays empty; the SDK's AdView
        // uses them to request a banner and size it.
        super(context);
    }

    /** Loads without a listener: there is no one to tell of the failure, so nothing happens. */
    public void loadAd() {
    }

    /** Posts {@code onError} with a no-fill error to the configured listener, if any. */
    public void loadAd(AdViewLoadConfig config) {
        AdListener listener = config.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NO_FILL));
        }
    }

    /** Starts a load configuration, to which the listener is added. */
    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /** Collects the settings of one load. */
    public static final class AdViewLoadConfigBuilder {
        private AdListener listener;

        private AdViewLoadConfigBuilder() {
        }

        /** Sets the listener that receives the result of the load. */
        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    /** The settings of one load, made by {@link AdViewLoadConfigBuilder}. */
    public static final class AdViewLoadConfig {
        private final AdListener listener;

        private AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
