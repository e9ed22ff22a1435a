/*
 * Drives the bookmark screen against its real SQLite helper. The test stores one bookmark, opens
 * the screen, and works the row's dialog through BookmarkItemClickListener, first to rename and
 * then to delete. Each step is checked both in the activity's list and in favoriteTable.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.database.Cursor;
import android.widget.EditText;

import com.dalteria.autoazanalarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads2.AdManager;
import androidx.emoji2.text.p_2;
import app.database.BookmarkDatabaseHelper;
import app.listener.BookmarkItemClickListener;
import model.BookmarkItem;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

    /** A bookmark saved by the reader is listed, renamed through its dialog, then deleted. */
    @Test
    public void listsRenamesAndDeletesABookmark() {
        // The ad switches that the splash writes before any screen opens.
        AdManager.defaultConfig = new p_2(RuntimeEnvironment.getApplication(), 9, 0);
        AdManager.writeDefaultSettings();
        BookmarkDatabaseHelper helper = new BookmarkDatabaseHelper(RuntimeEnvironment.getApplication());
        // The fifth argument, Saudi Quran10, is the value matched by the id column in the rename
        // query below.
        helper.addBookmark("Saudi Quran", "Page ten", "http://127.0.0.1/q.pdf", "Saudi Quran", "Saudi Quran10", "12");
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        // The adapter must already hold the stored row, so the screen loads the table while it is
        // being set up.
        assertEquals(1, activity.adapter.getItemCount());

        // The row's options dialog (errorDialog), then "rename" and the new name.
        activity.errorDialog = new Dialog(activity);
        // The arguments pick row 0 and option 0, which leads to the rename dialog in exitDialog;
        // onClick gets no view, and this path does not need one.
        new BookmarkItemClickListener(activity, 0, 0).onClick(null);
        ((EditText) activity.exitDialog.findViewById(R.id.edtBookmark)).setText("Sura Yasin");
        activity.exitDialog.findViewById(R.id.btnAddbookmark).performClick();
        // The in-memory bookmarks list shows the new title without the screen being reloaded.
        assertEquals("Sura Yasin", ((BookmarkItem) activity.bookmarks.get(0)).title);
        // The new name is stored in pdf_title_custom, found by the same id that was passed when
        // the bookmark was added.
        Cursor renamed = helper.getReadableDatabase().rawQuery("SELECT pdf_title_custom FROM favoriteTable WHERE id=?", new String[] {"Saudi Quran10"});
        renamed.moveToFirst();
        assertEquals("Sura Yasin", renamed.getString(0));
        renamed.close();

        activity.errorDialog = new Dialog(activity);
        // Option 1 on the same row deletes it; the checks then show that both the list and the
        // table are empty.
        new BookmarkItemClickListener(activity, 0, 1).onClick(null);
        assertEquals(0, activity.bookmarks.size());
        Cursor left = helper.getReadableDatabase().rawQuery("SELECT * FROM favoriteTable", null);
        assertEquals(0, left.getCount());
        left.close();
    }
}
