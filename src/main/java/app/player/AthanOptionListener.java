/*
 * Handles a tap in a PrayerFragment's athan choice dialog by matching the tapped label against the
 * app's athan and notification strings, then writing the matching mode into the shared
 * PrayerSettings instance. Saving through SettingsStore runs before AthanService.schedule, so
 * scheduling only happens after the new mode is saved. The owner's choiceDialog is dismissed after
 * every tap.
 */
package app.player;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalteria.autoazanalarm.PrayerTimeHelper.AthanService;
import com.dalteria.autoazanalarm.R;

import app.prayer.PrayerSettings;
import storage.SettingsStore;
import text.ArabicText;

/**
 * Turns the athan choice picked for one prayer into a stored mode of "athan", "notification" or
 * "none", updates that prayer's status icon, saves the settings and re-arms the azan alarms.
 */
public class AthanOptionListener implements DialogInterface.OnClickListener {

    private final PrayerFragment owner;
    /**
     * Labels shown in the dialog; the tapped index selects one of them, so this array must follow
     * the dialog's item order.
     */
    private final String[] athanOptions;
    private final ImageView statusIcon;
    /**
     * Matched case-insensitively against fajr, shorouk, duhr, asr and maghrib; any other key, isha
     * included, writes to the isha field.
     */
    private final String prayerKey;

    public AthanOptionListener(
            PrayerFragment owner,
            String[] athanOptions,
            ImageView statusIcon,
            String prayerKey) {

        this.owner       = owner;
        this.athanOptions = athanOptions;
        this.statusIcon  = statusIcon;
        this.prayerKey   = prayerKey;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        // Once matched, the label is overwritten with the mode string, so the same variable
        // carries the value that gets stored.
        String test_azan=athanOptions[index];
        try {
            // A blank label changes nothing, but the dialog is still dismissed at the end.
            if(test_azan.trim().equals("")){

            }else{
                // For Arabic, the labels are compared with the athan and notification strings as
                // passed through ArabicText.localize. In both languages any label that matches
                // neither becomes none. For example, tapping the notification label sets the
                // athan_notifications icon and stores notification.
                if (owner.languageCode.equalsIgnoreCase("ar")) {
                    if (test_azan.equalsIgnoreCase(ArabicText.localize(owner.getResources().getString(R.string.athan)))) {
                        statusIcon.setBackground(owner.getResources().getDrawable(R.drawable.athan_on));
                        test_azan="athan";
                    }else if (test_azan.equalsIgnoreCase(ArabicText.localize(owner.getResources().getString(R.string.notification)))) {
                        statusIcon.setBackground( owner.getResources().getDrawable(R.drawable.athan_notifications));
                        test_azan="notification";
                    }else{
                        statusIcon.setBackground(owner.getResources().getDrawable(R.drawable.athan_off));
                        test_azan="none";
                    }
                }else {
                    if (test_azan.equalsIgnoreCase(owner.getResources().getString(R.string.athan))) {
                        statusIcon.setBackground(owner.getResources().getDrawable(R.drawable.athan_on));
                        test_azan="athan";
                    }else if (test_azan.equalsIgnoreCase(owner.getResources().getString(R.string.notification))) {
                        statusIcon.setBackground( owner.getResources().getDrawable(R.drawable.athan_notifications));
                        test_azan="notification";
                    }else{
                        statusIcon.setBackground(owner.getResources().getDrawable(R.drawable.athan_off));
                        test_azan="none";
                    }
                }
                if(prayerKey.equalsIgnoreCase("fajr")) {
                    PrayerSettings.getInstance().fajrAthan=test_azan;
                }else if(prayerKey.equalsIgnoreCase("shorouk")) {
                    PrayerSettings.getInstance().shoroukAthan=test_azan;
                }else if(prayerKey.equalsIgnoreCase("duhr")) {
                    PrayerSettings.getInstance().duhrAthan=test_azan;
                }else if(prayerKey.equalsIgnoreCase("asr")) {
                    PrayerSettings.getInstance().asrAthan=test_azan;
                }else if(prayerKey.equalsIgnoreCase("maghrib")) {
                    PrayerSettings.getInstance().maghribAthan=test_azan;
                }else {
                    PrayerSettings.getInstance().ishaAthan=test_azan;
                }

                // If saving throws, scheduling is skipped and the exception message is shown as a
                // toast instead.
                try {
                    SettingsStore.getInstance().save(PrayerSettings.getInstance());
                    // The azan alarms follow the new mode at once.
                    AthanService.schedule(owner.getActivity());
                } catch (Exception ex) {
                    Toast.makeText(owner.getActivity().getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
        }
        // Any exception from the matching steps is caught and ignored above, so this dismissal
        // runs after every tap.
        owner.choiceDialog.dismiss();
    }
}
