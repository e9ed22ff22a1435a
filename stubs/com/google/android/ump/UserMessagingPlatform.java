// Stand-in for Google's User Messaging Platform (UMP) entry point: hands out the consent
// information of the stand-in, which reaches no consent service.
package com.google.android.ump;

import android.content.Context;

/** Entry point of the consent SDK. */
public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    /** Returns the app's consent information, one for the whole process. */
    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }
}
