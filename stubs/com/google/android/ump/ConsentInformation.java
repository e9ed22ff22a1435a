// Stand-in for UMP's ConsentInformation: no consent service is reached, so every update ends in
// the failure listener (an internet error), posted on the main looper, and no consent is ever
// known: ads may not be requested.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** The user's consent state for this app. */
public final class ConsentInformation {
    ConsentInformation() {
    }

    /** Posts {@code onFailure.onConsentInfoUpdateFailure} with an internet error on the main looper. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentInfoUpdateFailure(
                new FormError(FormError.INTERNET_ERROR, "consent stand-in: no consent service is reached")));
    }

    /** False: with no consent service, consent is never obtained nor known to be not required. */
    public boolean canRequestAds() {
        return false;
    }

    /** Called when the consent information is up to date. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Called when the consent information could not be updated. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
