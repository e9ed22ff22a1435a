/*
 * Round-trips every public field of the PrayerSettings singleton through SettingsStore: restore,
 * mark each field with its own name, save, overwrite, restore again, and expect the marks back.
 * Each field is set to a String by reflection, so a public field of another type would fail with
 * IllegalArgumentException.
 */
package storage;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prayer.PrayerSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

    @After
    public void defaults() throws Exception {
        for (Field field : PrayerSettings.class.getFields()) {
            // Copies each field of a freshly built PrayerSettings into the singleton after every
            // test, so the marked strings do not carry over into other tests.
            field.set(PrayerSettings.getInstance(), field.get(new PrayerSettings()));
        }
    }

    /** What is saved comes back at the next start, for every setting. */
    @Test
    public void restoresEveryFieldThatWasSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrayerSettings settings = PrayerSettings.getInstance();
        SettingsStore.restore(app);
        for (Field field : PrayerSettings.class.getFields()) {
            field.set(settings, "saved " + field.getName());
        }
        SettingsStore.getInstance().save(settings);
        for (Field field : PrayerSettings.class.getFields()) {
            // Overwriting after save means the values asserted later can only come from the store.
            field.set(settings, "changed");
        }

        SettingsStore.restore(app);

        for (Field field : PrayerSettings.class.getFields()) {
            assertEquals("saved " + field.getName(), field.get(settings));
        }
    }
}
