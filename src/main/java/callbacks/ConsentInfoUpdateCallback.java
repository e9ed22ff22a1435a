package callbacks;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;

import consent.ConsentManager;

/**
 * Runs when the consent information is up to date: starts MobileAds, at most once per consent
 * flow, when ads may be requested.
 */
public final class ConsentInfoUpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager consentManager;
    public final ConsentInformation consentInformation;

    /** AdManager passes kind 18, the only kind there is. */
    public ConsentInfoUpdateCallback(int kind, ConsentManager consentManager, ConsentInformation consentInformation) {
        this.consentManager = consentManager;
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (consentInformation.canRequestAds() && !consentManager.mobileAdsInitialized.getAndSet(true)) {
            MobileAds.initialize(consentManager.activity);
        }
    }
}
