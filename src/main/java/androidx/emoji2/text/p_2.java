/*
 * A thin string wrapper over the private SharedPreferences file "setting": c reads a key and g
 * writes one.
 */
package androidx.emoji2.text;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The "setting" preferences: the remote ad settings that AdManager.initAds stores, and the device
 * check's "ad" flag. Every value is a string; MainActivity reads the same file directly.
 */
public final class p_2 {
    public final SharedPreferences preferences;

    /** Every caller passes kind 9 and mode 0, which stand for this store. */
    public p_2(Context context, int kind, int mode) {
        // Neither kind nor mode changes which file is opened or its mode.
        this.preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /** Returns the value stored under key, or "" when there is none. */
    public String c(String key) {
        return preferences.getString(key, "");
    }

    /** Stores value under key. */
    public void g(String key, String value) {
        // apply writes to disk in the background, but c sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }
}
