/*
 * Manages a quiz database of categories and questions, which is either built and seeded in
 * onCreate or replaced wholesale by copying a prepared file from the app assets. getInstance hands
 * out one shared helper built on the application context. onConfigure turns on foreign keys for
 * each connection, so the questions table's category_id reference and its cascade delete are
 * enforced. The public database field holds the connection that onCreate or clearQuizData last
 * used. clearQuizData empties both tables and resets their id counters, while onUpgrade drops and
 * rebuilds them with the seed rows.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class QuizDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "quiz_db.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Filled lazily by getInstance; the constructor is public, so other instances can still exist
     * beside this one.
     */
    public static QuizDatabaseHelper instance;

    public SQLiteDatabase database;

    public final Context context;
    public QuizDatabaseHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * synchronized so that two threads calling at once cannot both see null and build two helpers.
     * The application context is stored rather than the caller's, so the held helper does not keep
     * an Activity alive; only the first call's context is ever used.
     */
    public static synchronized QuizDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new QuizDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // This runs before onCreate and on every open, so the FOREIGN KEY clause and ON DELETE
        // CASCADE in quiz_questions take effect; SQLite leaves them off by default.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        database = db;
        final String SQL_CREATE_CATEGORIES_TABLE = "CREATE TABLE " +
                "quiz_categories" + "( " +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name" + " TEXT )";

        final String SQL_CREATE_QUESTIONS_TABLE = "CREATE TABLE " +
                "quiz_questions" + " ( " +
                "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "question" + " TEXT, " +
                "option1" + " TEXT, " +
                "option2" + " TEXT, " +
                "option3" + " TEXT, " +
                "answer_nr" + " INTEGER, " +
                "difficulty" + " TEXT, " +
                "category_id" + " INTEGER, " +
                "FOREIGN KEY(" + "category_id" + ") REFERENCES " +
                "quiz_categories" + "(" + "_id" + ")" +
                "ON DELETE CASCADE" + ")";

        // Categories are created first because quiz_questions refers to quiz_categories.
        db.execSQL(SQL_CREATE_CATEGORIES_TABLE);
        db.execSQL(SQL_CREATE_QUESTIONS_TABLE);

        // In a fresh table, AUTOINCREMENT gives _id 1, 2 and 3 to these three inserts in order,
        // and the seed questions' category_id values rely on that; for example, cv1 with
        // category_id 1 belongs to the first category.
        ContentValues category1 = new ContentValues();
        category1.put("name", "ইসলামিক ইতিহাস");
        database.insert("quiz_categories", null, category1);

        ContentValues category2 = new ContentValues();
        category2.put("name", "নবী ও রাসূল");
        database.insert("quiz_categories", null, category2);



        ContentValues category3 = new ContentValues();
        category3.put("name", "ঈমান");
        database.insert("quiz_categories", null, category3);

        // answer_nr is the 1-based index of the correct option: here 1 picks option1, "A", as the
        // question text states.
        ContentValues cv1 = new ContentValues();
        cv1.put("question", "Programming, Easy: A is correct");
        cv1.put("option1", "A");
        cv1.put("option2", "B");
        cv1.put("option3", "C");
        cv1.put("answer_nr", 1);
        cv1.put("difficulty", "Easy");
        cv1.put("category_id", 1);
        database.insert("quiz_questions", null, cv1);

        ContentValues cv2 = new ContentValues();
        cv2.put("question", "Geography, Medium: B is correct");
        cv2.put("option1", "A");
        cv2.put("option2", "B");
        cv2.put("option3", "C");
        cv2.put("answer_nr", 2);
        cv2.put("difficulty", "Medium");
        cv2.put("category_id", 2);
        database.insert("quiz_questions", null, cv2);

        ContentValues cv3 = new ContentValues();
        cv3.put("question", "Math, Hard: C is correct");
        cv3.put("option1", "A");
        cv3.put("option2", "B");
        cv3.put("option3", "C");
        cv3.put("answer_nr", 3);
        cv3.put("difficulty", "Hard");
        cv3.put("category_id", 3);
        database.insert("quiz_questions", null, cv3);

        ContentValues cv4 = new ContentValues();
        cv4.put("question", "Math, Easy: A is correct");
        cv4.put("option1", "A");
        cv4.put("option2", "B");
        cv4.put("option3", "C");
        cv4.put("answer_nr", 1);
        cv4.put("difficulty", "Easy");
        cv4.put("category_id", 3);
        database.insert("quiz_questions", null, cv4);

        ContentValues cv5 = new ContentValues();
        cv5.put("question", "Non existing, Easy: A is correct");
        cv5.put("option1", "A");
        cv5.put("option2", "B");
        cv5.put("option3", "C");
        cv5.put("answer_nr", 1);
        cv5.put("difficulty", "Easy");
        cv5.put("category_id", 4);
        database.insert("quiz_questions", null, cv5);

        ContentValues cv6 = new ContentValues();
        cv6.put("question", "Non existing, Medium: B is correct");
        cv6.put("option1", "A");
        cv6.put("option2", "B");
        cv6.put("option3", "C");
        cv6.put("answer_nr", 2);
        cv6.put("difficulty", "Medium");
        cv6.put("category_id", 5);
        database.insert("quiz_questions", null, cv6);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This runs only when DATABASE_VERSION is raised above the stored version. Every row,
        // including rows added at run time, is lost and replaced by the seed rows from onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + "quiz_categories");
        db.execSQL("DROP TABLE IF EXISTS " + "quiz_questions");
        onCreate(db);
    }

    /**
     * Overwrites the database file with the copy bundled in the assets. The open connection is
     * closed first, so the file is not replaced under it; the next get...Database opens the copy.
     */
    public void copyDatabaseFromAssets() {
        close();
        try {
            AssetManager assetManager = context.getAssets();
            InputStream in = assetManager.open("quiz_db.db");

            // The target is the path for the helper's own database name, and FileOutputStream
            // truncates any existing file there before writing.
            String outFileName = context.getDatabasePath("quiz_db.db").getPath();
            OutputStream out = new FileOutputStream(outFileName);

            // The copy moves 1 KB at a time. read returns -1 at the end of the stream, which ends
            // the loop, and write uses length so that a short last chunk is written exactly.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }

            out.flush();
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void clearQuizData() {
        // Opens a writable connection, creating or upgrading the database if needed, and keeps it
        // in the database field.
        database = this.getWritableDatabase();
        database.execSQL("DELETE FROM " + "quiz_questions");
        database.execSQL("DELETE FROM " + "quiz_categories");
        // Deleting the sqlite_sequence rows resets the AUTOINCREMENT counters, so the next
        // question or category inserted gets _id 1 again instead of continuing after the deleted
        // ids.
        database.execSQL("DELETE FROM sqlite_sequence WHERE name='" + "quiz_questions" + "'");
        database.execSQL("DELETE FROM sqlite_sequence WHERE name='" + "quiz_categories" + "'");
    }
}
