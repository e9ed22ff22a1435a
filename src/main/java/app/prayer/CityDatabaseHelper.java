/*
 * Opens the bundled city database without letting SQLiteOpenHelper create or migrate it.
 * createDatabase copies the asset into place, then openDatabase opens that file read-only and
 * keeps the handle so that close can release it. createDatabase must run first, because
 * openDatabase only opens a path that already exists.
 */
package app.prayer;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The city database that ships as the asset cities.db: table sally with the columns _id (the
 * country), city, latitude and longitude (degrees times 10000) and timezone. createDatabase copies
 * the asset into the app's databases folder once; the database is only read.
 */
public class CityDatabaseHelper extends SQLiteOpenHelper {

    public static final String NAME = "cities.db";
    public final Context context;
    public SQLiteDatabase database;

    public CityDatabaseHelper(Context context) {
        super(context, NAME, null, 1);
        this.context = context;
    }

    /** Copies the asset database into place unless a copy is there already. */
    public void createDatabase() throws IOException {
        File file = context.getDatabasePath(NAME);
        // An existing file is kept as it is, so a newer asset never replaces a database that was
        // already copied.
        if (file.exists()) {
            return;
        }
        // On a fresh install the databases folder may not exist yet, and FileOutputStream would
        // fail without it.
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(NAME); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // The loop stops as soon as read returns 0 or less (-1 is end of stream). Each pass
            // writes exactly the n bytes just read.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    public SQLiteDatabase openDatabase() throws SQLException {
        // Opening by path skips getReadableDatabase, so onCreate and onUpgrade never run for this
        // file.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    @Override
    public synchronized void close() {
        // Closes the handle from openDatabase before the helper's own handle.
        if (database != null) {
            database.close();
        }
        super.close();
    }

    /** The tables come with the copied asset, whose user_version is already 1. */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
