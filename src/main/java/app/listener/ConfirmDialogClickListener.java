/*
 * Handles a dialog button press in one of four ways chosen by mode. Modes 0 and 1 leave a reading
 * screen: they show an interstitial ad, cancel that screen's download by downloadId and finish
 * with a fade. Mode 2 applies the city picked from a list on the SettingActivity reached through a
 * CountryLoadTask. The default mode empties the tasbih_data table and reopens
 * TasbheehistoryActivity.
 */
package app.listener;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import ads2.AdManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.ReadbookmarkActivity;
import com.dalteria.autoazanalarm.Screen.ReadquranActivity;
import com.dalteria.autoazanalarm.Screen.SettingActivity;
import com.dalteria.autoazanalarm.Screen.TasbheehistoryActivity;
import database.TasbihDatabaseHelper;
import download.Downloader;

/**
 * Dialog button handler. target must match mode: 0 takes a ReadbookmarkActivity, 1 a
 * ReadquranActivity, 2 a CountryLoadTask, and any other value a TasbheehistoryActivity. A mismatch
 * throws ClassCastException.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener
{
    public final int mode;
    public final Object target;

    public ConfirmDialogClickListener(int mode, Object target)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        switch (mode){
        case 0:
            ReadbookmarkActivity readbookmarkActivity = (ReadbookmarkActivity) target;
            // Mode 0 shows the shared AdManager.interstitialAd directly, and only when one is
            // loaded; mode 1 hands the decision to AdManager.showInterstitialAd.
            InterstitialAd interstitialAd1 = AdManager.interstitialAd;
            if (interstitialAd1 != null)
            {
                interstitialAd1.show(readbookmarkActivity);
            }
            Downloader.cancel(readbookmarkActivity.downloadId);
            readbookmarkActivity.finish();
            readbookmarkActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            break;
        case 1:
            ReadquranActivity readquranActivity = (ReadquranActivity) target;
            AdManager.showInterstitialAd(readquranActivity);
            Downloader.cancel(readquranActivity.downloadId);
            readquranActivity.finish();
            readquranActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            break;
        case 2:
            // Here i is the clicked item's index and is used to index settingNames, so this mode
            // is only valid on a list dialog whose items line up with that array.
            CountryLoadTask countryLoadTask = (CountryLoadTask) target;
            SettingActivity settingActivity = countryLoadTask.activity;
            settingActivity.counter = i;
            countryLoadTask.activity.cityId = countryLoadTask.activity.settingNames[i];
            TextView textView2 = countryLoadTask.activity.countryValue;
            textView2.setText(countryLoadTask.activity.cityId);
            countryLoadTask.activity.alertDialog.dismiss();
            // The counter, cityId and label are all set before loadSelectedCity runs, so it sees
            // the new selection.
            countryLoadTask.activity.loadSelectedCity();
            break;
        default:
            TasbheehistoryActivity tasbheehistoryActivity = (TasbheehistoryActivity) target;
            TasbihDatabaseHelper databaseHelper = new TasbihDatabaseHelper(tasbheehistoryActivity, 2);
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            // A null where clause makes SQLiteDatabase.delete remove every row in the table.
            db.delete("tasbih_data", null, null);
            db.close();
            // Finishing and then starting the activity's own intent reopens the screen, so it
            // loads the now-empty history.
            tasbheehistoryActivity.finish();
            tasbheehistoryActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            tasbheehistoryActivity.startActivity(tasbheehistoryActivity.getIntent());
            tasbheehistoryActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            break;
        }
    }
}
