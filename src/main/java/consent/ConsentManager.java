/*
 * Bundles an activity with a start-once flag that the consent callbacks share.
 */
package consent;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What the consent flow of AdManager.initAds shares with its callbacks: the activity, and whether
 * MobileAds has been started by this flow.
 */
public final class ConsentManager {
    public final Activity activity;
    /**
     * Atomic, so callbacks on any thread see and change this one shared value.
     */
    public final AtomicBoolean mobileAdsInitialized = new AtomicBoolean(false);

    public ConsentManager(Activity activity) {
        this.activity = activity;
    }
}
