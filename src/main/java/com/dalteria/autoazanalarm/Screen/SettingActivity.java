/*
 * Runs the settings screen for prayer times and the azan. On creation it restores stored settings,
 * loads a cached city list into an autocomplete field, and fills the rows from the PrayerSettings
 * singleton and from today's times in AthanService.prayerTimes. Location comes from the enabled
 * providers through requestLocationFrom and onLocationChanged, or from a city row chosen in
 * loadSelectedCity. Changes are written into PrayerSettings, persisted by saveSettings, and passed
 * on by restarting AthanService, sometimes followed by recreating this activity so onCreate
 * redraws. The latitude/longitude fields, where 0.0 means unknown, and currentPrayer, set by
 * onClick and read by onTimeSet, are the state the methods share.
 */
package com.dalteria.autoazanalarm.Screen;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalteria.autoazanalarm.PrayerTimeHelper.AthanService;
import com.dalteria.autoazanalarm.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import util.ImageLoader;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import tasks.BackgroundTask;

import ads2.AdManager;

import storage.SettingsStore;

import app.prayer.CityEntry;
import app.prayer.CityDatabaseHelper;
import app.prayer.PrayerSettings;
import app.prayer.PrayerTimes;

import picker.TimePickerFragment;

import app.listener.ClickRowListener;
import app.listener.SettingCityItemClickListener;
import app.listener.AlarmSwitchListener;

import text.ArabicText;

public class SettingActivity extends AppCompatActivity implements LocationListener, TimePickerDialog.OnTimeSetListener, View.OnClickListener {
    /**
     * Both fields hold this instance once onCreate runs. activity is passed as the Context to
     * CityDatabaseHelper and ProgressDialog, and locationListener is what onStop, onDestroy and
     * onBackPressed unregister from the LocationManager.
     */
    public SettingActivity activity,
            locationListener;
    public LocationManager locationManager;
    /**
     * latitude/longitude hold the live fix from a provider, and 0.0 in either one means no usable
     * fix. savedLatitude/savedLongitude hold the chosen city's stored coordinates after scaling in
     * loadSelectedCity. loadSelectedCity prefers the live pair and falls back to the saved pair.
     */
    public double latitude = 0.0, longitude = 0.0, savedLatitude = 0.0, savedLongitude = 0.0;
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;
    public Location lastLocation;
    public List cityEntries = null, addresses;
    public String[] settingNames, cityNames;
    /**
     * A static cache shared by every instance of this screen, filled once by loadCityList. It is
     * never cleared here, so later screens reuse the rows already read.
     */
    public static final ArrayList cities = new ArrayList();
    /**
     * Rows returned by the last loadSelectedCity query, which are rebuilt on every call.
     */
    public ArrayList cityList;
    /**
     * loadingDialog is created by startLocationLookup and dismissed by requestLocationFrom, onStop
     * and onBackPressed. It can still be null when those run.
     */
    public ProgressDialog loadingDialog,
            waitDialog;
    public EditText customEdit,
            dialogEdit;
    public final int positiveOffset = 15, negativeOffset = -15;
    public Button firstButton, secondButton;
    public TextView cityNameLabel, countryLabel, cityLabel, calculationMethodLabel,
            fajrTimeValue,
            duhrTimeValue,
            asrTimeValue,
            maghribTimeValue,
            ishaaTimeValue,
            timeZoneLabel, widgetSettingsTitle, batteryValue, backgroundColorLabel;
    public AlertDialog alertDialog;
    /**
     * The task started by startLocationLookup, kept so onStop and onBackPressed can cancel it. It
     * stays null until a lookup has started.
     */
    public AsyncTask locationTask;
    public EditText searchEdit;
    public double timeZoneOffset = 0.0;
    /**
     * cityId selects the row queried in loadSelectedCity. cityName receives the first matching
     * row's name, and currentPrayer is the key onTimeSet matches against.
     */
    public String cityId = "",
            cityName = "",
            countryKey = "",
            cityKey = "",
            calculationKey = "",
            athanKey = "",
            hijriKey = "",
            time12Key = "",
            languageKey = "",
            currentPrayer,
            addressLine, savedCountry, savedTimeZone, selectedCountry, selectedCity;
    public Geocoder geocoder;
    public Switch timeSwitch;
    public TableLayout timeTable;
    public int counter = 0;

    public TableRow
            rowCity,
            rowCountry,
            rowGpsLocation,
            rowCalculationMethod,
            rowTimeZone,
            rowMazhab,
            rowTypeTime,
            rowHijriTime,
            rowTime12or24,
            rowFajr,
            rowDuhr,
            rowAsr,
            rowMaghrib,
            rowIshaa,
            rowAthan,
            rowLanguage,
            rowBattery;
    public TextView gpsLocationValue,
            countryValue,
            cityValue,
            calculationMethodValue,
            timeZoneValue,
            mazhabValue,
            typeTimeValue,
            hijriTimeValue,
            time12or24Value,
            athanLabel,
            athanValue,
            languageLabel,
            languageValue,
            backgroundColorValue,
            batteryLabel,
            locationSettingsTitle, athanSettingsTitle;

