package ads2;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import app.media.Dispatcher;
import app.style.AppStyle;

public final class NativeTemplateLoadListener implements NativeAd.OnNativeAdLoadedListener
{
    public final TemplateView templateView;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {

        NativeAd ad = nativeAd;

        // A new Dispatcher(9) is built on every load, and the cast throws if its value is not an
        // AppStyle. Styles are set before the ad is bound.
        AppStyle styles = (AppStyle) new Dispatcher(9).value;
        this.templateView.setStyles(styles);
        this.templateView.setNativeAd(ad);
    }

    public NativeTemplateLoadListener(TemplateView templateView) {
        this.templateView = templateView;
    }
}
