/*
 * Wraps AssetDatabaseHelper for the word-by-word readers. loadSurahs opens the installed copy,
 * reads every surah_name row into a SurahItem, then closes both cursor and database. insertData
 * copies the asset over that copy. The static cursors are shared by every instance and outlive it;
 * after loadSurahs, surahCursor holds a closed cursor rather than null.
 */
package datasource;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import app.model.SurahItem;
import database.AssetDatabaseHelper;

/**
 * Reads the word-by-word Quran database. The readers keep their open query here: the surah list in
 * surahCursor, a tafsir in tafsirCursor, a surah's words and ayahs in wordCursor and verseCursor,
 * a word's grammar in cursor.
 */
public final class QuranCursorHolder {
    /**
     * Static, so each slot holds the latest query stored by whichever reader set it, across all
     * instances.
     */
    public static Cursor surahCursor;
    public static Cursor tafsirCursor;
    public static Cursor wordCursor;
    public static Cursor verseCursor;
    public static Cursor cursor;

    public final AssetDatabaseHelper assetHelper;

    public QuranCursorHolder(Context context) {
        assetHelper = new AssetDatabaseHelper(context);
    }

    /** The surahs with their English names, in order. */
    public ArrayList<SurahItem> loadSurahs() {
        ArrayList<SurahItem> surahs = new ArrayList<>();
        // Opens a new read-only connection on each call; it throws if the database was never
        // installed.
        SQLiteDatabase db = assetHelper.openDatabase();
        // No ORDER BY: the list follows the order in which SQLite returns the rows.
        surahCursor = db.rawQuery("SELECT surah_name._id,surah_name.name_arabic,surah_name.name_english,surah_name.ayah_number FROM surah_name", null);
        // On an empty table, isAfterLast is already true here, so an empty list comes back.
        surahCursor.moveToFirst();
        while (!surahCursor.isAfterLast()) {
            SurahItem surah = new SurahItem();
            // getColumnIndex returns -1 for an unknown column name, and reading index -1 throws.
            surah.id = surahCursor.getLong(surahCursor.getColumnIndex("_id"));
            surah.nameArabic = surahCursor.getString(surahCursor.getColumnIndex("name_arabic"));
            surah.translation = surahCursor.getString(surahCursor.getColumnIndex("name_english"));
            surah.ayahNumber = surahCursor.getLong(surahCursor.getColumnIndex("ayah_number"));
            surahs.add(surah);
            surahCursor.moveToNext();
        }
        surahCursor.close();
        db.close();
        return surahs;
    }

    /**
     * Installs the database that ships with the app, or puts it back over an older one. Runs off the
     * main thread; a failure is logged and leaves the database as it was.
     */
    public void insertData() {
        try {
            assetHelper.install();
        } catch (IOException e) {
            // Only logged, so the caller cannot tell a failed install from a finished one.
            Log.e("QuranCursorHolder", "Cannot install the Quran database", e);
        }
    }
}
