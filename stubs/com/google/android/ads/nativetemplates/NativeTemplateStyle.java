// Stand-in for Google's native ad template style (nativetemplates.NativeTemplateStyle): an empty
// holder, since the TemplateView stand-in draws nothing.
package com.google.android.ads.nativetemplates;

/** The colours and fonts of a native ad template. This stand-in holds none. */
public final class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    /** Builds the default (empty) style. */
    public static final class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
