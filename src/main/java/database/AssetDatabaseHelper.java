/*
 * Copies the bundled quran_word.db asset into the app's database folder and opens that copy
 * read-only. install must have completed once before openDatabase can succeed.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The word-by-word Quran database: the asset quran_word.db, installed among the app's databases
 * under the same name, where the readers open it.
 */
public final class AssetDatabaseHelper {
    public static final String DATABASE_NAME = "quran_word.db";

    public final Context context;

    public AssetDatabaseHelper(Context context) {
        this.context = context;
    }

    /** Opens the installed database for reading; the caller closes it. */
    public SQLiteDatabase openDatabase() {
        // Read-only, so readers cannot change the copy; it throws SQLiteException when no
        // installed file exists.
        return SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    /** Writes the asset over the installed database. */
    public void install() throws IOException {
        File target = context.getDatabasePath(DATABASE_NAME);
        // The databases folder may not exist before the first database is made; mkdirs just
        // returns false when it already does.
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }
}
