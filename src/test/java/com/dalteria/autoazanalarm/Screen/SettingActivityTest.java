/*
 * Tests the settings screen's location choices. One test picks a country from the list dialog and
 * checks the city and coordinates written to the PrayerSettings singleton. The other grants fine
 * location with GPS off and no network, then checks that only this screen is registered for
 * location updates and that it is removed once the screen is destroyed. After each test the
 * singleton's public fields are reset from a fresh instance.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.listener.ClickRowListener;
import app.prayer.PrayerSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Copies every public field of a newly constructed PrayerSettings into the shared instance, so
     * values a test wrote do not leak into the next test.
     */
    @After
    public void defaults() throws Exception {
        for (Field field : PrayerSettings.class.getFields()) {
            field.set(PrayerSettings.getInstance(), field.get(new PrayerSettings()));
        }
    }

    /** Picking India in the country list stores its first city, Kolkata, at 22.5726 N 88.3639 E. */
    @Test
    public void countryPickStoresItsCityLatitudeAndLongitude() {
        // Background tasks run inline, so the country list is ready when the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        new ClickRowListener(activity, 9).onClick(null);
        // Idling the main looper lets the dialog opened by the click be shown.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog countries = ShadowAlertDialog.getLatestAlertDialog();
        // The row index is taken from the screen's own settingNames array, so the test follows its
        // order; if India were missing, indexOf would give -1.
        shadowOf(countries).clickOnItem(Arrays.asList(activity.settingNames).indexOf("India"));

        PrayerSettings settings = PrayerSettings.getInstance();
        assertEquals("India", settings.countryName);
        assertEquals("Kolkata", settings.cityName);
        // Latitude and longitude are stored as strings, so they are parsed before comparison.
        assertEquals(22.5726, Double.parseDouble(settings.latitude), 1e-9);
        assertEquals(88.3639, Double.parseDouble(settings.longitude), 1e-9);
    }

    /** A grant with GPS off and no network registers the screen for GPS updates; they end with the screen. */
    @Test
    public void locationUpdatesEndWithTheScreen() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With no network and GPS disabled, the screen has no fix when setup completes.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();

        controller.get().onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Comparing with a one-element list checks there is exactly one registration and that the
        // activity itself is the listener.
        assertEquals(Arrays.asList(controller.get()), shadowOf(locationManager).getLocationUpdateListeners());

        // Driving the full pause, stop, destroy sequence must leave no listener behind, so updates
        // do not outlive the screen.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }
}
