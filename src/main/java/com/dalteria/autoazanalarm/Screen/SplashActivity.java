/*
 * Restores stored settings, starts ads, and settles on a device identifier by falling back to
 * Build.SERIAL when the secure id is unusable. A non-empty identifier is stored in w3_2.o and
 * passed to a BackgroundTask. The screen then scans the running services for AthanService. Only
 * when it is absent does it start the service and schedule a daily wake-up broadcast to
 * RefreshDayServiceManager, so the alarm is set up only alongside a fresh service start.
 */
package com.dalteria.autoazanalarm.Screen;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.p_2;

import com.google.android.gms.internal.measurement.w3_2;
import com.dalteria.autoazanalarm.PrayerTimeHelper.AthanService;
import com.dalteria.autoazanalarm.PrayerTimeHelper.RefreshDayServiceManager;
import com.dalteria.autoazanalarm.R;

import java.util.Calendar;
import java.util.Iterator;

import storage.SettingsStore;
import tasks.BackgroundTask;

import ads2.AdManager;

/**
 * Entry screen: loads the stored settings, starts ads, passes a device identifier on, and makes
 * sure AthanService and the daily refresh alarm are running.
 */
public class SplashActivity extends AppCompatActivity
{
    /**
     * Set only on the branch that schedules the alarm; otherwise it stays null.
     */
    public PendingIntent alarmIntent;
    public String androidId;
    /** The ad settings store, made by the device check when its reply arrives. */
    public p_2 initializer;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SettingsStore.restore(this);

        AdManager.initAds(this);
        String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The secure id is replaced when it is null, equals the one listed constant, or is shorter
        // than 15 characters.
        if (android_id == null || "9774d56d682e549c".equals(android_id) || android_id.length() < 15)
        {
            android_id = Build.SERIAL;
        }

        androidId = android_id;
        // A null or empty identifier, possible even after the fallback, skips the device check
        // entirely.
        if (androidId != null && !androidId.isEmpty())
        {
            w3_2.o = androidId;
            BackgroundTask deviceCheck = new BackgroundTask(SplashActivity.this);
            deviceCheck.execute(w3_2.o);
        }
        boolean serviceRunning = false;
        // The scan stops at the first entry whose class name matches AthanService. On newer
        // Android versions this list holds only the calling app's own services.
        Iterator iterator = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE).iterator();

        while (true) {
            if (!iterator.hasNext()) {
                serviceRunning = false;
                break;
            }
            if (AthanService.class.getName().equals(((ActivityManager.RunningServiceInfo) iterator.next()).service.getClassName())) {
                serviceRunning = true;
                break;
            }
        }
        if (!serviceRunning)
        {
            startService(new Intent(getApplicationContext(), AthanService.class));
        }
        if (!serviceRunning)
        {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(getApplicationContext(), RefreshDayServiceManager.class);
            // Request code 70 plus this intent identify the PendingIntent, so the cancel below
            // matches an alarm registered by an earlier launch.
            this.alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 70, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
            Calendar calendar = Calendar.getInstance();
            // Only hour, minute and second are set, so the milliseconds keep their current value
            // and the trigger falls between 00:01:00.000 and 00:01:00.999.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 1);
            calendar.set(Calendar.SECOND, 0);
            // Clears any alarm already tied to an equal PendingIntent before the repeating one is
            // set.
            alarmManager.cancel(this.alarmIntent);
            // The first trigger is today at 00:01:00 local time, and the alarm then repeats every
            // 24 h. Because 00:01 today is normally already past, the first broadcast fires right
            // away.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, this.alarmIntent);
        }

    }

}
