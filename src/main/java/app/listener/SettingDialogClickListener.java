/*
 * Handles the dialog buttons and list choices of SettingActivity, with action fixed per instance.
 * The jobs are editing the Hijri adjustment or time zone, choosing a country or city from lists,
 * re-checking the time switch, or turning the manual timetable back on. For the list actions the
 * which argument is the chosen row index; the other actions ignore it. Most actions close
 * alertDialog, and those that store a value call saveSettings inside a try that drops exceptions,
 * so the dialog still closes.
 */
package app.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.dalteria.autoazanalarm.Screen.SettingActivity;

import app.prayer.CityEntry;
import app.prayer.PrayerSettings;

public final class SettingDialogClickListener
implements DialogInterface.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingDialogClickListener(SettingActivity settingActivity, int n) {
        this.action = n;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = this.action;
        SettingActivity settingActivity = this.activity;
        switch (n2) {
            // Any action not listed re-enables all five prayer rows and routes their clicks to the
            // activity. It also makes the timetable fully opaque and stores switch_status false in
            // the activity's private preferences.
            default: {
                settingActivity.timeTable.setActivated(true);
                settingActivity.rowFajr.setEnabled(true);
                settingActivity.rowFajr.setAlpha(0.4f);
                settingActivity.rowDuhr.setEnabled(true);
                settingActivity.rowAsr.setEnabled(true);
                settingActivity.rowAsr.setAlpha(0.4f);
                settingActivity.rowMaghrib.setEnabled(true);
                settingActivity.rowMaghrib.setAlpha(0.4f);
                settingActivity.rowIshaa.setEnabled(true);
                settingActivity.rowIshaa.setAlpha(0.4f);
                settingActivity.rowFajr.setOnClickListener(settingActivity);
                settingActivity.rowDuhr.setOnClickListener(settingActivity);
                settingActivity.rowAsr.setOnClickListener(settingActivity);
                settingActivity.rowMaghrib.setOnClickListener(settingActivity);
                settingActivity.rowIshaa.setOnClickListener(settingActivity);
                settingActivity.timeTable.setAlpha(1.0f);
                // apply queues the preference write without blocking the UI thread.
                SharedPreferences.Editor editor = settingActivity.getPreferences(Context.MODE_PRIVATE).edit();
                editor.putBoolean("switch_status", false);
                editor.apply();
                return;
            }
            // Action 5 only turns timeSwitch back on; nothing is saved.
            case 5: {
                settingActivity.timeSwitch.setChecked(true);
                return;
            }
            // Cases 3 and 4 differ only in the label they update: 3 writes cityLabel and 4 writes
            // cityValue. Row n must address the same city in both cityList and cityNames.
            case 3: {
                // counter is shared with CountryLoadTask, which uses it as the pre-checked row of
                // the country list.
                settingActivity.counter = n;
                // Stored coordinates are divided by 10000, so a stored 904125 becomes 90.4125.
                settingActivity.savedLatitude = Double.valueOf(((CityEntry)settingActivity.cityList.get(n)).latitude) / 10000.0;
                settingActivity.savedLongitude = Double.valueOf(((CityEntry)settingActivity.cityList.get(n)).longitude) / 10000.0;
                settingActivity.cityName = settingActivity.cityNames[n];
                try {
                    if (!settingActivity.cityName.equals("")) {
                        PrayerSettings.getInstance().cityName = settingActivity.cityName;
                    }
                    // The activity's latitude and longitude win only when both are nonzero.
                    // Otherwise the list entry's values are used if both of those are nonzero, and
                    // if neither pair qualifies, PrayerSettings keeps its old coordinates.
                    if (settingActivity.longitude != 0.0 && settingActivity.latitude != 0.0) {
                        PrayerSettings.getInstance().longitude = String.valueOf(settingActivity.longitude);
                        PrayerSettings.getInstance().latitude = String.valueOf(settingActivity.latitude);
                    } else if (settingActivity.savedLongitude != 0.0 && settingActivity.savedLatitude != 0.0) {
                        PrayerSettings.getInstance().longitude = String.valueOf(settingActivity.savedLongitude);
                        PrayerSettings.getInstance().latitude = String.valueOf(settingActivity.savedLatitude);
                    }
                    settingActivity.saveSettings();
                    settingActivity.startAthanService();
                }
                catch (Exception exception) {}
                settingActivity.cityLabel.setText(settingActivity.cityName);
                settingActivity.gpsLocationValue.setText(settingActivity.cityId + "/" + settingActivity.cityName);
                settingActivity.alertDialog.dismiss();
                return;
            }
            case 4: {
                settingActivity.counter = n;
                settingActivity.savedLatitude = Double.valueOf(((CityEntry)settingActivity.cityList.get(n)).latitude) / 10000.0;
                settingActivity.savedLongitude = Double.valueOf(((CityEntry)settingActivity.cityList.get(n)).longitude) / 10000.0;
                settingActivity.cityName = settingActivity.cityNames[n];
                try {
                    if (!settingActivity.cityName.equals("")) {
                        PrayerSettings.getInstance().cityName = settingActivity.cityName;
                    }
                    if (settingActivity.longitude != 0.0 && settingActivity.latitude != 0.0) {
                        PrayerSettings.getInstance().longitude = String.valueOf(settingActivity.longitude);
                        PrayerSettings.getInstance().latitude = String.valueOf(settingActivity.latitude);
                    } else if (settingActivity.savedLongitude != 0.0 && settingActivity.savedLatitude != 0.0) {
                        PrayerSettings.getInstance().longitude = String.valueOf(settingActivity.savedLongitude);
                        PrayerSettings.getInstance().latitude = String.valueOf(settingActivity.savedLatitude);
                    }
                    settingActivity.saveSettings();
                    settingActivity.startAthanService();
                }
                catch (Exception exception) {}
                settingActivity.cityValue.setText(settingActivity.cityName);
                settingActivity.gpsLocationValue.setText(settingActivity.cityId + "/" + settingActivity.cityName);
                settingActivity.alertDialog.dismiss();
                return;
            }
            // Country pick: the name comes from settingNames, which CountryLoadTask fills, and
            // loadSelectedCity is called after the dialog is dismissed.
            case 2: {
                settingActivity.counter = n;
                settingActivity.cityId = settingActivity.settingNames[n];
                settingActivity.countryValue.setText(settingActivity.cityId);
                settingActivity.alertDialog.dismiss();
                settingActivity.loadSelectedCity();
                return;
            }
            case 1: {
                // Empty input leaves PrayerSettings.timeZone unchanged, but the field and the
                // label still take the empty text.
                String value = settingActivity.countryKey = settingActivity.dialogEdit.getText().toString();
                try {
                    if (!value.equals("")) {
                        PrayerSettings.getInstance().timeZone = settingActivity.countryKey;
                    }
                    settingActivity.saveSettings();
                    // Unlike action 0, this path also calls startAthanService after saving.
                    settingActivity.startAthanService();
                }
                catch (Exception exception) {}
                settingActivity.timeZoneValue.setText(settingActivity.countryKey);
                settingActivity.alertDialog.dismiss();
                return;
            }
            case 0: {
                // Same pattern for the Hijri value: empty text leaves PrayerSettings.tawil
                // unchanged, but the label still shows the empty text. Only the settings are saved
                // here, with no service start.
                String value = settingActivity.hijriKey = settingActivity.dialogEdit.getText().toString();
                try {
                    if (!value.equals("")) {
                        PrayerSettings.getInstance().tawil = settingActivity.hijriKey;
                    }
                    settingActivity.saveSettings();
                }
                catch (Exception exception) {}
                settingActivity.hijriTimeValue.setText(settingActivity.hijriKey);
                settingActivity.alertDialog.dismiss();
                return;
            }
        }
    }
}
