/*
 * Shows a compass that turns toward the qibla for the current location. onCreate seeds coordinates
 * from saved PrayerSettings values, computes qiblaDirection with QiblaCalculator and, when GPS is
 * on or a network is connected, asks LocationManager for live fixes and starts a BackgroundTask.
 * requestLocation and onLocationChanged refresh longitude, latitude and qiblaDirection.
 * onSensorChanged reads that direction whenever accelerometer and magnetometer readings form a
 * rotation matrix, then animates three views from the angles stored by the previous event.
 * Lifecycle methods register sensors on resume and release listeners and the task on pause, back,
 * stop and destroy.
 */
package com.dalteria.autoazanalarm.Screen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dalteria.autoazanalarm.R;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import tasks.BackgroundTask;

import app.prayer.PrayerSettings;
import app.prayer.QiblaCalculator;

/**
 * Acts as its own LocationListener and SensorEventListener, so every location and sensor callback
 * lands in this one instance and writes the shared fields that onSensorChanged reads.
 */
public class QiblacompassActivity extends AppCompatActivity implements LocationListener, SensorEventListener {
    public ImageView compassImage, pointerImage;
    public RelativeLayout imageLayout;
    public TextView locationText;
    /**
     * Last target rotation, in degrees, given to each view's animation. The next animation starts
     * from here, so rotations continue instead of jumping back to zero.
     */
    public float compassAngle = 0f, pointerAngle = 0f, layoutAngle = 0f;

    public boolean gpsEnabled = false;
    public String kiblaLongitudeText, kiblaLatitudeText;

    /**
     * Handle to the BackgroundTask started in onCreate. It stays null when neither GPS nor a
     * network is available, and the try blocks in onBackPressed and onStop absorb the failure on
     * cancel.
     */
    public AsyncTask locationTask;
    public SensorManager sensorManager;
    public Sensor accelerometer, magnetometer;
    public LocationManager locationManager;
    /**
     * Set to this activity in onCreate and passed to removeUpdates, so it must be the same object
     * that was given to requestLocationUpdates.
     */
    public QiblacompassActivity locationListener;
    /**
     * Rotation in degrees fed to the animations. It is recomputed by QiblaCalculator whenever the
     * coordinates change.
     */
    public float qiblaDirection = 0f;
    public double longitude = 0.0, latitude = 0.0;
    /**
     * True only when an orientation sensor was found in onCreate. It guards unregistering in
     * onBackPressed, onStop and onDestroy.
     */
    public boolean sensorAvailable;

    public Location currentLocation;
    public String locationName, title;
    public Geocoder geocoder;
    @SuppressWarnings("rawtypes")
    public List addresses = null;

    /**
     * Cleared when no orientation sensor exists, which skips the whole location setup in onCreate.
     */
    public boolean compassReady = true;
    /**
     * Latest accelerometer and magnetometer values. Both must be non-null before a rotation matrix
     * can be built, so no animation runs until each sensor has reported once.
     */
    public float[] gravity;
    public float[] geomagnetic;

    // Forces the English locale on the activity's base resources.
    @SuppressWarnings("deprecation")
    public static void setEnglishLocale(QiblacompassActivity activity) {
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        activity.getBaseContext().getResources()
                .updateConfiguration(configuration, activity.getBaseContext().getResources().getDisplayMetrics());
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qiblacompass);

