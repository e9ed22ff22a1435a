/*
 * Exercises the surah list and the surah detail screen together. The list's filter narrows the 114
 * surahs by a name query, and a click on the first filtered row starts the detail screen. The
 * started intent carries the surah's asset file name, and the test builds the detail screen from
 * that intent. It then binds the first ayah row by hand to check the text the row displays.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.AyahViewHolder;
import app.listener.ItemClickListener;
import app.model.AyahItem;

@RunWith(RobolectricTestRunner.class)
public class QuranActivityTest {

    /** Searching the surah list by name, then opening the surah shows its ayahs from its asset file. */
    @Test
    public void searchFindsASurahThatOpensWithItsAyahs() throws Exception {
        QuranActivity activity = Robolectric.buildActivity(QuranActivity.class).setup().get();
        // All 114 surahs are listed before any filtering.
        assertEquals(114, activity.adapter.getItemCount());
        activity.adapter.filter.filter("ইখলাস");
        // The filter works off the main thread and posts its results back, so the loop sleeps and
        // idles the main looper for up to 200 × 10 ms until the one match arrives.
        for (int i = 0; i < 200 && activity.adapter.getItemCount() != 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, activity.adapter.getItemCount());

        // Position 0 refers to the filtered list: the surah opened is the one matching the query,
        // ar_112.json, not the first surah of the full list.
        new ItemClickListener(13, activity).onItemClick(0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("ar_112.json", opened.getStringExtra("SURAARABIC"));

        QuranDetailsActivity details = Robolectric.buildActivity(QuranDetailsActivity.class, opened).setup().get();
        AyahItem first = (AyahItem) details.ayats.get(0);
        assertEquals("\u09e7", first.ayahNumber);
        assertEquals("Qul huwa Allahu ahadun", first.pronunciation);
        // Creating a holder with the recycler as parent and binding position 0 checks the row
        // views directly, without laying out the list.
        AyahViewHolder row = (AyahViewHolder) details.adapter.onCreateViewHolder(details.recyclerView, 0);
        details.adapter.onBindViewHolder(row, 0);
        assertEquals("Qul huwa Allahu ahadun", row.pronunciationView.getText().toString());
        assertEquals("বলুন, তিনি আল্লাহ, এক", row.translationView.getText().toString());
    }
}
