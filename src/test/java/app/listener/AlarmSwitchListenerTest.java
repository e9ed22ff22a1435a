/*
 * Checks that turning the time switch of SettingActivity back on clears the manual time held in
 * ishaAltManual and takes it out of today's azan minutes.
 */
package app.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dalteria.autoazanalarm.PrayerTimeHelper.AthanService;
import com.dalteria.autoazanalarm.Screen.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prayer.PrayerSettings;

@RunWith(RobolectricTestRunner.class)
public class AlarmSwitchListenerTest {

    /** Switching back to "azan at the start of each waqt" drops the manual 13:00 Dhuhr azan. */
    @Test
    public void azanAtWaqtStartDropsTheManualDhuhrTime() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        PrayerSettings.getInstance().ishaAltManual = "780";
        // The switch is first set off so that setting it on is a change; a CompoundButton calls
        // its listener only when its checked state changes.
        activity.timeSwitch.setChecked(false);

        activity.timeSwitch.setChecked(true);

        assertEquals("0", PrayerSettings.getInstance().ishaAltManual);
        // Index 2 of azanMinutes is the entry the test reads as Dhuhr; 780 is 13 × 60, that is
        // 13:00 in minutes.
        assertNotEquals(780, AthanService.azanMinutes(AthanService.today())[2]);
    }
}
