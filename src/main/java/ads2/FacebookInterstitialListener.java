/*
 * Listens to a Facebook interstitial ad, reacting only to load and error events. Mode 0 logs a
 * load and ignores an error; any other mode logs a load and sets the static w3_2.l to 1 on both
 * load and error. Display, dismiss, click and impression events do nothing.
 */
package ads2;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.internal.measurement.w3_2;

public final class FacebookInterstitialListener implements InterstitialAdListener
{
    public final int mode;

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {

        switch (this.mode) {
            case 0:
                Log.d("fb_ads", "Facebook Ad Loaded");
                break;
            default:
                Log.d("fb_ads", "Facebook Ad Loaded");
                w3_2.l = 1;
        }
    }

    @Override
    public final void onError(Ad ad, AdError error) {

        switch (this.mode) {
            case 0:
                return;
            default:
                w3_2.l = 1;
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    public FacebookInterstitialListener(int mode) {
        this.mode = mode;
    }
}
