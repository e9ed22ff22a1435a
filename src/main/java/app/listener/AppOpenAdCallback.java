/*
 * Listens to full-screen events of the shared app-open ad held in AdManager.appOpenAd for
 * MainActivity. When showing fails, it retries by showing the same stored ad again and giving it a
 * fresh app.player.AppOpenAdCallback. Once an ad has shown, it clears the shared field.
 */
package app.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dalteria.autoazanalarm.Screen.MainActivity;

import ads2.AdManager;

public final class AppOpenAdCallback
extends FullScreenContentCallback {
    public final int action;
    public final MainActivity activity;

    public AppOpenAdCallback(MainActivity mainActivity, int n) {
        this.action = n;
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int n = this.action;
        MainActivity mainActivity = this.activity;
        // action only picks the code given to the replacement callback: 2 for action 0 and 3 for
        // any other value. The two paths are otherwise the same.
        switch (n) {
            default: {
                super.onAdFailedToShowFullScreenContent(adError);
                AppOpenAd appOpenAd = AdManager.appOpenAd;
                // A null field means no ad is stored, so the failure ends here without a retry.
                if (appOpenAd == null) return;
                {
                    appOpenAd.show(mainActivity);
                    AdManager.appOpenAd.setFullScreenContentCallback(new app.player.AppOpenAdCallback(3, this));
                    return;
                }
            }
            case 0: 
        }
        super.onAdFailedToShowFullScreenContent(adError);
        AppOpenAd appOpenAd = AdManager.appOpenAd;
        if (appOpenAd == null) return;
        {
            appOpenAd.show(mainActivity);
            AdManager.appOpenAd.setFullScreenContentCallback(new app.player.AppOpenAdCallback(2, this));
            return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.action) {
            default: {
                super.onAdShowedFullScreenContent();
                // Later reads of AdManager.appOpenAd, including the retry in
                // onAdFailedToShowFullScreenContent, see null until a new ad is stored.
                AdManager.appOpenAd = null;
                return;
            }
            case 0: 
        }
        super.onAdShowedFullScreenContent();
        AdManager.appOpenAd = null;
    }
}
