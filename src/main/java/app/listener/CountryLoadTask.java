/*
 * Fills the country picker in SettingActivity from the bundled city database. onPreExecute shows
 * the wait dialog. doInBackground then reads the distinct _id values of table "sally" into the
 * activity's settingNames off the UI thread. Finally onPostExecute swaps the wait dialog for a
 * single-choice list of those names and closes the database.
 */
package app.listener;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.SettingActivity;

import java.io.IOException;

import app.prayer.CityDatabaseHelper;
import app.prayer.PrayerSettings;

public final class CountryLoadTask
extends AsyncTask<Void, Void, String[]> {
    public final SettingActivity activity;
    public final CityDatabaseHelper database;

    public CountryLoadTask(SettingActivity settingActivity, CityDatabaseHelper cityDatabaseHelper) {
        this.activity = settingActivity;
        this.database = cityDatabaseHelper;
    }

    @Override
    public final String[] doInBackground(Void... voids) {
        CityDatabaseHelper database = this.database;
        try {
            // An IOException from createDatabase is dropped, and the query below still runs on
            // whatever the helper then opens.
            database.createDatabase();
        }
        catch (IOException iOException) {
        }
        SQLiteDatabase readableDatabase = database.getReadableDatabase();
        database.openDatabase();
        // distinct is true, so a repeated _id is listed once, and only that one column is read as
        // the name.
        Cursor cursor = readableDatabase.query(true, "sally", new String[]{"_id"}, null, null, null, null, null, null);
        cursor.moveToFirst();
        SettingActivity settingActivity = this.activity;
        // The array is sized from the row count, so an empty result gives a zero-length list and
        // the loop below never runs.
        settingActivity.settingNames = new String[cursor.getCount()];
        cursor.moveToFirst();
        int n = 0;
        while (!cursor.isAfterLast()) {
            settingActivity.settingNames[n] = cursor.getString(0);
            ++n;
            cursor.moveToNext();
        }
        cursor.close();
        return settingActivity.settingNames;
    }

    @Override
    public final void onPostExecute(String[] names) {
        SettingActivity settingActivity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(settingActivity.activity, R.style.AlertDialogCustom);
        PrayerSettings.getInstance().getClass();
        builder.setTitle(settingActivity.getResources().getString(R.string.country));
        // counter marks the row shown as already checked. The list comes from the activity's
        // settingNames, the same array doInBackground returned, and picks go to
        // ConfirmDialogClickListener with action 2.
        builder.setSingleChoiceItems(settingActivity.settingNames, settingActivity.counter, new ConfirmDialogClickListener(2, this));
        settingActivity.alertDialog = builder.create();
        settingActivity.waitDialog.dismiss();
        settingActivity.alertDialog.show();
        this.database.close();
    }

    @Override
    public final void onPreExecute() {
        this.activity.waitDialog.show();
    }

    @Override
    public final void onProgressUpdate(Void... voids) {
    }
}