        title = getString(R.string.tx_qibla_compass);

        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if the toolbar did not become the support action bar,
        // instead of failing later on setDisplayHomeAsUpEnabled.
        Objects.requireNonNull(getSupportActionBar()).setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // The orientation sensor list only decides whether the compass can work. Its events fall
        // into the default branch of onSensorChanged and are ignored; the readings come from the
        // accelerometer and magnetometer registered in onResume.
        @SuppressWarnings("rawtypes")
        List sensorList = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
        if (sensorList.size() > 0) {
            sensorManager.registerListener(this, (Sensor) sensorList.get(0), SensorManager.SENSOR_DELAY_NORMAL);
            sensorAvailable = true;
        }
        else{
            sensorAvailable = false;
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sensor_is_not_exist), Toast.LENGTH_LONG).show();
            compassReady = false;
        }

        compassImage = findViewById(R.id.imageViewCompass);

        pointerImage = findViewById(R.id.imageViewPointer);

        imageLayout = findViewById(R.id.image_layout);

        compassImage.setDrawingCacheEnabled(true);
        pointerImage.setDrawingCacheEnabled(true);
        imageLayout.setDrawingCacheEnabled(true);

        // Seeds coordinates from the saved settings strings so a direction exists before any fix
        // arrives. parseDouble throws NumberFormatException if either setting is not numeric.
        longitude = Double.parseDouble(PrayerSettings.getInstance().longitude);
        latitude = Double.parseDouble(PrayerSettings.getInstance().latitude);
        currentLocation = new Location("actualLocation");
        currentLocation.setLongitude(longitude);
        currentLocation.setLatitude(latitude);

        locationText = findViewById(R.id.kibla_location);
        TextView locationWarning = findViewById(R.id.kibla_warning);
        // Arguments go longitude first, then latitude; the same order is used at every call in
        // this class.
        qiblaDirection = QiblaCalculator.calculateDirection(longitude, latitude);

        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        locationListener = QiblacompassActivity.this;

        // There are three cases. With GPS on, or with GPS off and a connected network, the saved
        // place is shown and live updates start. With neither, the saved place is shown with a GPS
        // warning and the direction from the saved coordinates is kept. A city or country of
        // "none", in any case, makes the label show raw longitude and latitude instead.
        if(compassReady){
            if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                if(PrayerSettings.getInstance().countryName.equalsIgnoreCase("none") || PrayerSettings.getInstance().cityName.equalsIgnoreCase("none")){
                    locationText.setText((PrayerSettings.getInstance().longitude + " - " + PrayerSettings.getInstance().latitude));
                }
                else{
                    locationText.setText(PrayerSettings.getInstance().cityName + " - " + PrayerSettings.getInstance().countryName);
                }
                requestLocation(locationManager);
                // The returned task is stored so onBackPressed and onStop can cancel it.
                locationTask = new BackgroundTask(this, 3).execute();
            }
            else{
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                boolean activeNetwork = false;
                if(networkInfo != null && networkInfo.isConnected()){
                    activeNetwork = true;
                }
                if(activeNetwork){
                    if(PrayerSettings.getInstance().countryName.equalsIgnoreCase("none") || PrayerSettings.getInstance().cityName.equalsIgnoreCase("none")){
                        locationText.setText((PrayerSettings.getInstance().longitude + " - " + PrayerSettings.getInstance().latitude));
                    }
                    else{
                        locationText.setText(PrayerSettings.getInstance().cityName + " - " + PrayerSettings.getInstance().countryName);
                    }
                    requestLocation(locationManager);
                    locationTask = new BackgroundTask(this, 3).execute();
                }
                else{
                    if(PrayerSettings.getInstance().countryName.equalsIgnoreCase("none") || PrayerSettings.getInstance().cityName.equalsIgnoreCase("none")){
                        locationText.setText((PrayerSettings.getInstance().longitude + " - " + PrayerSettings.getInstance().latitude) + "\n" + getResources().getString(R.string.gps_is_not_on));
                    }
                    else{
                        locationText.setText((PrayerSettings.getInstance().cityName + " - " + PrayerSettings.getInstance().countryName) + "\n" + getResources().getString(R.string.gps_is_not_on));
                    }
                }
            }
        }

    }

    /**
     * Tries the network provider first, then GPS; when both succeed, the GPS fix overwrites the
     * network one because it runs second. Each provider needs both fine and coarse location
     * permission, and updates are requested at most every 60000 ms or 10 m. The last known fix is
     * applied at once, so the direction need not wait for the first callback.
     */
    public final void requestLocation(LocationManager locationManager) {
        try{
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, this);
                    currentLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if(currentLocation != null) {
                        latitude = currentLocation.getLatitude();
                        longitude = currentLocation.getLongitude();
                        // A fix with zero latitude or zero longitude does not recompute
                        // qiblaDirection; currentLocation is set to null instead.
                        if(currentLocation.getLatitude() != 0 && currentLocation.getLongitude() != 0){
                            latitude = currentLocation.getLatitude();
                            longitude = currentLocation.getLongitude();
                            qiblaDirection = QiblaCalculator.calculateDirection(longitude, latitude);
                        }
                        else{
                            currentLocation = null;
                        }
                    }
                    else{
                        currentLocation = null;
                    }

                }
                else{
                    currentLocation = null;
                }
            }
            if (gpsEnabled) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10, this);
                    currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if(currentLocation != null) {
                        latitude = currentLocation.getLatitude();
                        longitude = currentLocation.getLongitude();
                        if(currentLocation.getLatitude() != 0 && currentLocation.getLongitude() != 0){
                            latitude = currentLocation.getLatitude();
                            longitude = currentLocation.getLongitude();
                            qiblaDirection = QiblaCalculator.calculateDirection(longitude, latitude);
                        }
                        else{
                            currentLocation = null;
                        }
                    }
                    else{
                        currentLocation = null;
                    }
                }
                else{
                    currentLocation = null;
                }
            }
        }catch (Exception e){
            currentLocation = null;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home does not return early, so the item still reaches super after onBackPressed.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        if (id == R.id.rateUs) {
            String url = "";
            try {
                PackageManager pkgManager = getPackageManager();
                pkgManager.getPackageInfo("com.android.vending", 0);
                // package found, open the market link
                url = "market://details?id=";
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // package not found, open via browser
                url = "https://play.google.com/store/apps/details?id=";
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + getPackageName())));
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Same cleanup as onStop; both can run, so each step must tolerate repetition, and the
        // catch covers a null locationTask.
        try{
            locationTask.cancel(true);
            locationManager.removeUpdates(locationListener);
            if(sensorAvailable){
                sensorManager.unregisterListener(this);
            }
        }catch (Exception ignored){}
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters every sensor held by this listener, so no readings arrive while paused;
        // onResume registers the accelerometer and magnetometer again.
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registration happens on every resume, pairing with the unregister in onPause;
        // SENSOR_DELAY_UI sets how often animations are retriggered.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public final void onStop() {
        super.onStop();
        try{
            locationTask.cancel(true);
            locationManager.removeUpdates(locationListener);
            if(sensorAvailable){
                sensorManager.unregisterListener(this);
            }
        }catch (Exception ignored){}
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the sensor listener is released here; location updates and the task are stopped in
        // onStop and onBackPressed.
        if(sensorAvailable){
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public final void onLocationChanged(@NonNull Location location) {
        // Each new fix replaces the coordinates and direction without the zero check used in
        // requestLocation. The next sensor event picks up the new direction.
        currentLocation = location;
        longitude = currentLocation.getLongitude();
        latitude = currentLocation.getLatitude();
        qiblaDirection = QiblaCalculator.calculateDirection(longitude, latitude);
    }

    @Override
    public final void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    public final void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public final void onStatusChanged(@NonNull String provider, int status, Bundle extras) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {

        // Only accelerometer and magnetometer events continue. clone() keeps a private copy of the
        // event's value array.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                gravity = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = event.values.clone();
                break;
            default:
                return;
        }

        if (gravity != null && geomagnetic != null) {
            float[] r = new float[9];
            float[] i = new float[9];
            // getRotationMatrix returns false when the readings cannot form a valid matrix, for
            // example in free fall, and the event is then skipped.
            if (SensorManager.getRotationMatrix(r, i, gravity, geomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(r, orientation);
                // orientation[0] is the azimuth from getOrientation, scaled and rounded to a whole
                // number. For example, 1.5708 * 360 / 6.28318 is about 90.0002, which rounds to
                // 90.
                float azimuth = (float) Math.round(orientation[0] * 360.0 / 6.283180236816406);
                // Each animation runs 1000 ms linearly from the previous target to the new one,
                // pivoting on the view's centre. setFillAfter keeps the view at the end angle once
                // it finishes.
                RotateAnimation raCompass = new RotateAnimation(compassAngle, -qiblaDirection, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                raCompass.setInterpolator(new LinearInterpolator());
                raCompass.setDuration(1000);
                raCompass.setFillAfter(true);
                compassImage.startAnimation(raCompass);
                compassAngle = -qiblaDirection;
                float pointer = (float) ((compassAngle + qiblaDirection) * 0.01744444444444445);
                RotateAnimation raPointer = new RotateAnimation(pointerAngle, -pointer, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                raPointer.setInterpolator(new LinearInterpolator());
                raPointer.setDuration(1000);
                raPointer.setFillAfter(true);
                pointerImage.startAnimation(raPointer);
                pointerAngle = -pointer;
                // The layout turns by the negated difference between azimuth and qiblaDirection.
                // For example, azimuth 90 and qiblaDirection 30 give layout 60 and a target of -60
                // degrees.
                float layout = azimuth - qiblaDirection;
                RotateAnimation raLayout = new RotateAnimation(layoutAngle, -layout, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                raLayout.setInterpolator(new LinearInterpolator());
                raLayout.setDuration(1000);
                raLayout.setFillAfter(true);
                imageLayout.startAnimation(raLayout);
                // Stored so the next event's layout animation starts where this one ends.
                layoutAngle = -layout;
            }
        }
    }


}
