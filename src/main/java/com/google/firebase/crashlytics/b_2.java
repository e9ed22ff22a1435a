/*
 * Logs a failed consent-info update as a warning under the "ads" tag; the constructor's arguments
 * are dropped.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import consent.ConsentManager;

/**
 * The failure callback of the consent update in AdManager.initAds: it logs the error. MobileAds
 * then stays unstarted, since no consent is known.
 */
public final class b_2 {

    /** AdManager passes kind 24 and its consent helper; logging needs neither. */
    public b_2(int kind, ConsentManager consentManager) {
    }

    public void onConsentInfoUpdateFailure(String error) {
        // The error is appended as given; a null prints as "null".
        Log.w("ads", "consent update failed: " + error);
    }
}
