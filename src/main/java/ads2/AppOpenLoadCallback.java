/*
 * Keeps each loaded app open ad in the static AdManager.appOpenAd after the superclass hook runs;
 * a failed load only calls the superclass and leaves that field as it was.
 */
package ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback
{
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        AdManager.appOpenAd = appOpenAd;
    }
}
