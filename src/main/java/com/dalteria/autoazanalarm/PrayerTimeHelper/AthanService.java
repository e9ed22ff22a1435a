/*
 * Holds the shared prayer state in static fields, so the screens, the receiver and the service all
 * see one copy. schedule computes today's times and arms six alarms, one per prayer, each a
 * broadcast to RefreshDayServiceManager that carries the prayer index. When an alarm fires,
 * announce checks the mode again and passes the prayer name and recording to the shared
 * AthanPlayer. updateRemainingTime uses the same prayerTimes to place the current second of the
 * day among twelve boundaries and fills in the status and countdown fields.
 */
package com.dalteria.autoazanalarm.PrayerTimeHelper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.AlarmManagerCompat;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.PrayerTimeHelper.Athan.AthanPlayer;

import java.util.Calendar;

import app.prayer.PrayerSettings;
import app.prayer.PrayerTimes;
import storage.SettingsStore;

/**
 * Keeps today's prayer times for the screens and tells which part of the day it is (the status
 * codes 1020 to 1031 and the countdown to the end of that part). Each start loads the stored
 * settings, recomputes the times and arms one alarm per prayer whose mode is "athan" or
 * "notification". The alarm comes back through RefreshDayServiceManager, and announce then plays
 * the chosen muezzin's recording or only posts the azan notification.
 */
public class AthanService extends Service {

    /** Intent extra of an azan alarm: the prayer's index in the mode order of modes(). */
    public static final String EXTRA_PRAYER = "prayer";

    /** Status codes in the order of the day; each one counts down to the boundary of the same index. */
    public static final int[] STATUS_ORDER = {1020, 1021, 1022, 1023, 1024, 1025, 1026, 1027, 1028, 1029, 1030, 1031};

    /**
     * Computed when the class loads, from whatever settings are in memory at that moment. schedule
     * replaces it once the stored settings have been restored.
     */
    public static PrayerTimes prayerTimes = today();
    /**
     * These are set only by updateRemainingTime and hold their defaults until it first runs.
     */
    public static int prayerStatus;
    public static long remainingHours, remainingMinutes, remainingSeconds;
    public static boolean countdownDisabled;
    /** Minutes after midnight at which the current status ends. */
    public static Object nextPrayerTime;

    public static PrayerTimes today() {
        return new PrayerTimes(Calendar.getInstance(), PrayerSettings.getInstance());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restoring must come before scheduling; otherwise the alarms would follow the
        // PrayerSettings defaults instead of the user's choices.
        SettingsStore.restore(this);
        schedule(this);
        // START_STICKY asks the system to restart the service after it is killed, which runs
        // restore and schedule again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The azan modes of fajr, shorouk, duhr, asr, maghrib and isha, in that order. */
    public static String[] modes(PrayerSettings s) {
        return new String[] {s.fajrAthan, s.shoroukAthan, s.duhrAthan, s.asrAthan, s.maghribAthan, s.ishaAthan};
    }

    /**
     * The azan times in minutes after midnight, in the order of modes(): the Fajr azan, sunrise, the
     * Dhuhr azan, Asr, Maghrib and Isha.
     */
    public static int[] azanMinutes(PrayerTimes t) {
        // Sunrise is announced one minute late, e.g. a sunrise at 06:00 (360) gives 361.
        return new int[] {t.fajrAzanMinutes, t.sunriseMinutes + 1, t.dhuhrAzanMinutes, t.asrMinutes, t.maghribMinutes, t.ishaMinutes};
    }

    /**
     * Recomputes today's times and arms the next azan of every prayer in mode "athan" or
     * "notification" (tomorrow's when today's has passed); the alarm of a prayer in any other mode
     * is cancelled.
     */
    public static void schedule(Context context) {
        prayerTimes = today();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        String[] modes = modes(PrayerSettings.getInstance());
        int[] minutes = azanMinutes(prayerTimes);
        for (int i = 0; i < modes.length; i++) {
            // The extra tells RefreshDayServiceManager that this is an azan alarm. The daily
            // broadcast does not carry it.
            Intent intent = new Intent(context, RefreshDayServiceManager.class).putExtra(EXTRA_PRAYER, i);
            // Request codes 100 to 105 keep the six alarms apart. Reusing a prayer's code lets a
            // new schedule replace its old alarm and lets cancel find it.
            PendingIntent alarm = PendingIntent.getBroadcast(context, 100 + i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Modes are compared ignoring case, so Athan or NOTIFICATION also arm an alarm.
            if (!modes[i].equalsIgnoreCase("athan") && !modes[i].equalsIgnoreCase("notification")) {
                alarms.cancel(alarm);
                continue;
            }
            Calendar at = Calendar.getInstance();
            // The alarm time starts at today's midnight plus the minutes, e.g. 330 gives 05:30
            // today.
            at.set(Calendar.HOUR_OF_DAY, 0);
            at.set(Calendar.MINUTE, 0);
            at.set(Calendar.SECOND, 0);
            at.set(Calendar.MILLISECOND, 0);
            at.add(Calendar.MINUTE, minutes[i]);
            // A time equal to now also counts as passed. It moves to the same minute tomorrow,
            // using today's computed times rather than tomorrow's.
            if (!at.after(Calendar.getInstance())) {
                at.add(Calendar.DATE, 1);
            }
            // Without the exact-alarm permission (API 31+) the azan can only be given inexactly.
            if (Build.VERSION.SDK_INT >= 31 && !alarms.canScheduleExactAlarms()) {
                AlarmManagerCompat.setAndAllowWhileIdle(alarms, AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), alarm);
            } else {
                AlarmManagerCompat.setExactAndAllowWhileIdle(alarms, AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), alarm);
            }
        }
    }

