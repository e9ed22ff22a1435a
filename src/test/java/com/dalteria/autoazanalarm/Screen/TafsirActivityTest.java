/*
 * Shows the tafsir of one verse from the Quran asset database, which is installed before the
 * screen starts. The activity hosts a platform fragment that lists the passages of the segment
 * containing the verse. The test lays out the fragment's list so its first row exists, then reads
 * the HTML that row's WebView was given.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dalteria.autoazanalarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.TafsirViewHolder;
import app.player.TafsirFragment;
import datasource.QuranCursorHolder;

@RunWith(RobolectricTestRunner.class)
public class TafsirActivityTest {

    /** A verse's tafsir lists every passage of the segment holding it, from the installed asset database. */
    @Test
    public void showsThePassagesOfTheVersesSegment() {
        Application app = RuntimeEnvironment.getApplication();
        // The asset database must be installed before the activity opens, since the tafsir is read
        // from it at setup.
        new QuranCursorHolder(app).insertData();
        // The extras a tapped verse row sends: Al-Fatiha, verse 3 (its segment is verses 1 to 7).
        Intent verse = new Intent(app, TafsirActivity.class).putExtra("surah_id", 1L).putExtra("verse_id", 3L);
        TafsirActivity activity = Robolectric.buildActivity(TafsirActivity.class, verse).setup().get();
        // Idling the main looper lets the fragment transaction commit, so the fragment can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();

        // The fragment is looked up in the platform fragment manager, not a support one.
        TafsirFragment tafsir = (TafsirFragment) activity.getFragmentManager().findFragmentById(R.id.main_container);
        // Seven items: one per verse of the 1 to 7 segment that holds verse 3.
        assertEquals(7, tafsir.adapter.getItemCount());
        // Without measure and layout the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        tafsir.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tafsir.recyclerView.layout(0, 0, 480, 800);
        TafsirViewHolder first = (TafsirViewHolder) tafsir.recyclerView.findViewHolderForAdapterPosition(0);
        String html = shadowOf(first.tafsirWebView).getLastLoadDataWithBaseURL().data;
        // The HTML is the assertion message, so a failure shows what was loaded.
        assertTrue(html, html.startsWith("<p><b>Bismillah.</b>"));
    }
}
