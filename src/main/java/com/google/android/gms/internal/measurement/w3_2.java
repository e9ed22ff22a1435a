/*
 * Process-wide ad counters and flags, held as static fields that AdManager and SplashActivity read
 * and write. Nothing here resets them; they last until the process ends.
 */
package com.google.android.gms.internal.measurement;

/**
 * The ad state that every screen shares for the life of the process.
 */
public final class w3_2 {
    /** Counts the calls of AdManager.loadInterstitialAdWithCount; the count starts at 1. */
    public static int l = 1;
    /** The call count at which the counted interstitial loads (setting ad_load_after_click). */
    public static int m;
    /** True while this device is shown ads; only the device check's "exists" reply clears it. */
    public static boolean n = true;
    /** The device id that SplashActivity sends to the device check. */
    public static String o;

    /**
     * Never instantiated; all state is static.
     */
    private w3_2() {
    }
}
