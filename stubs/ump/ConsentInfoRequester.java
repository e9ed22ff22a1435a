// Stand-in for the consent SDK's consent-info requester: executor runs each task on the main
// thread. No consent service is reached (see ConsentInfoUpdateTask).
package ump;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs the consent-info updates. */
public final class ConsentInfoRequester {
    /** Posts each task to the main looper. */
    public final Executor executor = task -> new Handler(Looper.getMainLooper()).post(task);
}
