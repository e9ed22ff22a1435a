// Stand-in for Firebase Analytics' FirebaseAnalytics: events stay on the device; each one is only
// written to the log (Log.d). No analytics service is reached.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Logs app events. */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    /** Returns the single instance. */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Writes the event name and its parameters to the log. */
    public void logEvent(String name, Bundle params) {
        // Nothing is sent or queued here, where the library batches events for upload.
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }

    /** Event names. */
    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";

        private Event() {
        }
    }

    /** Event parameter names. */
    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_NAME = "item_name";

        private Param() {
        }
    }
}
