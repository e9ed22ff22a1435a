package app.listener;

import android.content.DialogInterface;

import com.dalteria.autoazanalarm.Screen.SettingActivity;

import app.prayer.PrayerSettings;
import tasks.BackgroundTask;

/**
 * The type of target depends on action: 0 expects a BackgroundTask, any other value a
 * SettingActivity. The wrong type throws ClassCastException.
 */
public final class SettingCancelListener
implements DialogInterface.OnCancelListener {
    public final int action;
    public final Object target;

    public SettingCancelListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int n = this.action;
        Object object = this.target;
        switch (n) {
            // Cancelling resets the manual Dhuhr azan time to "0", saves, and restarts the activity. Failures
            // are rethrown unchecked.
            default: {
                ((SettingActivity)object).timeSwitch.setChecked(true);
                try {
                    PrayerSettings.getInstance().ishaAltManual = "0";
                    ((SettingActivity)object).saveSettings();
                    ((SettingActivity)object).startAthanService();
                    ((SettingActivity)object).restartActivity();
                    return;
                }
                catch (Exception exception) {
                    throw new RuntimeException(exception);
                }
            }
            // Case 0 cancels the running location task, allowing interruption.
            case 0: 
        }
        ((SettingActivity)((BackgroundTask)object).caller).locationTask.cancel(true);
    }
}
