/*
 * Persistence works by reflection over PrayerSettings' public fields, so a new public field is
 * stored without code changes, but each must hold a String or the casts throw ClassCastException.
 * preferences is static and set only by restore, so restore must run before any save.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

import app.prayer.PrayerSettings;

/**
 * Keeps every field of PrayerSettings in the shared preferences file "prayer_settings", one
 * string per field under the field's name. restore opens the file and copies what it holds into
 * PrayerSettings.getInstance(); save writes all fields back.
 */
public final class SettingsStore {

    private static SettingsStore instance;
    private static SharedPreferences preferences;

    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    /**
     * Opens the store with the application's context and loads the stored values. A field that was
     * never saved keeps its current value.
     */
    public static void restore(Context context) {
        // Taking the application context keeps the static field from holding on to the calling
        // activity.
        preferences = context.getApplicationContext().getSharedPreferences("prayer_settings", Context.MODE_PRIVATE);
        PrayerSettings settings = PrayerSettings.getInstance();
        try {
            for (Field field : PrayerSettings.class.getFields()) {
                // The current value is the fallback, e.g. a field holding "none" with no stored
                // key stays "none".
                field.set(settings, preferences.getString(field.getName(), (String) field.get(settings)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes every field of the settings; fails when restore has not opened the store yet. */
    public void save(PrayerSettings settings) throws Exception {
        if (preferences == null) {
            throw new IllegalStateException("The settings store is not open yet");
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (Field field : PrayerSettings.class.getFields()) {
            editor.putString(field.getName(), (String) field.get(settings));
        }
        // apply writes in the background and reports no failure, so save returns before the file
        // is written.
        editor.apply();
    }
}
