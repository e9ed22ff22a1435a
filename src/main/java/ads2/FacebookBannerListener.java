/*
 * Places the shared static AdManager.fbBannerAd into the container given at construction once it
 * loads; a load error is only logged, and clicks and impressions are ignored.
 */
package ads2;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class FacebookBannerListener implements AdListener
{
    public final FrameLayout container;

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {

        // A view can have only one parent and addView throws IllegalStateException otherwise, so
        // the banner is first detached from wherever it was shown before.
        if (AdManager.fbBannerAd.getParent() != null && (AdManager.fbBannerAd.getParent() instanceof ViewGroup)) {
            ((ViewGroup) AdManager.fbBannerAd.getParent()).removeView(AdManager.fbBannerAd);
        }

        // Clearing the container leaves the banner as its only child.
        this.container.removeAllViews();
        Log.e("showAds", "Facebook Banner is loaded");
        this.container.addView(AdManager.fbBannerAd);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e("showAds", "Facebook Banner is not loaded: " + adError.getErrorMessage());
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    public FacebookBannerListener(FrameLayout frameLayout) {
        this.container = frameLayout;
    }
}
