// Stand-in for Google's native ad template view (nativetemplates.TemplateView): an empty
// FrameLayout. The ad stand-ins never deliver a native ad, so it never shows one.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/** The view a native ad is drawn in. Its XML attributes are ignored. */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context) {
        super(context);
    }

    /** Used when the view is inflated from a layout. */
    public TemplateView(Context context, AttributeSet attrs) {
        // The library's view also reads its template type from attrs and inflates that layout;
        // this stub only passes them to FrameLayout.
        super(context, attrs);
    }

    /** Accepts the style; the empty view draws nothing it could apply to. */
    public void setStyles(NativeTemplateStyle styles) {
    }

    /** Accepts the ad; since no ad ever loads, this is never reached with a real one. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
