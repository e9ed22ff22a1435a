// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: no messaging service is reached, so
// asking for a token gives a task that fails with SERVICE_NOT_AVAILABLE.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/** Access to the push registration of the app. */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    /** Returns the single instance. */
    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Returns a task already failed with {@code IOException("SERVICE_NOT_AVAILABLE")}. */
    public Task<String> getToken() {
        // The library fetches a token; this task fails at once, so success listeners never run.
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
