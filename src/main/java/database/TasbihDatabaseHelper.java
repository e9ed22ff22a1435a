/*
 * Owns the tasbihDB SQLite file, using a version chosen by the caller. The helper creates
 * tasbih_data on first open and runs the same statement again on any version rise. getTotalCount
 * then sums the saved counts for one tasbih key.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The tasbih history: one row per saved round in tasbih_data, with the tasbih key (tasbhee1 to
 * tasbhee4), the count of the round and the time it was saved in epoch milliseconds.
 */
public final class TasbihDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "tasbihDB";

    /**
     * IF NOT EXISTS lets the statement run again without error, which onUpgrade relies on.
     */
    public static final String createTableSql = "CREATE TABLE IF NOT EXISTS tasbih_data("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "tasbih_name TEXT,"
            + "count INTEGER,"
            + "date_time INTEGER)";

    public TasbihDatabaseHelper(Context context, int version) {
        super(context, DATABASE_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    /**
     * The table is only created when missing, so the saved rounds survive an upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /**
     * Sums the counts of every round saved under tasbihName; 0 when there is none.
     */
    public long getTotalCount(String tasbihName) {
        SQLiteDatabase db = getReadableDatabase();
        // A bound argument, so a name containing quotes still matches exactly.
        Cursor cursor = db.rawQuery("SELECT SUM(count) FROM tasbih_data WHERE tasbih_name = ?", new String[]{tasbihName});
        long total = 0;
        // SUM always yields exactly one row, holding NULL when nothing matches; rounds of 33 and
        // 100 under one key give 133.
        if (cursor.moveToFirst()) {
            total = cursor.getLong(0);
        }
        // Only the cursor is closed; the database stays open, held by the helper for later calls.
        cursor.close();
        return total;
    }
}
