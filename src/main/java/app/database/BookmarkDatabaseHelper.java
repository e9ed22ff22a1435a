/*
 * Stores PDF bookmarks in one SQLite table, favoriteTable, which onCreate builds from
 * createTableSql the first time the database file is opened. addBookmark writes one row per call
 * through a writable connection. Every column is TEXT, including the id and the page number. The
 * table has no key, so two calls with the same id leave two rows.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BookmarkDatabaseHelper extends SQLiteOpenHelper {

   public static final String FAVORITE_TABLE_NAME = "favoriteTable";
   public static final String BOOKMARK_ID = "id";
   public static final String PDF_TITLE = "pdf_title";
   public static final String PDF_TITLE_CUSTOM = "pdf_title_custom";

   public static final String PDF_LINK = "pdf_link";
   public static final String PDF_PAGE_NUMBER = "pdf_page_number";
   public static final String PDF_CUSTOM_TEXT = "custom_text";

   public static final String DATABASE_NAME = "bookmarkDB";
   public static final int DATABASE_VERSION = 1;

   /**
    * onCreate runs this only when the database file does not yet exist, so editing it does not
    * change a table that is already installed.
    */
   public static final String createTableSql =
           "CREATE TABLE " + FAVORITE_TABLE_NAME + "("

                   + BOOKMARK_ID + " TEXT," +
                   PDF_TITLE + " TEXT," +
                   PDF_TITLE_CUSTOM + " TEXT," +

                   PDF_CUSTOM_TEXT + " TEXT," +
                   PDF_PAGE_NUMBER + " TEXT," +

                   PDF_LINK + " TEXT)";


    public BookmarkDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Argument order differs from the column order: id is the fifth argument and page_number the
     * sixth, so callers must pass them in that order. The row id returned by insert is discarded.
     */
    public void addBookmark(String pdf_title, String pdf_title_custom, String link, String custom_text, String id, String page_number) {

        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(PDF_TITLE, pdf_title);
        values.put(PDF_TITLE_CUSTOM, pdf_title_custom);
        values.put(PDF_LINK, link);
        values.put(PDF_CUSTOM_TEXT, custom_text);
        values.put(BOOKMARK_ID, id);
        values.put(PDF_PAGE_NUMBER, page_number);

        db.insert(FAVORITE_TABLE_NAME, null, values);

    }

}
