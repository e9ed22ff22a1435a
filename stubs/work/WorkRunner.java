// Stand-in for the profile installer, which copies an app's ahead-of-time compilation profile to
// where the Android runtime reads it. This app ships no such profile, so there is nothing to copy.
package work;

import android.content.Context;

import java.util.concurrent.Executor;

/** Installs the app's compilation profile. */
public final class WorkRunner {
    /** The callback that ignores what the install reports. */
    public static final Object defaultCallback = new Object();

    private WorkRunner() {
    }

    /** Would write the profile on executor and report to callback; with no profile, writes nothing. */
    public static void run(Context context, Executor executor, Object callback, boolean forceWrite) {
    }
}
