/*
 * Tests the tasbih counter and its history against the tasbih_data table. Two helpers work on the
 * table directly: one reads the rounds back in id order and one inserts a round. The counter test
 * checks that reaching the target does not save and the next tap does. The history test seeds
 * three rounds, checks the totals, deletes one row through its dialog, then deletes all.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dalteria.autoazanalarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads2.AdManager;
import androidx.emoji2.text.p_2;
import database.TasbihDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class TasbihTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The saved rounds as "name:count", in insertion order. */
    private String rounds() {
        // Opened at version 2, the same version in save, so both helpers see the same schema.
        TasbihDatabaseHelper helper = new TasbihDatabaseHelper(app, 2);
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT tasbih_name, count FROM tasbih_data ORDER BY id", null);
        StringBuilder out = new StringBuilder();
        while (cursor.moveToNext()) {
            out.append(cursor.getString(0)).append(':').append(cursor.getLong(1)).append(' ');
        }
        cursor.close();
        helper.close();
        return out.toString().trim();
    }

    /**
     * Inserts one round with a fixed date_time, so rows differ only by name and count.
     */
    private void save(String name, long count) {
        TasbihDatabaseHelper helper = new TasbihDatabaseHelper(app, 2);
        ContentValues values = new ContentValues();
        values.put("tasbih_name", name);
        values.put("count", count);
        values.put("date_time", 1700000000000L);
        helper.getWritableDatabase().insert("tasbih_data", null, values);
        helper.close();
    }

    /** With the 33 tile of Subhanallah, taps 1..33 only count; tap 34 saves the round and restarts. */
    @Test
    public void roundIsSavedOnTheTapAfterTheTarget() {
        TasbheeActivity activity = Robolectric.buildActivity(TasbheeActivity.class).setup().get();
        // This tile sets the target to 33 for tasbhee1.
        activity.findViewById(R.id.tasbhee1_33).performClick();
        for (int i = 0; i < 33; i++) {
            activity.countLayout.performClick();
        }
        assertEquals("৩৩", activity.countShowText.getText().toString());
        // Reaching the target alone saves nothing.
        assertEquals("", rounds());

        // The 34th tap saves the round of 33 and restarts the count.
        activity.countLayout.performClick();
        assertEquals("tasbhee1:33", rounds());
        assertEquals("০", activity.countShowText.getText().toString());
    }

    /** The history lists the rounds with per-key and grand totals; a row can be deleted, then all. */
    @Test
    public void historyTotalsDeleteOneThenAll() {
        AdManager.defaultConfig = new p_2(app, 9, 0);
        AdManager.writeDefaultSettings();
        save("tasbhee1", 33);
        save("tasbhee2", 99);
        save("tasbhee1", 33);
        TasbheehistoryActivity activity = Robolectric.buildActivity(TasbheehistoryActivity.class).setup().get();
        assertEquals(3, activity.historyAdapter.getItemCount());
        // tasbhee1 total: 33 + 33 = 66.
        assertEquals("৬৬", activity.tasbhee1Text.getText().toString());
        // Grand total: 33 + 99 + 33 = 165.
        assertEquals("১৬৫ বার", activity.totalCountText.getText().toString());

        // measure(0, 0) passes UNSPECIFIED specs, so rows measure freely; the layout then creates
        // the view holder for position 0.
        activity.historyList.measure(0, 0);
        activity.historyList.layout(0, 0, 480, 800);
        activity.historyList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The oldest row, id order's first tasbhee1:33, was removed, so adapter position 0 is the
        // first inserted round.
        assertEquals("tasbhee2:99 tasbhee1:33", rounds());
        assertEquals(2, activity.historyAdapter.getItemCount());

        activity.deleteImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", rounds());
        // Deleting all rounds also finishes the history screen.
        assertTrue(activity.isFinishing());
    }
}
