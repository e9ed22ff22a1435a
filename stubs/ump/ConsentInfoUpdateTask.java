// Stand-in for the consent SDK's consent-info update task: no consent service is reached, so the
// update always ends in the failure callback, run on the main thread by the requester's executor
// (ConsentInfoRequester.executor).
package ump;

import android.app.Activity;

import ads.ConsentState;

import callbacks.ConsentInfoUpdateCallback;

import com.google.firebase.crashlytics.b_2;

/** One consent-info update for an activity. */
public final class ConsentInfoUpdateTask implements Runnable {
    private final b_2 onFailure;

    /**
     * Keeps only onFailure; the SDK's update also uses requester, activity, consent and onSuccess,
     * which are ignored here.
     */
    public ConsentInfoUpdateTask(ConsentInfoRequester requester, Activity activity,
                                 ConsentState consent, ConsentInfoUpdateCallback onSuccess,
                                 b_2 onFailure) {
        this.onFailure = onFailure;
    }

    /** Reports to the failure callback that no consent service is reached. */
    @Override
    public void run() {
        onFailure.onConsentInfoUpdateFailure("consent stand-in: no consent service is reached");
    }
}
