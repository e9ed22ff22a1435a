/*
 * Applies a city picked from a search list in SettingActivity. The entry's coordinates and ids,
 * plus the device's current UTC offset, go into the activity fields and PrayerSettings. The
 * settings are then saved and the azan service started. Finally the labels are refreshed and the
 * soft keyboard is hidden for the focused view.
 */
package app.listener;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.dalteria.autoazanalarm.Screen.SettingActivity;

import java.util.TimeZone;

import app.prayer.CityEntry;
import app.prayer.PrayerSettings;

public final class SettingCityItemClickListener
implements AdapterView.OnItemClickListener {
    public final SettingActivity activity;

    public SettingCityItemClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int n, long l) {
        CityEntry cityEntry = (CityEntry)adapterView.getAdapter().getItem(n);
        // Stored coordinates are scaled by 10000, so a stored 238100 gives 23.81.
        double d = Double.valueOf(cityEntry.latitude) / 10000.0;
        SettingActivity settingActivity = this.activity;
        settingActivity.savedLatitude = d;
        settingActivity.savedLongitude = Double.valueOf(cityEntry.longitude) / 10000.0;
        settingActivity.cityName = cityEntry.name;
        // The entry's id becomes the value shown as country and saved as
        // PrayerSettings.countryName.
        settingActivity.cityId = cityEntry.id;
        TimeZone timeZone = TimeZone.getDefault();
        timeZone.getDisplayName();
        int offset = timeZone.getOffset(System.currentTimeMillis());
        // The offset is written in decimal hours, as PrayerTimes reads it: +05:30 gives 19800000
        // ms, which becomes "5.5". -03:30 gives "3.5", and the minus sign is added separately.
        String time = String.valueOf(Math.abs(offset) / 3600000.0);
        // Non-negative offsets get no sign, so UTC itself gives "0.0". countryKey holds this time
        // zone string, and the same value goes to PrayerSettings.timeZone.
        settingActivity.countryKey = (offset >= 0 ? "" : "-") + time;
        PrayerSettings.getInstance().countryName = settingActivity.cityId;
        PrayerSettings.getInstance().cityName = settingActivity.cityName;
        PrayerSettings.getInstance().timeZone = settingActivity.countryKey;
        PrayerSettings.getInstance().longitude = String.valueOf(settingActivity.savedLongitude);
        PrayerSettings.getInstance().latitude = String.valueOf(settingActivity.savedLatitude);
        // A failure in saving or starting the service is dropped, and the labels below still show
        // the new city.
        try {
            settingActivity.saveSettings();
            settingActivity.startAthanService();
        }
        catch (Exception exception) {}
        settingActivity.cityValue.setText(settingActivity.cityName);
        settingActivity.countryValue.setText(settingActivity.cityId);
        settingActivity.gpsLocationValue.setText(settingActivity.cityId + " / " + settingActivity.cityName);
        settingActivity.timeZoneValue.setText(settingActivity.countryKey);
        ((InputMethodManager)settingActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(settingActivity.getCurrentFocus().getWindowToken(), 0);
    }
}
