/*
 * Binds each native ad that loads to the template view given at construction, after setting its
 * default style; the view's visibility is left as it is.
 */
package ads2;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeTemplateLoadListener implements NativeAd.OnNativeAdLoadedListener
{
    /**
     * Target view, reused for every load.
     */
    public final TemplateView templateView;

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {

        // Each load gets the template's default style, set before the ad is bound.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        this.templateView.setStyles(styles);
        this.templateView.setNativeAd(ad);
    }

    public NativeTemplateLoadListener(TemplateView templateView) {
        this.templateView = templateView;
    }
}
