// Stand-in for Google Mobile Ads' AdView: an empty view; no ad service is reached and nothing is
// ever shown in it. The app passes no listener, so a load reports nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/** A banner ad view. It stays empty, so it takes no space in a wrap_content container. */
public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    /** Accepts the banner size; an empty view has no use for it. */
    public void setAdSize(AdSize adSize) {
    }

    /** Keeps the ad unit id for the log line of {@link #loadAd}. */
    public void setAdUnitId(String adUnitId) {
        // The library throws IllegalStateException if the id is set a second time; this stub just
        // overwrites it.
        this.adUnitId = adUnitId;
    }

    /** Logs the request and leaves the view empty: there is no ad to fill it with. */
    public void loadAd(AdRequest request) {
        Log.d("AdView", "loadAd " + adUnitId + ": no fill (ads stand-in)");
    }
}
