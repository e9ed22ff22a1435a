// Stand-in for Facebook Audience Network's AudienceNetworkAds: initialization is a local no-op;
// no ad service is reached.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** Entry point of the Audience Network SDK. This stand-in only logs the call. */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /** Logs that the SDK would start; nothing else happens. */
    public static void initialize(Context context) {
        Log.d("AudienceNetworkAds", "initialize: ads stand-in, no ad service is used");
    }
}
