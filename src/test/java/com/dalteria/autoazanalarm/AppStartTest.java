/*
 * Checks a real start from the launcher intent. The settings store is restored and saved with
 * Chattogram, and the in-memory singleton is then set to Dhaka. The launch through AppLauncher
 * must bring the stored location back into the singleton and show its times on the prayer page.
 * The expected times come from PrayerTimes for today with the same settings, converted by
 * AdManager.toBengaliDigits because the page shows them that way.
 */
package com.dalteria.autoazanalarm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;
import ads2.AdManager;
import app.player.PrayerFragment;
import app.prayer.PrayerSettings;
import app.prayer.PrayerTimes;
import com.dalteria.autoazanalarm.Screen.MainActivity;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Launched as a launcher launches it, the splash hands on to MainActivity, whose prayer page
     * shows today's five prayer times for the location in the settings store (Chattogram).
     */
    @Test
    public void launchReachesThePrayerPageWithTodaysTimesForTheStoredLocation() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore.restore(app);
        PrayerSettings settings = PrayerSettings.getInstance();
        settings.cityName = "Chattogram";
        settings.latitude = "22.3569";
        settings.longitude = "91.7832";
        SettingsStore.getInstance().save(settings);
        // The Dhaka values are never saved, so the latitude check after the launch shows that the
        // launch put the stored Chattogram values back.
        settings.cityName = "Dhaka";
        settings.latitude = "23.8103";
        settings.longitude = "90.4125";

        Activity splash = AppLauncher.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity main = AppLauncher.follow(splash, 30);

        assertEquals(MainActivity.class, main.getClass());
        assertEquals("22.3569", settings.latitude);
        // Computed after the launch, so it uses the restored Chattogram settings.
        PrayerTimes today = new PrayerTimes(Calendar.getInstance(), settings);
        assertEquals(AdManager.toBengaliDigits(today.getFajrStartTime()), text(main, R.id.tvFajrStart));
        assertEquals(AdManager.toBengaliDigits(today.getDhuhrStartTime()), text(main, R.id.tvDuhrStart));
        assertEquals(AdManager.toBengaliDigits(today.getAsrStartTime()), text(main, R.id.tvAsrStart));
        assertEquals(AdManager.toBengaliDigits(today.getMaghribStartTime()), text(main, R.id.tvMagribStart));
        assertEquals(AdManager.toBengaliDigits(today.getIshaStartTime()), text(main, R.id.tvIshaStart));

        // In the noon forbidden period the status line names that period.
        ((PrayerFragment) ((MainActivity) main).pagerAdapter.fragments.get(0)).applyPrayerHighlight(1025);
        // applyPrayerHighlight was called directly on the first pager fragment with 1025, without
        // the clock reaching that period.
        assertEquals(main.getString(R.string.n_nishiddo_time_finish), text(main, R.id.tvMissing_salat));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
