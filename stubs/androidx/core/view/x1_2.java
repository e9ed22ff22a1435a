// Stand-in for the consent SDK's consent-info update task (an obfuscated name, not an androidx
// class): no consent service is reached, so the update always ends in the failure callback, run on
// the main thread by the requester's executor (kf.d).
package androidx.core.view;

import android.app.Activity;

import ads.ConsentState;

import callbacks.ConsentInfoUpdateCallback;

import com.google.android.gms.internal.ads.kf;
import com.google.firebase.crashlytics.b_2;

/** One consent-info update for an activity. */
public final class x1_2 implements Runnable {
    private final b_2 onFailure;

    public x1_2(kf requester, Activity activity, ConsentState consent,
                ConsentInfoUpdateCallback onSuccess, b_2 onFailure) {
        this.onFailure = onFailure;
    }

    /** Reports to the failure callback that no consent service is reached. */
    @Override
    public void run() {
        onFailure.onConsentInfoUpdateFailure("consent stand-in: no consent service is reached");
    }
}
