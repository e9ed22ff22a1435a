// Stand-in for the consent SDK's consent-info requester: d is an executor that runs each task on
// the main thread. No consent service is reached (see androidx.core.view.x1_2).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs the consent-info updates. */
public final class kf {
    /** Posts each task to the main looper. */
    public final Executor d = task -> new Handler(Looper.getMainLooper()).post(task);
}
