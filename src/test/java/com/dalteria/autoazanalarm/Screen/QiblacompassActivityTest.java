/*
 * Checks two behaviours of the qibla compass screen under Robolectric. The first test removes the
 * network and turns GPS off, so the screen falls back to its stored place. It then feeds
 * accelerometer and magnetic-field events to set a heading, and a location fix to change the
 * bearing. The second test registers only a browser, so the "rate us" menu item can resolve
 * nothing but the https store page.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.dalteria.autoazanalarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class QiblacompassActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** From the stored place the qibla is drawn against the phone's heading; a new fix turns it. */
    @Test
    public void bearingFromStoredPlaceAndHeading() {
        // With no active network and the GPS provider disabled, the screen gets no fix at setup,
        // so it shows the stored place followed by the gps_is_not_on text.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setDefaultNetworkActive(false);
        network.setActiveNetworkInfo(null);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // An orientation sensor is registered with the shadow sensor manager so the activity can
        // find one when it starts.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));

        QiblacompassActivity activity = Robolectric.buildActivity(QiblacompassActivity.class).setup().get();
        // 277.57 is the bearing in degrees from true north for the stored place, checked to within
        // 0.05 degrees.
        assertEquals(277.57, activity.qiblaDirection, 0.05);
        assertEquals("Dhaka - Bangladesh\n" + activity.getString(R.string.gps_is_not_on), activity.locationText.getText().toString());

        // Lying flat, top towards magnetic north: the heading is 0, so the dial turns by the whole bearing.
        activity.onSensorChanged(event(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f));
        // The angle is asserted only after this second event, which completes the pair of
        // accelerometer and magnetic readings. Gravity lies wholly on z (flat), and the field's
        // only horizontal part is on +y (top to north), so the heading is 0 and the layout angle
        // is 277.57 - 0.
        activity.onSensorChanged(event(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f));
        assertEquals(277.57, activity.layoutAngle, 0.05);

        Location newYork = new Location(LocationManager.NETWORK_PROVIDER);
        newYork.setLatitude(40.7128);
        newYork.setLongitude(-74.0060);
        // A fix delivered straight to the activity's listener method replaces the stored place for
        // the bearing; 40.7128 N 74.0060 W gives 58.48 degrees.
        activity.onLocationChanged(newYork);
        assertEquals(58.48, activity.qiblaDirection, 0.05);
    }

    /** Without the store app, rating opens the store's web page in the browser. */
    @Test
    public void rateUsWithoutTheStoreAppOpensTheBrowser() {
        // With activity checking on, the shadow application refuses to start any intent that no
        // registered activity resolves, so an unresolvable first attempt fails and the fallback is
        // exercised.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Implicit startActivity only matches filters that carry CATEGORY_DEFAULT, so without it
        // the browser would not resolve either.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);

        QiblacompassActivity activity = Robolectric.buildActivity(QiblacompassActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.rateUs);

        // getNextStartedActivity returns only the intent that was actually started, which must be
        // the https page built from the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Builds a sensor event for a fresh shadow sensor of the given type; values are x, y, z in
     * that order.
     */
    private static android.hardware.SensorEvent event(int type, float... values) {
        return SensorEventBuilder.newBuilder(ShadowSensor.newInstance(type), values).build();
    }
}
