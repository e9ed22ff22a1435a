/*
 * Holds the consent manager and the consent info it checks. The kind argument is accepted but not
 * stored.
 */
package callbacks;

import com.google.android.gms.ads.MobileAds;

import consent.ConsentManager;

import ump.ConsentInfo;

/**
 * Runs when the consent information is up to date: starts MobileAds, at most once per consent
 * flow, when ads may be requested.
 */
public final class ConsentInfoUpdateCallback {
    public final ConsentManager consentManager;
    public final ConsentInfo consentInfo;

    /** AdManager passes kind 18, the only kind there is. */
    public ConsentInfoUpdateCallback(int kind, ConsentManager consentManager, ConsentInfo consentInfo) {
        this.consentManager = consentManager;
        this.consentInfo = consentInfo;
    }

    public void onConsentInfoUpdateSuccess() {
        // getAndSet(true) flips the shared flag atomically. If several callbacks succeed, only the
        // first one that finds it false starts MobileAds.
        if (consentInfo.canRequestAds() && !consentManager.mobileAdsInitialized.getAndSet(true)) {
            MobileAds.initialize(consentManager.activity);
        }
    }
}
