/*
 * Checks azan scheduling and delivery. AthanService arms one alarm per prayer whose mode is not
 * "none", and each alarm's PendingIntent goes to RefreshDayServiceManager with the prayer index in
 * EXTRA_PRAYER. That receiver either plays the muezzin through AthanPlayer or only posts a
 * notification, whose stop action reaches AthanStopReceiver. The last test drives the status
 * countdown held in AthanService's static fields. Each test starts from default settings on the
 * 24-hour clock with no player.
 */
package com.dalteria.autoazanalarm.PrayerTimeHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.dalteria.autoazanalarm.PrayerTimeHelper.Athan.AthanPlayer;
import com.dalteria.autoazanalarm.PrayerTimeHelper.Athan.AthanStopReceiver;
import com.dalteria.autoazanalarm.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.prayer.PrayerSettings;
import app.prayer.PrayerTimes;

@RunWith(RobolectricTestRunner.class)
public class AthanServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PrayerSettings settings;

    @Before
    public void defaults() throws Exception {
        settings = PrayerSettings.getInstance();
        // Copies every public field of a fresh PrayerSettings into the singleton, so changes made
        // by earlier tests are gone; getFields sees public fields only.
        for (Field field : PrayerSettings.class.getFields()) {
            field.set(settings, field.get(new PrayerSettings()));
        }
        settings.timeFormat = "24";
        // Drops any player left by an earlier test, so each instance check below sees the player
        // that this test made.
        AthanPlayer.instance = null;
    }

    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        // The shadow AlarmManager keeps every alarm set so far, with its trigger time and
        // PendingIntent.
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    @Test
    public void armsOneAlarmPerPrayerInAthanOrNotificationModeAndNoneForNone() {
        settings.fajrAthan = "athan";
        settings.duhrAthan = "notification";
        settings.asrAthan = "none";
        settings.maghribAthan = "athan";
        settings.ishaAthan = "none";

        // Creates the service and delivers one start command, which arms the alarms.
        Robolectric.buildService(AthanService.class).create().startCommand(0, 1);

        List<Integer> prayers = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(RefreshDayServiceManager.class.getName(), intent.getComponent().getClassName());
            // An alarm without the extra would add -1, which the list check below rejects.
            prayers.add(intent.getIntExtra(AthanService.EXTRA_PRAYER, -1));
        }
        prayers.sort(null);
        // The three prayers not set to none give the indices 0, 2 and 4; the two set to none give
        // no alarm.
        assertEquals(Arrays.asList(0, 2, 4), prayers);
    }

    /** The settings' manual Dhuhr azan (13:00 = 780 minutes) moves the Dhuhr alarm and nothing else. */
    @Test
    public void manualDhuhrAzanTimeArmsDhuhrThenAndKeepsFajr() {
        settings.ishaAltManual = "780";
        settings.fajrAthan = settings.asrAthan = settings.maghribAthan = settings.ishaAthan = "none";

        // Calls the static scheduling method directly, without starting a service.
        AthanService.schedule(app);

        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms().get(0).getTriggerAtMs());
        // Dhuhr is the only prayer not set to none, so a single alarm is expected.
        assertEquals(1, alarms().size());
        // 13 × 60 = 780 minutes after midnight, the ishaAltManual value.
        assertEquals(13 * 60, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JUNE, 15);
        // Fajr stays at 03:45, the value PrayerTimesTest expects for Dhaka on this day, so the
        // manual value changes no computed time.
        assertEquals("03:45", new PrayerTimes(day, settings).getFajrStartTime());
    }

    @Test
    public void azanAlarmPlaysTheMuezzinOrOnlyNotifiesAndTheStopActionEndsIt() {
        // Every media source reports a length of 600 ms and no preparation delay, so the shadow
        // player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        settings.muezzin = "ali_ben_ahmed_mala";
        settings.asrAthan = "notification";
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // Index 3 is the prayer set to notification here, so the receiver posts a notification and
        // leaves the player null.
        new RefreshDayServiceManager().onReceive(app, new Intent().putExtra(AthanService.EXTRA_PRAYER, 3));
        assertNull(AthanPlayer.instance.player);
        assertEquals(1, shadowOf(notifications).size());

        // Index 0 keeps its default mode, and the receiver plays the raw resource named by
        // muezzin.
        new RefreshDayServiceManager().onReceive(app, new Intent().putExtra(AthanService.EXTRA_PRAYER, 0));
        assertEquals(R.raw.ali_ben_ahmed_mala, shadowOf(AthanPlayer.instance.player).getSourceResId());
        assertTrue(AthanPlayer.instance.player.isPlaying());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The notification's first action holds the stop PendingIntent; its saved intent is
        // delivered by hand below.
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(AthanStopReceiver.class.getName(), stop.getComponent().getClassName());

        new AthanStopReceiver().onReceive(app, stop);
        assertNull(AthanPlayer.instance.player);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void statusFollowsThePartsOfTheDay() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JUNE, 15);
        // The status is computed from the static prayerTimes, so that field is set first to the
        // Dhaka day used above.
        AthanService.prayerTimes = new PrayerTimes(day, settings);

        // Dhaka: Maghrib 18:50, so the evening forbidden time runs 18:32 to 18:46.
        AthanService.updateRemainingTime(18 * 3600 + 40 * 60);
        // The call gave 18 × 3600 + 40 × 60 = 67200 seconds, which is 18:40; 18:46 minus 18:40
        // leaves 6 minutes.
        assertEquals(1029, AthanService.prayerStatus);
        assertEquals(6, AthanService.remainingMinutes);

        // After Maghrib ends (Isha 20:18) the countdown runs to the end of Isha, tomorrow at 03:44.
        AthanService.updateRemainingTime(23 * 3600);
        // 23 × 3600 = 82800 seconds is 23:00, and from there to 03:44 the next day is 4 hours 44
        // minutes.
        assertEquals(1020, AthanService.prayerStatus);
        assertEquals(4, AthanService.remainingHours);
        assertEquals(44, AthanService.remainingMinutes);
    }
}