    /**
     * Restores saved settings before anything reads PrayerSettings, binds the views, forces the
     * English locale, then writes each setting's display text. Finally it attaches a
     * ClickRowListener to each row, and that listener receives this activity and a row code. A
     * missing AthanService.prayerTimes makes this method throw.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run before the first PrayerSettings read below, or the rows would show the
        // singleton's values from before the restore.
        SettingsStore.restore(this);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.myToolbar);
        setSupportActionBar(myToolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.tx_settings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // activity has to be set before loadCityList is called a few lines down, because that
        // method builds its CityDatabaseHelper from this field.
        activity = this;
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationListener = this;

        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)findViewById(R.id.autocomplete_location);
        // loadCityList returns the static cache if it already has entries, so only the first
        // screen opened in the process reads the database.
        ArrayAdapter<CityEntry> adapter = new ArrayAdapter<CityEntry>(this, R.layout.auto_complete_item, loadCityList());

        autoCompleteTextView.setAdapter(adapter);
        // With a threshold of 1, suggestions appear after the first typed character.
        autoCompleteTextView.setThreshold(1);

        // Set OnItemClickListener to handle selection
        autoCompleteTextView.setOnItemClickListener(new SettingCityItemClickListener(this));

        rowGpsLocation = (TableRow) findViewById(R.id.row_gps_location);
        TextView gpsLocationLabel = (TextView)findViewById(R.id.gps_location_label);
        gpsLocationValue = (TextView)findViewById(R.id.gps_location_value);

        rowCountry = (TableRow) findViewById(R.id.row_country);
        TextView countryLabel = (TextView)findViewById(R.id.country_label);
        countryValue = (TextView)findViewById(R.id.country_value);

        rowCity = (TableRow) findViewById(R.id.row_city);
        cityLabel = (TextView)findViewById(R.id.city_label);
        cityValue = (TextView)findViewById(R.id.city_value);

        rowCalculationMethod = (TableRow) findViewById(R.id.row_calculationMethod);
        calculationMethodLabel = (TextView)findViewById(R.id.calculationMethod_label);
        calculationMethodValue = (TextView)findViewById(R.id.calculationMethod_value);

        rowTimeZone = (TableRow) findViewById(R.id.row_time_zone);
        timeZoneValue = (TextView)findViewById(R.id.time_zone_value);

        rowMazhab = (TableRow) findViewById(R.id.row_mazhab);
        mazhabValue = (TextView)findViewById(R.id.mazhab_value);

        rowTypeTime = (TableRow) findViewById(R.id.row_type_time);
        typeTimeValue = (TextView)findViewById(R.id.type_time_value);

        rowHijriTime = (TableRow) findViewById(R.id.row_hijri_time);
        hijriTimeValue = (TextView)findViewById(R.id.hijri_time_value);

        rowTime12or24 = (TableRow) findViewById(R.id.row_time12or24);
        time12or24Value = (TextView)findViewById(R.id.time12or24_value);

        rowFajr = (TableRow) findViewById(R.id.fajr_time_row);
        TextView fajrTimeLabel = (TextView)findViewById(R.id.fajr_time_label);
        fajrTimeValue = (TextView)findViewById(R.id.fajr_time_value);

        TableRow rowShoroukTime = (TableRow) findViewById(R.id.shorouk_time_row);
        TextView shoroukTimeLabel = (TextView) findViewById(R.id.shorouk_time_label);
        TextView shoroukTimeValue = (TextView)findViewById(R.id.shorouk_time_value);

        rowDuhr = (TableRow) findViewById(R.id.duhr_time_row);
        TextView duhrTimeLabel = (TextView)findViewById(R.id.duhr_time_label);
        duhrTimeValue = (TextView)findViewById(R.id.duhr_time_value);

        rowAsr = (TableRow) findViewById(R.id.asr_time_row);
        TextView asrTimeLabel = (TextView)findViewById(R.id.asr_time_label);
        asrTimeValue = (TextView)findViewById(R.id.asr_time_value);

        rowMaghrib = (TableRow) findViewById(R.id.maghrib_time_row);
        TextView maghribLabel = (TextView)findViewById(R.id.maghrib_time_label);
        maghribTimeValue = (TextView)findViewById(R.id.maghrib_time_value);

        rowIshaa = (TableRow) findViewById(R.id.ishaa_time_row);
        TextView ishaaLabel = (TextView)findViewById(R.id.ishaa_time_label);
        ishaaTimeValue = (TextView)findViewById(R.id.ishaa_time_value);

        timeSwitch = (Switch) findViewById(R.id.time_switch);
        timeTable = (TableLayout) findViewById(R.id.tbLayout);

        // Called after timeSwitch is bound, because it sets the switch state and then attaches the
        // listener.
        restoreSwitchState();

        rowAthan = (TableRow) findViewById(R.id.row_athan);
        athanLabel = (TextView)findViewById(R.id.athan_label);
        athanValue = (TextView)findViewById(R.id.athan_value);

        rowLanguage = (TableRow) findViewById(R.id.row_language);
        languageLabel = (TextView)findViewById(R.id.language_label);
        languageValue = (TextView)findViewById(R.id.language_value);

        locationSettingsTitle = (TextView)findViewById(R.id.location_settings_title);
        athanSettingsTitle = (TextView)findViewById(R.id.athan_settings_title);
        widgetSettingsTitle = (TextView)findViewById(R.id.widget_settings_title);
        rowBattery = (TableRow) findViewById(R.id.row_battery);
        batteryLabel = (TextView)findViewById(R.id.battery_label);
        batteryValue = (TextView)findViewById(R.id.battery_value);

        TableRow rowWidgetBgColor = (TableRow) findViewById(R.id.row_widget_background_color);

        backgroundColorLabel = (TextView)findViewById(R.id.widget_background_color_label);
        backgroundColorValue = (TextView)findViewById(R.id.widget_background_color_value);

        PrayerSettings.getInstance();
        // Changes the default Locale and the base context's resource configuration, so the
        // getString and ImageLoader.setText calls after this resolve the English resources.
        setEnglishLocale();
        PrayerSettings.getInstance();
        ImageLoader.setText(this, R.string.location, locationSettingsTitle);
        athanSettingsTitle.setText(getResources().getString(R.string.athan));

        // Because && binds tighter than ||, this reads as (country non-empty and equal to "none")
        // or city equal to "none". For example, country "X" with city "none" shows the raw
        // coordinates and "not set" for both rows.
        if(!PrayerSettings.getInstance().countryName.isEmpty() && PrayerSettings.getInstance().countryName.equalsIgnoreCase("none") ||
                PrayerSettings.getInstance().cityName.equalsIgnoreCase("none")) {
            gpsLocationValue.setText((PrayerSettings.getInstance().latitude + " - " + PrayerSettings.getInstance().longitude));
            ImageLoader.setText(this, R.string.not_set, countryValue);
            ImageLoader.setText(this, R.string.not_set, cityValue);
        }else{
            gpsLocationValue.setText((PrayerSettings.getInstance().countryName + " - " + PrayerSettings.getInstance().cityName));
            countryValue.setText(PrayerSettings.getInstance().countryName);
            cityValue.setText(PrayerSettings.getInstance().cityName);
        }

        calculationMethodLabel.setText(getResources().getString(R.string.calculationMethod));
        // Maps the stored method key to its display string, ignoring case. Any key not listed,
        // including an empty one, shows the MuslimWorldLeague text.
        if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("UmmAlQuraUniv")){
            ImageLoader.setText(this, R.string.UmmAlQuraUniv, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("EgytionGeneralAuthorityofSurvey")){
            ImageLoader.setText(this, R.string.EgytionGeneralAuthorityofSurvey, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("UnivOfIslamicScincesKarachi")){
            ImageLoader.setText(this, R.string.UnivOfIslamicScincesKarachi, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("IslamicSocietyOfNorthAmerica")){
            ImageLoader.setText(this, R.string.IslamicSocietyOfNorthAmerica, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("MuslimWorldLeague")){
            ImageLoader.setText(this, R.string.MuslimWorldLeague, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("FederationofIslamicOrganizationsinFrance")){
            ImageLoader.setText(this, R.string.FederationofIslamicOrganizationsinFrance, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("TheMinistryofAwqafandIslamicAffairsinKuwait")){
            ImageLoader.setText(this, R.string.TheMinistryofAwqafandIslamicAffairsinKuwait, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("InstituteOfGeophysicsUniversityOfTehran")){
            ImageLoader.setText(this, R.string.InstituteOfGeophysicsUniversityOfTehran, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("ShiaIthnaAshariLevaInstituteQum")){
            ImageLoader.setText(this, R.string.ShiaIthnaAshariLevaInstituteQum, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("GulfRegion")){
            ImageLoader.setText(this, R.string.GulfRegion, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("Qatar")){
            ImageLoader.setText(this, R.string.Qatar, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("MajlisUgamaIslamSingapuraSingapore")){
            ImageLoader.setText(this, R.string.MajlisUgamaIslamSingapuraSingapore, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("DirectorateOfReligiousAffairsTurkey")){
            ImageLoader.setText(this, R.string.DirectorateOfReligiousAffairsTurkey, calculationMethodValue);
        }else if(PrayerSettings.getInstance().calculationMethod.equalsIgnoreCase("SpiritualAdministrationOfMuslimsOfRussia")){
            ImageLoader.setText(this, R.string.SpiritualAdministrationOfMuslimsOfRussia, calculationMethodValue);
        }else {
            ImageLoader.setText(this, R.string.MuslimWorldLeague, calculationMethodValue);
        }

        timeZoneValue.setText(PrayerSettings.getInstance().timeZone);
        // Only "hanafi", in any case, shows the hanafi text. Every other value shows shafi3i.
        if(PrayerSettings.getInstance().juristicMethod.equalsIgnoreCase("hanafi")){
            ImageLoader.setText(this, R.string.hanafi, mazhabValue);
        }else {
            ImageLoader.setText(this, R.string.shafi3i, mazhabValue);
        }

        // Only "standard" shows the standard text. Any other value shows the sayfi string after
        // ArabicText.format.
        if(PrayerSettings.getInstance().timeType.equalsIgnoreCase("standard")){
            ImageLoader.setText(this, R.string.standard, typeTimeValue);
        }else {
            typeTimeValue.setText(ArabicText.format(getResources().getString(R.string.sayfi)));
        }
        hijriTimeValue.setText(PrayerSettings.getInstance().tawil);

        hijriTimeValue.setText(PrayerSettings.getInstance().tawil);

        if(PrayerSettings.getInstance().timeFormat.equals("12")){
            time12or24Value.setText(PrayerSettings.getInstance().timeFormat+getString(R.string.ghonta));
        }else{
            time12or24Value.setText(PrayerSettings.getInstance().timeFormat+getString(R.string.ghonta));
        }

        // Maps the stored muezzin key to its display name. An unknown key falls through to
        // mohammad_khalil_raml, and the label is the same in every branch.
        if(PrayerSettings.getInstance().muezzin.equalsIgnoreCase("ali_ben_ahmed_mala")){
            ImageLoader.setText(this, R.string.athan, athanLabel);
            ImageLoader.setText(this, R.string.ali_ben_ahmed_mala, athanValue);
        }else if(PrayerSettings.getInstance().muezzin.equalsIgnoreCase("abd_el_basset_abd_essamad")){
            ImageLoader.setText(this, R.string.athan, athanLabel);
            ImageLoader.setText(this, R.string.abd_el_basset_abd_essamad, athanValue);
        }else if(PrayerSettings.getInstance().muezzin.equalsIgnoreCase("farou9_abd_errehmane_hadraoui")){
            ImageLoader.setText(this, R.string.athan, athanLabel);
            ImageLoader.setText(this, R.string.farou9_abd_errehmane_hadraoui, athanValue);
        }else if(PrayerSettings.getInstance().muezzin.equalsIgnoreCase("mohammad_ali_el_banna")){
            ImageLoader.setText(this, R.string.athan, athanLabel);
            ImageLoader.setText(this, R.string.mohammad_ali_el_banna, athanValue);
        }else{
            ImageLoader.setText(this, R.string.athan, athanLabel);
            ImageLoader.setText(this, R.string.mohammad_khalil_raml, athanValue);
        }

        PrayerSettings.getInstance();
        String language = "en".toLowerCase();
        if(language.equalsIgnoreCase("ur")) {
            languageLabel.setText(ArabicText.format(getResources().getString(R.string.Language)));
            languageValue.setText(ArabicText.format(getResources().getString(R.string.urdhu)));
        }else if(language.equalsIgnoreCase("ar")){
            languageLabel.setText(ArabicText.format(getResources().getString(R.string.Language)));
            languageValue.setText(ArabicText.format(getResources().getString(R.string.arabic)));
        }else if(language.equalsIgnoreCase("en")){
            languageLabel.setText(ArabicText.format(getResources().getString(R.string.Language)));
            languageValue.setText(ArabicText.format(getResources().getString(R.string.english)));
        }else if(language.equalsIgnoreCase("hi")){
            languageLabel.setText(ArabicText.format(getResources().getString(R.string.Language)));
            languageValue.setText(ArabicText.format(getResources().getString(R.string.hindi)));
        }else{
            languageLabel.setText(ArabicText.format(getResources().getString(R.string.Language)));
            languageValue.setText(ArabicText.format(getResources().getString(R.string.bangla)));
        }

        ImageLoader.setText(this, R.string.widget_background_color, backgroundColorLabel);
        backgroundColorValue.setText(PrayerSettings.getInstance().widgetBackgroundColor);

        widgetSettingsTitle.setText(getResources().getString(R.string.widget));
        // Only the exact value "no", ignoring case, shows not_optimized. onActivityResult writes
        // "yes" or "no" into this field.
        if(PrayerSettings.getInstance().ingnore_battaryOptimizetion.equalsIgnoreCase("no")){
            ImageLoader.setText(this, R.string.battery_optimization, batteryLabel);
            ImageLoader.setText(this, R.string.not_optimized, batteryValue);
        }else {
            ImageLoader.setText(this, R.string.battery_optimization, batteryLabel);
            batteryValue.setText(ArabicText.format(getResources().getString(R.string.optimized)));
        }

        // Reads the static PrayerTimes held by AthanService and passes each azan time through
        // AdManager.toBengaliDigits. If prayerTimes is null the NPE is rethrown as a
        // RuntimeException, and onCreate fails.
        try {
            fajrTimeValue.setText(AdManager.toBengaliDigits("" + AthanService.prayerTimes.getFajrAzanTime()));
            duhrTimeValue.setText(AdManager.toBengaliDigits("" + AthanService.prayerTimes.getDhuhrAzanTime()));
            asrTimeValue.setText(AdManager.toBengaliDigits("" + AthanService.prayerTimes.getAsrAzanTime()));
            maghribTimeValue.setText(AdManager.toBengaliDigits("" + AthanService.prayerTimes.getMaghribAzanTime()));
            ishaaTimeValue.setText(AdManager.toBengaliDigits("" + AthanService.prayerTimes.getIshaAzanTime()));
        }catch (Exception e){
            throw new RuntimeException(e);
        }

        // Each row shares one listener class, and the integer passed with this activity is what
        // the listener receives to tell the rows apart.
        rowGpsLocation.setOnClickListener(new ClickRowListener(this, 8));
        rowCountry.setOnClickListener(new ClickRowListener(this, 9));
        rowCity.setOnClickListener(new ClickRowListener(this, 10));
        rowCalculationMethod.setOnClickListener(new ClickRowListener(this, 11));
        rowTimeZone.setOnClickListener(new ClickRowListener(this, 12));
        rowMazhab.setOnClickListener(new ClickRowListener(this, 13));
        rowTypeTime.setOnClickListener(new ClickRowListener(this, 14));
        rowHijriTime.setOnClickListener(new ClickRowListener(this, 15));
        rowTime12or24.setOnClickListener(new ClickRowListener(this, 0));
        rowAthan.setOnClickListener(new ClickRowListener(this,1));
        rowLanguage.setOnClickListener(new ClickRowListener(this,2));
        rowBattery.setOnClickListener(new ClickRowListener(this,3));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home goes through onBackPressed so the same cleanup and the return to MainActivity
        // happen. The rateUs check below still runs, and the call is also handed to super.
        if(id == android.R.id.home){
            onBackPressed();
        }

        if(id == R.id.rateUs){
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true only if fine location is already granted. Otherwise it starts an asynchronous
     * request with code 1, which onRequestPermissionsResult checks, and returns false at once.
     * Callers must stop and let that callback carry on.
     */
    public final boolean hasLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request permissions
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1); // Request code that identifies the permission request

            // Return false indicating that permission hasn't been granted yet
            return false;
        }
        return true;
    }

    //fetch_location
    public final void startLocationLookup() {
        // The dialog is created and given its message here but not shown by this method. Creating
        // it needs the activity field set in onCreate.
        loadingDialog = new ProgressDialog(activity, R.style.AlertProgressCustom);
        PrayerSettings.getInstance();
        loadingDialog.setMessage((getResources().getString(R.string.loading)));
        // The task handle is kept so onStop and onBackPressed can cancel the running lookup.
        locationTask = new BackgroundTask(this, 4).execute();
    }

    // Load city list from the database
    public final ArrayList loadCityList() {
        // A non-empty cache is returned as is. If an earlier load failed and left the list empty,
        // the next call tries the database again.
        if(cities.size() > 0){
            return cities;
        }
        // createDatabase and query failures are swallowed, so a failing database yields the empty
        // static list rather than an exception.
        CityDatabaseHelper mDb = new CityDatabaseHelper(activity);

        try {
            mDb.createDatabase();
        } catch (IOException mIOException) {
        }

        try {
            SQLiteDatabase localDb = mDb.getReadableDatabase();
            mDb.openDatabase();
            // Columns are read by index in the order of this SELECT: 0 _id, 1 city, 2 latitude, 3
            // longitude. Changing the column list means changing the getString indices to match.
            Cursor dataCursor = localDb.rawQuery("SELECT _id,city,latitude,longitude,timezone FROM sally", null);
            while(dataCursor.moveToNext()){
                CityEntry city = new CityEntry(dataCursor.getString(1));
                city.id = dataCursor.getString(0);
                city.name = dataCursor.getString(1);
                city.latitude = dataCursor.getString(2);
                city.longitude = dataCursor.getString(3);
                dataCursor.getString(4);
                cities.add(city);
            }
            // The cursor and helper are closed only on the success path. An SQLException skips
            // both closes.
            dataCursor.close();
            mDb.close();
        } catch (SQLException mSQLException) {
        }

        return cities;
    }

    // Read the last known location from the enabled providers
    public final void requestLocationFrom(LocationManager locationManager) {
        try {
            // Both provider flags are stored in fields, so they remain readable after this call.
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With neither provider enabled, no updates are registered and lastLocation keeps its
            // earlier value.
            if (!gpsEnabled && !networkEnabled) {
                // nothing is enabled; the dialog is made by startLocationLookup, which may come
                // after this call
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                PrayerSettings.getInstance();
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.no_network_provider_is_enabled), Toast.LENGTH_LONG)
                        .show();
            } else {
                // When permission is missing this returns after starting the request.
                // onRequestPermissionsResult calls this method again after a grant.
                if (!hasLocationPermission()) {
                    return;
                }
                // The network provider is tried first. A usable cached fix there returns early, so
                // GPS is then neither registered nor read.
                if (networkEnabled) {
                    // Registers this activity for updates at most every 60000 ms or 10 m of
                    // movement. Those updates refresh latitude/longitude through
                    // onLocationChanged.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 60000, 10,
                            this);
                    lastLocation = locationManager
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (lastLocation != null) {
                        latitude = lastLocation.getLatitude();
                        longitude = lastLocation.getLongitude();
                        // A fix with either coordinate exactly 0 counts as missing. The fields
                        // still keep those raw values, and loadSelectedCity treats a 0 in either
                        // field as no live fix.
                        if (latitude == 0 || longitude == 0) {
                            lastLocation = null;
                        } else {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                            return;
                        }
                    } else {
                        lastLocation = null;
                    }

                }
                // Reached when the network provider is off, or gave no usable fix. The same zero
                // check applies to the GPS fix.
                if (gpsEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER, 60000, 10,
                            this);
                    lastLocation = locationManager
                            .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (lastLocation != null) {
                        latitude = lastLocation.getLatitude();
                        longitude = lastLocation.getLongitude();
                        if (latitude == 0 || longitude == 0) {
                            lastLocation = null;
                        } else {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    } else {
                        lastLocation = null;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the location calls, such as a SecurityException, only clears
            // lastLocation. The latitude/longitude fields keep whatever was written before the
            // failure.
            lastLocation = null;
        }

    }

    // Load the selected city and store it in the prayer settings
    public final void loadSelectedCity() {
        // Looks up the row for cityId, records its name and coordinates in PrayerSettings, updates
        // the city rows, saves, and restarts AthanService.
        CityDatabaseHelper mDb = new CityDatabaseHelper(activity);

        try {
            mDb.createDatabase();
        } catch (IOException mIOException) {
        }

        try {
            SQLiteDatabase localDb = mDb.getReadableDatabase();
            mDb.openDatabase();
            // The id is bound as a query argument rather than joined into the SQL. Columns here
            // are 0 city, 1 latitude, 2 longitude, 3 timezone.
            Cursor dataCursor = localDb.rawQuery("SELECT city,latitude,longitude,timezone FROM sally WHERE _id=?",
                    new String[]{String.valueOf(cityId)});
            // Replaced on every call, so cityNames and cityName always come from this query's
            // rows.
            cityList = new ArrayList();
            dataCursor.moveToFirst();
            while(!dataCursor.isAfterLast()){
                CityEntry city = new CityEntry(dataCursor.getString(0));
                city.name = dataCursor.getString(0);
                city.latitude = dataCursor.getString(1);
                city.longitude = dataCursor.getString(2);
                dataCursor.getString(3);
                cityList.add(city);
                dataCursor.moveToNext();
            }
            dataCursor.close();
            cityNames = new String[cityList.size()];
            for (int i = 0; i < cityList.size(); i++) {
                cityNames[i] = ((CityEntry) cityList.get(i)).name;
            }
            // The first matching row decides the city name and the fallback coordinates.
            cityName = ((CityEntry) cityList.get(0)).name;
            // Fall back to the city's stored coordinates when no location is known
            if (latitude == 0.0 || longitude == 0.0) {
                // Stored coordinates are scaled down by 10000. For example, a stored latitude of
                // 235000 becomes 23.5 and -467500 becomes -46.75. These values are only used when
                // the live pair has a 0.
                savedLatitude = Double.valueOf(((CityEntry) cityList.get(0)).latitude) / 10000.0;
                savedLongitude = Double.valueOf(((CityEntry) cityList.get(0)).longitude) / 10000.0;
            }
        } catch (SQLException mSQLException) {
            return;
        }

        try {
            if (!cityId.equals("")) {
                // When cityId is non-empty it is written into the settings' countryName field.
                // cityName is written below when non-empty.
                PrayerSettings.getInstance().countryName = cityId;
            }
            if (!cityName.equals("")) {
                PrayerSettings.getInstance().cityName = cityName;
            }
            if (longitude != 0.0 && latitude != 0.0) {
                // Live coordinates from a provider or onLocationChanged take priority over the
                // city's stored ones. The settings fields are written only when one of the two
                // pairs is complete.
                PrayerSettings.getInstance().latitude = String.valueOf(latitude);
                PrayerSettings.getInstance().longitude = String.valueOf(longitude);
            } else if (savedLongitude != 0.0 && savedLatitude != 0.0) {
                PrayerSettings.getInstance().latitude = String.valueOf(savedLatitude);
                PrayerSettings.getInstance().longitude = String.valueOf(savedLongitude);
            }
            // Any exception from here on, including one from saveSettings' callers or
            // startAthanService, is swallowed, and the method goes on to close the database.
            cityValue.setText(cityNames[0]);
            gpsLocationValue.setText(cityId + "/" + cityNames[0]);
            // Saving before startAthanService means the service is started after the new location
            // has been persisted.
            saveSettings();
            startAthanService();
        } catch (Exception e) {
        }

        try {
            // Closing is tried even when the settings update above failed. An SQLException in the
            // query returns earlier and skips this close.
            mDb.close();
        } catch (SQLException mSQLException) {
        }
    }

    /**
     * Cancels the lookup task, removes location updates and dismisses the dialog. The three run in
     * order inside one try, so a null locationTask throws before updates are removed, and the
     * exception is ignored.
     */
    @Override
    public final void onStop() {
        super.onStop();
        try {
            // cancel(true) allows the running task to be interrupted.
            locationTask.cancel(true);
            locationManager.removeUpdates(locationListener);
            loadingDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Updates registered without a lookup task (a grant with GPS off and no network) are not
     * removed by onStop, so they end here with the screen.
     */
    @Override
    public final void onDestroy() {
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    /**
     * Only overwrites the shared coordinate fields, with no UI update. The new values take effect
     * the next time loadSelectedCity reads them.
     */
    @Override
    public final void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public final void onProviderEnabled(String provider) {

    }

    @Override
    public final void onProviderDisabled(String provider) {

    }

    /**
     * Handles the result of the request started by hasLocationPermission. On a grant it registers
     * GPS updates, then fetches a location and starts the lookup if GPS is on or a network is
     * connected. Otherwise it shows a toast.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the value passed to requestPermissions in hasLocationPermission. Other codes
        // are ignored here.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Rechecks the grant through the same helper, so requestLocationUpdates below runs
                // only with the permission in place.
                if (!hasLocationPermission()) {
                    return;
                }
                // A minTime of 0 ms and minDistance of 0 m ask GPS for every update. Nothing in
                // onStop removes this registration if no lookup task was ever started.
                locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 0, 0,
                        this.locationListener);
                boolean gps_enabled = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER);
                // requestLocationFrom runs before startLocationLookup, so the dialog it might
                // dismiss does not exist yet on this path.
                if (gps_enabled) {
                    requestLocationFrom(locationManager);
                    startLocationLookup();
                } else {
                    // With GPS off, an active connected network is the condition for continuing,
                    // since requestLocationFrom can then use the network provider.
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    boolean connection = activeNetwork != null && activeNetwork.isConnected();
                    if (connection) {
                        requestLocationFrom(locationManager);
                        startLocationLookup();
                    } else {
                        PrayerSettings.getInstance();
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.gps_is_not_on), Toast.LENGTH_SHORT).show();
                    }

                }
            } else {
                Toast.makeText(SettingActivity.this, "Permission denied. Cannot delete data.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends a start request to AthanService each time it is called. Callers use it after saving
     * settings so the service works from the stored values.
     */
    public final void startAthanService() {
        startService(new Intent(this, AthanService.class));
    }

    /**
     * Recomputes today's times with the changed settings, shows the five azan times again and
     * re-arms the azan through AthanService.
     */
    public final void updatePrayerTimes() {
        // Replaces the static PrayerTimes shared with AthanService, built for the current moment
        // from the current settings. onCreate reads from this same object.
        AthanService.prayerTimes = new PrayerTimes(Calendar.getInstance(), PrayerSettings.getInstance());
        fajrTimeValue.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getFajrAzanTime()));
        duhrTimeValue.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getDhuhrAzanTime()));
        asrTimeValue.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getAsrAzanTime()));
        maghribTimeValue.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getMaghribAzanTime()));
        ishaaTimeValue.setText(AdManager.toBengaliDigits(AthanService.prayerTimes.getIshaAzanTime()));
        startAthanService();
    }

    /**
     * Starts a new instance with a fade, so onCreate redraws every row from the freshly saved
     * settings, then finishes this one.
     */
    public final void restartActivity() {
        Intent mIntent = new Intent(this, SettingActivity.class);
        finish();
        startActivity(mIntent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Reads the saved switch state from this activity's private preferences before attaching the
     * listener.
     */
    public final void restoreSwitchState() {
        // Restore the switch state from SharedPreferences
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        // The key "switch_status" defaults to false, so the switch starts off when nothing has
        // been saved.
        boolean isSwitchOn = sharedPreferences.getBoolean("switch_status", false);

        // Set the switch state. The listener is attached only afterwards, so restoring the state
        // does not act on it (acting on "on" restarts this screen).
        timeSwitch.setChecked(isSwitchOn);
        timeSwitch.setOnCheckedChangeListener(new AlarmSwitchListener(this));
    }

    /**
     * Runs the default back handling, then the same cleanup as onStop, then opens MainActivity
     * with a fade and finishes this screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // A null locationTask or loadingDialog throws before the later steps run, and the
        // exception is ignored. The navigation below still happens.
        try {
            locationTask.cancel(true);
            locationManager.removeUpdates(locationListener);
            loadingDialog.dismiss();
        }catch (Exception ignored){}
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Handles the result of the screen opened with request code 70. RESULT_OK stores "yes", and
     * any other result stores "no". Each case saves, updates the battery row and shows a toast.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes only reach the super call.
        if (requestCode == 70) {
            if (resultCode == RESULT_OK) {
                // The value is saved straight away, so the battery row that onCreate builds later
                // reads it back.
                PrayerSettings.getInstance().ingnore_battaryOptimizetion = "yes";
                saveSettings();
                PrayerSettings.getInstance();
                batteryValue.setText(getResources().getString(R.string.optimized));
                Toast.makeText(this, getResources().getString(R.string.optimized), Toast.LENGTH_SHORT).show();
            } else {
                PrayerSettings.getInstance().ingnore_battaryOptimizetion = "no";
                saveSettings();
                PrayerSettings.getInstance();
                batteryValue.setText(getResources().getString(R.string.not_optimized));
                Toast.makeText(this, getResources().getString(R.string.not_optimized), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Persist the current prayer settings
    public final void saveSettings() {
        // Saves the whole PrayerSettings singleton through SettingsStore.
        try {
            SettingsStore.getInstance().save(PrayerSettings.getInstance());
        }catch (Exception e){
            // A failed save does not throw. It shows the exception's message in a long toast, and
            // callers carry on as if the save had worked.
            PrayerSettings.getInstance();
            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    //onTime picker
    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        // Converts the picked time to minutes after midnight, for example 5:30 becomes 5*60+30 =
        // 330 and 13:45 becomes 825. The value is stored as a string in the PrayerSettings field
        // chosen by matching currentPrayer against fixed literals.
        try {
            if (currentPrayer.equalsIgnoreCase("\u09ab\u099c\u09b0")) {
                // Each branch compares currentPrayer with a literal, ignoring case. The first
                // match decides which manual field receives the minutes.
                PrayerSettings.getInstance().sunriseManual = ""+((hour*60)+minute);
            } else if (currentPrayer.equalsIgnoreCase("\u09af\u09c1\u09b9\u09b0")) {
                PrayerSettings.getInstance().ishaAltManual = ""+((hour*60)+minute);
            } else if (currentPrayer.equalsIgnoreCase("\u0986\u09b8\u09b0")) {
                PrayerSettings.getInstance().asrManual = ""+((hour*60)+minute);
            } else if (currentPrayer.equalsIgnoreCase("\u09ae\u09be\u0997\u09b0\u09bf\u09ac")) {
                PrayerSettings.getInstance().maghribManual = ""+((hour*60)+minute);
            } else if (currentPrayer.equalsIgnoreCase("\u0987\u09b6\u09be")) {
                PrayerSettings.getInstance().ishaManual = ""+((hour*60)+minute);
            } else {
                // An unmatched key raises a NullPointerException, as does a null currentPrayer.
                // The catch below rethrows either as a RuntimeException, so nothing is saved.
                throw new NullPointerException();
            }
            // Saves first, then restarts the service from the saved values, then recreates the
            // screen so the new times are shown.
            saveSettings();
            startAthanService();
            restartActivity();
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Only the duhr row opens a time picker. The other four prayer rows only show a toast through
     * showAthanNotice, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.fajr_time_row) {
            showAthanNotice("\u09ab\u099c\u09b0");
        }else if(id == R.id.duhr_time_row) {
            String prayerTime = getResources().getString(R.string.duhr);
            TextView textView = duhrTimeValue;
            String prayerName = prayerTime;
            // Get the current hour and minute
            Calendar calendar = Calendar.getInstance();
            // The picker starts at the current clock time unless the row's text parses to a valid
            // time.
            int defaultHour = calendar.get(Calendar.HOUR_OF_DAY);
            int defaultMinute = calendar.get(Calendar.MINUTE);

            // Override default hour and minute if a time is already set in the TextView
            String savedTime = textView.getText().toString();
            // The text must split on ':' into exactly two parts. For example "13:05" gives hour 13
            // and minute 5, while "1:05 PM" fails parseInt and keeps the clock defaults.
            if (!TextUtils.isEmpty(savedTime)) {
                // Parse the saved time text (assuming the format is "hh:mm")
                String[] timeParts = savedTime.split(":");
                if (timeParts.length == 2) {
                    try {
                        // Set the default hour and minute
                        defaultHour = Integer.parseInt(timeParts[0]);
                        defaultMinute = Integer.parseInt(timeParts[1]);
                    } catch (NumberFormatException e) {
                        // Log the exception for debugging
                        e.printStackTrace();
                    }
                }
            }

            // Create a new instance of TimePickerFragment
            TimePickerFragment timePickerFragment = new TimePickerFragment();

            // Pass the current hour and minute to the fragment using arguments
            Bundle args = new Bundle();
            args.putInt("initial_hour", defaultHour);
            args.putInt("initial_minute", defaultMinute);
            // The fragment reads its start time from the keys "initial_hour" and "initial_minute".
            timePickerFragment.setArguments(args);

            // Show the time picker dialog
            timePickerFragment.show(getSupportFragmentManager(), "time picker");
            // Set right after show(), which only schedules the dialog, so currentPrayer is already
            // in place when onTimeSet fires. It holds the duhr string resource value.
            currentPrayer = prayerName;
        }else if(id == R.id.asr_time_row) {
            // Each of these rows passes its own literal, which showAthanNotice puts before a fixed
            // message.
            showAthanNotice("\u0986\u09b8\u09b0\u09c7\u09b0");
        }else if(id == R.id.maghrib_time_row) {
            showAthanNotice("\u09ae\u09be\u0997\u09b0\u09bf\u09ac\u09c7\u09b0");
        }else if(id == R.id.ishaa_time_row) {
            showAthanNotice("\u0987\u09b6\u09be\u09b0");
        }

    }

    /**
     * Shows a short toast made of the given name, a space and a fixed literal. Nothing in the
     * settings changes.
     */
    public final void showAthanNotice(String prayerName) {
        Toast.makeText(this, prayerName + " \u0986\u09af\u09be\u09a8 \u0993\u09df\u09be\u0995\u09cd\u09a4 \u09b6\u09c1\u09b0\u09c1\u09b0 \u09b8\u09be\u09a5\u09c7 \u09b8\u09be\u09a5\u09c7 \u09a6\u09bf\u09ac\u09c7", Toast.LENGTH_SHORT).show();
    }

    /**
     * Forces the "en" locale for the process default and for this activity's base resources. Only
     * that locale is placed in a new Configuration.
     */
    public final void setEnglishLocale() {
        final Locale locale;
        locale = new Locale("en");
        // Locale.setDefault changes the default for the whole process, not only this screen.
        Locale.setDefault(locale);
        final Configuration configuration = new Configuration();
        configuration.locale = locale;
        // Updates the resources in place without recreating the activity, so only text read after
        // this call uses the English resources.
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
    }
}
