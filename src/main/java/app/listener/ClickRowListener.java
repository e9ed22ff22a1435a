/*
 * One listener per settings row, with code fixed at construction. onClick builds that row's dialog
 * or action on the spot and keeps its state on the SettingActivity. Choice rows go through
 * showPreferences, which loads a string array and hands it to PreferenceSelectListener with the
 * setting's index. Free-entry rows go through edit, which confirms through
 * SettingDialogClickListener. The city list is built by choose directly from activity.cityNames,
 * and code 10 falls back to the country step while that field is null.
 */
package app.listener;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.SettingActivity;

import app.prayer.CityDatabaseHelper;
import app.prayer.PrayerSettings;

/**
 * Opens what a row of the settings screen edits. code: 8 location by GPS, 9 country list, 10 city
 * list of the chosen country, 11 calculation method, 12 time zone, 13 mazhab, 14 standard or
 * summer time, 15 Hijri adjustment, 0 12/24 h clock, 1 muezzin, 2 language, 3 battery
 * optimisation. Every dialog is kept in activity.alertDialog, which its listener dismisses, and
 * a choice list preselects activity.counter.
 */
public final class ClickRowListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int code;

    public ClickRowListener(SettingActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 8:
                // Without the permission the request is made and the lookup follows from
                // onRequestPermissionsResult.
                if (activity.hasLocationPermission()) {
                    activity.requestLocationFrom(activity.locationManager);
                    activity.startLocationLookup();
                }
                return;
            case 9:
                // The progress dialog is only built and given its message here. CountryLoadTask
                // receives the activity and a fresh CityDatabaseHelper to do the loading.
                activity.waitDialog = new ProgressDialog(activity, R.style.AlertProgressCustom);
                activity.waitDialog.setMessage(activity.getString(R.string.loading));
                new CountryLoadTask(activity, new CityDatabaseHelper(activity)).execute();
                return;
            case 10:
                // The cities are those of the country picked in this screen, so a country comes first.
                if (activity.cityNames == null) {
                    // A new listener with code 9 runs the country step at once, on the same view.
                    new ClickRowListener(activity, 9).onClick(view);
                } else {
                    choose(R.string.city, activity.cityNames, new SettingDialogClickListener(activity, 4));
                }
                return;
            case 11:
                // The last argument is the setting index PreferenceSelectListener receives: 1 for
                // the method, 0 mazhab, 2 time type, 3 clock, 4 muezzin and 5 language.
                showPreferences(R.string.calculationMethod, R.array.calculation_methods, 1);
                return;
            case 12:
                // The time zone accepts signed decimals such as -3.5, while the Hijri adjustment
                // below takes signed whole numbers such as -1. Actions 1 and 0 tell
                // SettingDialogClickListener which value is being confirmed.
                edit(R.string.time_zone, PrayerSettings.getInstance().timeZone,
                        InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED, 1);
                return;
            case 13:
                showPreferences(R.string.mazhab, R.array.mazhabs, 0);
                return;
            case 14:
                showPreferences(R.string.type_time, R.array.time_types, 2);
                return;
            case 15:
                edit(R.string.hijri_adjustment, PrayerSettings.getInstance().tawil, InputType.TYPE_NUMBER_FLAG_SIGNED, 0);
                return;
            case 0:
                showPreferences(R.string.time12or24, R.array.clock_formats, 3);
                return;
            case 1:
                showPreferences(R.string.athan, R.array.muezzins, 4);
                return;
            case 2:
                showPreferences(R.string.Language, R.array.languages, 5);
                return;
            // Code 3 and every code not listed above open this system request.
            default:
                // The answer comes back to SettingActivity.onActivityResult with code 70.
                activity.startActivityForResult(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + activity.getPackageName())), 70);
        }
    }

    private void showPreferences(int title, int items, int index) {
        String[] labels = activity.getResources().getStringArray(items);
        choose(title, labels, new PreferenceSelectListener(activity, labels, index));
    }

    private void choose(int title, String[] items, DialogInterface.OnClickListener listener) {
        // The same counter preselects a row in every list, so it must hold the index for the
        // setting being opened before the dialog is made.
        activity.alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                .setTitle(title)
                .setSingleChoiceItems(items, activity.counter, listener)
                .create();
        activity.alertDialog.show();
    }

    /** A text dialog on activity.dialogEdit whose confirm goes to SettingDialogClickListener(action). */
    private void edit(int title, String value, int numberFlags, int action) {
        // A new EditText is made every time, so the confirm listener reads the field of the dialog
        // that is open now.
        activity.dialogEdit = new EditText(activity);
        // TYPE_CLASS_NUMBER is the base class; the flags only widen it to allow a sign or a
        // decimal point.
        activity.dialogEdit.setInputType(InputType.TYPE_CLASS_NUMBER | numberFlags);
        activity.dialogEdit.setText(value);
        activity.alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                .setTitle(title)
                .setView(activity.dialogEdit)
                .setPositiveButton(R.string.confirm, new SettingDialogClickListener(activity, action))
                .setNegativeButton(R.string.cancel, null)
                .create();
        activity.alertDialog.show();
    }
}
