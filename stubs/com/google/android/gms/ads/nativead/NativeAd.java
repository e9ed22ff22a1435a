// Stand-in for Google Mobile Ads' NativeAd: a type only; the stand-ins never create one.
package com.google.android.gms.ads.nativead;

/** A loaded native ad. No instance ever exists, since no ad loads. */
public abstract class NativeAd {
    /** Receives a loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