    /**
     * Gives the azan of one prayer as its mode now says: "athan" plays the chosen muezzin's
     * recording with the notification, "notification" posts the notification alone.
     */
    public static void announce(Context context, int prayer) {
        PrayerSettings settings = PrayerSettings.getInstance();
        // The mode is read again when the alarm fires, so a change made since scheduling takes
        // effect. A prayer index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
        String mode = modes(settings)[prayer];
        int recording;
        if (mode.equalsIgnoreCase("athan")) {
            // getIdentifier returns 0 when no raw resource has that name, and play then posts only
            // the notification.
            recording = context.getResources().getIdentifier(settings.muezzin, "raw", context.getPackageName());
        } else if (mode.equalsIgnoreCase("notification")) {
            recording = 0;
        } else {
            return;
        }
        // Created once and kept in the static field, so a later stop reaches whichever player is
        // sounding.
        if (AthanPlayer.instance == null) {
            AthanPlayer.instance = new AthanPlayer(context);
        }
        // The prayer-name array must list its names in the same order as modes().
        AthanPlayer.instance.play(context.getResources().getStringArray(R.array.athan_prayer_names)[prayer], recording);
    }

    /** Sets prayerStatus and the countdown for the current time of day. */
    public static void updateRemainingTime() {
        Calendar now = Calendar.getInstance();
        // Seconds since midnight, e.g. 13:05:30 gives 46800 + 300 + 30 = 47130.
        updateRemainingTime(now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND));
    }

    /**
     * The status is the first part of the day whose end lies after the given second of the day;
     * after the end of Maghrib it is 1020 again, counting down to the end of Isha before tomorrow's
     * Fajr.
     */
    public static void updateRemainingTime(int second) {
        // With no times there is nothing to count toward. The flag tells readers to ignore the
        // other fields, which keep their previous values.
        countdownDisabled = prayerTimes == null;
        if (countdownDisabled) {
            return;
        }
        PrayerTimes t = prayerTimes;
        int sunrise = t.sunriseMinutes, dhuhr = t.dhuhrMinutes, maghrib = t.maghribMinutes;
        // Isha end, Fajr, sunrise, morning forbidden end, noon forbidden start and end, Dhuhr azan,
        // Dhuhr end, Asr end, evening forbidden end, Maghrib, Maghrib end.
        int[] ends = {t.fajrMinutes - 1, t.fajrMinutes, sunrise, sunrise + 16, dhuhr - 5, dhuhr - 1,
                t.dhuhrAzanMinutes, t.asrMinutes - 1, maghrib - 19, maghrib - 4, maghrib, t.ishaMinutes - 1};
        int i = 0;
        // After the loop, i is the number of boundaries already reached. A boundary equal to now
        // counts as reached, so the status switches exactly at that minute.
        while (i < ends.length && ends[i] * 60 <= second) {
            i++;
        }
        // Past the last boundary, the countdown runs to the first boundary of tomorrow, e.g. Fajr
        // at 300 gives ends[0] = 299 and end = 1739.
        int end = i < ends.length ? ends[i] : ends[0] + 1440;
        // i reaches 12 only after the last boundary, and 12 % 12 maps that case back to 1020, the
        // same status as before Fajr.
        prayerStatus = STATUS_ORDER[i % ends.length];
        // For example, second 47130 with end 900 (15:00) gives left = 54000 - 47130 = 6870, which
        // is 1 h 54 min 30 s.
        long left = end * 60L - second;
        remainingHours = left / 3600;
        remainingMinutes = left / 60 % 60;
        remainingSeconds = left % 60;
        // Stored as a boxed Integer of minutes. After the last boundary it goes beyond 1440 and
        // points into tomorrow.
        nextPrayerTime = end;
    }
}
