/*
 * Reacts to the alarm switch on the settings screen. Turning it on relabels the switch, dims and
 * disables the prayer-time table and its five rows, clears the manual time, saves, starts the azan
 * service and restarts the screen, then records the on state under "switch_status" in the
 * activity's own preferences. Turning it off relabels the switch and shows a confirmation dialog.
 * Its two buttons go to SettingDialogClickListener with codes 6 and 5, and its cancel path goes to
 * SettingCancelListener with code 1.
 */
package app.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.prayer.PrayerSettings;

import com.dalteria.autoazanalarm.Screen.SettingActivity;

public final class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    public final SettingActivity activity;

    public AlarmSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        SettingActivity activity = this.activity;
        if (isChecked)
        {
            activity.timeSwitch.setText("ওয়াক্ত শুরুর সাথে সাথে আযান দিবে");

            // Deactivating the table, disabling each row and dimming it to 0.4 alpha all go
            // together, so the rows can't be edited while the switch is on.
            activity.timeTable.setActivated(false);

            activity.rowFajr.setEnabled(false);
            activity.rowDuhr.setEnabled(false);
            activity.rowAsr.setEnabled(false);
            activity.rowMaghrib.setEnabled(false);
            activity.rowIshaa.setEnabled(false);
            activity.timeTable.setAlpha(0.4f);

            // Any exception from saving, starting the service or restarting is rethrown unchecked.
            // When that happens the "switch_status" write below never runs.
            try {
                // The manual Dhuhr azan time is reset ("0": computed) before saving and
                // restarting, so those steps run after the change.
                PrayerSettings.getInstance().ishaAltManual = "0";
                activity.saveSettings();
                activity.startAthanService();
                activity.restartActivity();
            }
            catch (Exception e) {
                throw new RuntimeException(e);
            }

            // getPreferences uses a preferences file private to this activity. The on state is
            // written only after the restart call has returned.
            SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
            editor.putBoolean("switch_status", true);
            editor.apply();



        }
        else
        {
            activity.timeSwitch.setText("যুহরের আযানের সময় 1:00 PM সেট করুন");

            // Nothing is saved on this branch. What happens next depends on which button is
            // picked, and setCancelable(false) means the back key can't dismiss the dialog.
            new AlertDialog.Builder(activity)
                .setTitle("থামুন !")
                .setMessage("আযানের সময় ওয়াক্ত সময়ের ব্যতিক্রম হলে অনেক সময় আজান নাও দিতে পারে, বিশেষ প্রয়োজন ছাড়া আযানের সময় পরিবর্তন করবেন না।\n\nআপনি কি সময় পরিবর্তন করতে চান?")
                .setPositiveButton("হ্যাঁ", new SettingDialogClickListener(activity, 6))
                .setNegativeButton("ডিফল্ট সময় থাকুক", new SettingDialogClickListener(activity, 5))
                .setOnCancelListener(new SettingCancelListener(1, activity))
                .setCancelable(false)
                .show();
        }
    }


}
