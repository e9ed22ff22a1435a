/*
 * Handles the outcome of an AdMob interstitial load through the static AdManager.interstitialAd,
 * which takes the loaded ad on success and is set to null on failure. The mode fixed at
 * construction picks the branch in both callbacks. Any mode other than 0 also sets the static
 * w3_2.l to 1, on success and on failure alike. The stored ad then gets an AppOpenAdCallback built
 * from 4 for mode 0 or 5 otherwise, plus this callback, to receive its full-screen events.
 */
package ads2;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.measurement.w3_2;

import app.player.AppOpenAdCallback;

public final class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback
{
    public final int mode;

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {

        switch (this.mode) {
            case 0:
                Log.d("ContentValues", adError.toString());
                AdManager.interstitialAd = null;
                StringBuilder message = new StringBuilder();
                message.append("adCount ");
                message.append(w3_2.l);
                Log.d("ads", message.toString());
                return;
            default:
                Log.d("ContentValues", adError.toString());
                AdManager.interstitialAd = null;
                // Only non-zero modes restart the count here, as onAdLoaded does, so the counted
                // load is tried again after another ad_load_after_click calls.
                w3_2.l = 1;
                Log.d("ads", "adCount " + w3_2.l);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {

        switch(this.mode)
        {
            case 0:
                AdManager.interstitialAd = interstitialAd;
                Log.i("ads", "onAdLoaded");
                // The ad is read back through the shared field, so that field must be assigned on
                // the line above first.
                AdManager.interstitialAd.setFullScreenContentCallback(new AppOpenAdCallback(4, this));
                break;

            default:
                AdManager.interstitialAd = interstitialAd;
                w3_2.l = 1;
                Log.i("ads", "Admob Inter Loaded");
                AdManager.interstitialAd.setFullScreenContentCallback(new AppOpenAdCallback(5, this));
                break;
        }
    }

    public AdmobInterstitialLoadCallback(int mode) {
        super();
        this.mode = mode;
    }
}
