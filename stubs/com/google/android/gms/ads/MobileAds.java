// Stand-in for Google Mobile Ads' MobileAds: initialization is a local no-op; no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Entry point of the ads SDK. This stand-in only logs the call. */
public final class MobileAds {
    private MobileAds() {
    }

    /** Logs that the SDK would start; nothing else happens. */
    public static void initialize(Context context) {
        Log.d("MobileAds", "initialize: ads stand-in, no ad service is used");
    }
}
