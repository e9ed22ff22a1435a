// Stand-in for the consent SDK's component holder: it hands out the one consent info of the
// process (see ConsentInfo), which reaches no consent service, so ads are never allowed.
package ump;

import android.app.Activity;

/** The consent SDK's components for the app. */
public final class ConsentComponents {
    private static final ConsentComponents COMPONENTS = new ConsentComponents();

    public final Provider consentInfoProvider = new Provider();

    /** Returns the components of the app, the same for every activity. */
    public static ConsentComponents get(Activity activity) {
        return COMPONENTS;
    }

    /** Hands out the consent info. */
    public static final class Provider {
        private final ConsentInfo consentInfo = new ConsentInfo();

        /** Returns the app's {@link ConsentInfo}. */
        public Object zzb() {
            return consentInfo;
        }
    }
}
