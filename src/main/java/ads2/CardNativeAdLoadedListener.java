/*
 * Shows a native ad in the card and template views supplied at construction once the ad has
 * loaded. Both views are made visible before the ad is styled and bound, and nothing in this class
 * hides them again.
 */
package ads2;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class CardNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener
{
    /**
     * Outer card around the template, made visible on every load.
     */
    public final CardView cardView;
    public final TemplateView templateView;

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Each load gets the template's default style.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        this.cardView.setVisibility(View.VISIBLE);
        this.templateView.setVisibility(View.VISIBLE);
        this.templateView.setStyles(styles);
        this.templateView.setNativeAd(ad);
    }

    public CardNativeAdLoadedListener(CardView view, TemplateView templateView) {
        this.cardView = view;
        this.templateView = templateView;
    }
}
