/*
 * Runs QuranCursorHolder's first-use path on the Robolectric application: insertData installs the
 * word database, then loadSurahs must list all 114 surahs and the bywords table must hold the word
 * rows of surah 1.
 */
package datasource;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.model.SurahItem;

@RunWith(RobolectricTestRunner.class)
public class QuranCursorHolderTest {

    /** The word-by-word reader's first run installs the database, then lists the surahs from it. */
    @Test
    public void installsTheWordDatabaseAndListsTheSurahs() {
        QuranCursorHolder holder = new QuranCursorHolder(RuntimeEnvironment.getApplication());
        holder.insertData();

        ArrayList<SurahItem> surahs = holder.loadSurahs();
        assertEquals(114, surahs.size());
        assertEquals("Al-Fatihah", surahs.get(0).translation);
        assertEquals(7, surahs.get(0).ayahNumber);

        // The words of Al-Fatiha 1:1 as AyahWordFragment queries them, in verse order.
        SQLiteDatabase db = holder.assetHelper.openDatabase();
        // The filter is on surah_id alone, so 29 counts the word rows of every verse of surah 1,
        // while only the first row is checked against verse 1.
        Cursor words = db.rawQuery("SELECT bywords.verse_id,bywords.words_ar,bywords.translate_bn FROM bywords where bywords.surah_id = 1", null);
        words.moveToFirst();
        assertEquals(1, words.getLong(0));
        assertEquals("নামে", words.getString(2));
        assertEquals(29, words.getCount());
        words.close();
        db.close();
    }
}
