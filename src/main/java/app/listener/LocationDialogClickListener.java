/*
 * Handles the buttons of the manual location dialog opened from SettingActivity, reached through
 * BackgroundTask.caller. The confirming action copies the two typed fields into the activity and
 * PrayerSettings, falling back to the current coordinates when a field is blank. When both
 * coordinates are set, it also stores formatted coordinates and the device time zone. It then
 * saves, calls startAthanService and dismisses the activity's alertDialog, which is all any other
 * action does.
 */
package app.listener;

import android.content.DialogInterface;

import com.dalteria.autoazanalarm.Screen.SettingActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.TimeZone;

import app.prayer.PrayerSettings;
import tasks.BackgroundTask;

public final class LocationDialogClickListener
implements DialogInterface.OnClickListener {
    public final int action;
    public final BackgroundTask activityRef;

    public LocationDialogClickListener(BackgroundTask activityRef, int n) {
        this.action = n;
        this.activityRef = activityRef;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int action = this.action;
        BackgroundTask activityRef = this.activityRef;
        switch (action) {
            default: {
                ((SettingActivity)activityRef.caller).alertDialog.dismiss();
                return;
            }
            case 0: 
        }
        SettingActivity activity = (SettingActivity)activityRef.caller;
        activity.savedTimeZone = activity.searchEdit.getText().toString();
        String country = activity.savedCountry = activity.customEdit.getText().toString();
        activity.cityId = activity.savedTimeZone;
        activity.cityName = country;
        // Blank means empty after trimming. A blank first field shows the latitude instead and
        // saves "none" as the country name. A blank second field shows the longitude and saves
        // "none" as the city name.
        if (activity.cityId.trim().equals("")) {
            activity.savedTimeZone = String.valueOf(activity.latitude);
            activity.cityId = "none";
        }
        if (activity.savedCountry.trim().equals("")) {
            activity.savedCountry = String.valueOf(activity.longitude);
            activity.cityName = "none";
        }
        activity.gpsLocationValue.setText(activity.savedTimeZone + "/" + activity.savedCountry + " " + activity.addressLine);
        activity.countryValue.setText(activity.savedTimeZone);
        activity.cityValue.setText(activity.savedCountry);
        try {
            if (!activity.cityId.equals("")) {
                PrayerSettings.getInstance().countryName = activity.cityId;
            }
            if (!activity.cityName.equals("")) {
                PrayerSettings.getInstance().cityName = activity.cityName;
            }
            // Coordinates and time zone update only when both values are nonzero, so a position
            // exactly on the equator or the prime meridian skips both.
            if (activity.longitude != 0.0 && activity.latitude != 0.0) {
                activity.setEnglishLocale();
                // Keeps two to four decimals with half-even rounding: 23.8 becomes "23.80" and
                // 90.412567 becomes "90.4126".
                NumberFormat format = new DecimalFormat("##0.00##");
                PrayerSettings.getInstance().longitude = String.valueOf(format.format(activity.longitude));
                PrayerSettings.getInstance().latitude = String.valueOf(format.format(activity.latitude));
                try {
                    // Same format as in SettingCityItemClickListener: +05:45 becomes "5.75".
                    int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
                    String time = String.valueOf(Math.abs(offset) / 3600000.0);
                    String zone = new StringBuilder().append(offset < 0 ? "-" : "").append(time).toString();
                    PrayerSettings.getInstance().timeZone = zone;
                    activity.timeZoneValue.setText(zone);
                }
                catch (Exception exception) {
                }
                activity.setEnglishLocale();
            }
            // One try covers the settings writes, the save and the service start. An exception
            // skips the remaining steps, but the dialog below is still dismissed.
            activity.saveSettings();
            activity.startAthanService();
        }
        catch (Exception exception) {}
        activity.alertDialog.dismiss();
    }
}
