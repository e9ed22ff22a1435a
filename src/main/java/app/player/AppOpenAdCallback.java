package app.player;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads2.AdManager;

public  class AppOpenAdCallback extends FullScreenContentCallback{

    // Variant 1 retries the app open ad on failure and clears it once shown; variant 0, its
    // retry, clears it once shown too
    private final int   variant;
    /**
     * Cast to PrayerFragment only in variant 1. Other variants never read it.
     */
    private final Object owner;
    public AppOpenAdCallback(int variant, Object owner) {
        this.variant = variant;
        this.owner   = owner;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (variant) {
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                if (AdManager.appOpenAd != null) {
                    AdManager.appOpenAd.show(((PrayerFragment) owner).getActivity());
                    // The retry is given variant 0, which does not retry but clears the ad once
                    // shown, so one failure leads to at most one retry.
                    AdManager.appOpenAd.setFullScreenContentCallback(
                            new AppOpenAdCallback(0, this));
                }
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (variant) {
            case 0:
            case 1:
                super.onAdShowedFullScreenContent();
                // Cleared so that later checks find no ad and the one just shown is not shown
                // again.
                AdManager.appOpenAd = null;
                break;
            default:
                super.onAdShowedFullScreenContent();
                break;
        }
    }
}
