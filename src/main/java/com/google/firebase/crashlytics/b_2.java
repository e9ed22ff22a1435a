package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import consent.ConsentManager;

/**
 * The failure listener of the consent update in AdManager.initAds: it logs the error. MobileAds
 * then stays unstarted, since no consent is known.
 */
public final class b_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    /** AdManager passes kind 24 and its consent helper; logging needs neither. */
    public b_2(int kind, ConsentManager consentManager) {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("ads", "consent update failed: " + formError.getErrorCode() + " " + formError.getMessage());
    }
}
