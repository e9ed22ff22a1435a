/*
 * Drives the hadith, dua and Allah-name list screens under Robolectric. Each test opens a list,
 * types a search through the screen's query listener, waits in row for the asynchronous filter to
 * settle, and taps a bound row. The test then checks the details intent, the share chooser, the
 * clipboard or the name dialog that the tap produces. The before-method sets the same ad values as
 * ContentScreensTest, so the two lists of keys must be kept in step.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import androidx.emoji2.text.p_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.listener.HadisSearchListener;
import app.listener.RvitemSearchListener;

@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {

    /** The ad switches as the app's first settings fetch leaves them: every ad off. */
    @Before
    public void adsOff() {
        // The nine ad keys and their values must match those in ContentScreensTest; a new ad key
        // would need adding to both.
        p_2 settings = new p_2(RuntimeEnvironment.getApplication(), 9, 0);
        for (String key : new String[]{"show_banner_ads", "show_facebook_banner", "show_custom_banner",
                "show_inter_ads", "show_facebook_inter", "show_admob_native_ad", "show_custom_native_ad",
                "show_slider_ad_tx", "show_slider_ad_img"}) {
            settings.g(key, "0");
        }
        // This is the only key given a value other than 0.
        settings.g("ad_load_after_click", "3");
    }

    /** A searched hadith opens in the details screen, whose share and copy send the same text. */
    @Test
    public void aFoundHadithOpensItsDetailsToShareAndCopy() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // catName must be the hadith string resource; any other category gives an empty list, as
        // the next test shows.
        HadisitemActivity list = Robolectric.buildActivity(HadisitemActivity.class,
                new Intent(app, HadisitemActivity.class).putExtra("catName", app.getString(R.string.hadith))).setup().get();
        // This search leaves exactly one row, so row waits for a count of 1 and taps position 0.
        new HadisSearchListener(list).onQueryTextChange("পবিত্রতা");
        row(list.recyclerView, 1, 0).performClick();

        Intent details = shadowOf(list).getNextStartedActivity();
        // Hadith items carry none as their Arabic text.
        assertEquals("none", details.getStringExtra("itemArb"));
        assertEquals("পবিত্রতা ঈমানের অর্ধেক।", details.getStringExtra("itemName"));
        RvitemdetailsActivity screen = Robolectric.buildActivity(RvitemdetailsActivity.class, details).setup().get();
        // The title carries the hadith's own number, ২, while the tapped row sat at filtered
        // position 0.
        assertEquals("হাদিস নং - ২", screen.getSupportActionBar().getTitle());

        screen.btnShare.performClick();
        // Share starts a chooser, so the text is read from the real share intent wrapped in its
        // EXTRA_INTENT.
        String shared = shadowOf(screen).getNextStartedActivity()
                .<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is also the assertion's failure message, so a mismatch prints what was
        // actually shared.
        assertTrue(shared, shared.startsWith("পবিত্রতা ঈমানের অর্ধেক।\n\n{ বর্ণনাকারী: }"));
        screen.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy must place exactly the shared string on the clipboard.
        assertEquals(shared, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A list opened with a category that has no list of its own opens empty. */
    @Test
    public void aListOfAnotherCategoryOpensEmpty() {
        Context app = RuntimeEnvironment.getApplication();
        // The hadith screen given the dua category, and below the dua screen given the hadith
        // category, each fill no rows.
        HadisitemActivity hadith = Robolectric.buildActivity(HadisitemActivity.class,
                new Intent(app, HadisitemActivity.class).putExtra("catName", app.getString(R.string.dua))).setup().get();
        assertEquals(0, hadith.adapter.getItemCount());
        RvitemActivity dua = Robolectric.buildActivity(RvitemActivity.class,
                new Intent(app, RvitemActivity.class).putExtra("catName", app.getString(R.string.hadith))).setup().get();
        assertEquals(0, dua.myAdapter.getItemCount());
    }

    /** A searched dua opens with its own Arabic text. */
    @Test
    public void aFoundDuaOpensWithItsArabicText() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RvitemActivity list = Robolectric.buildActivity(RvitemActivity.class,
                new Intent(app, RvitemActivity.class).putExtra("catName", app.getString(R.string.dua))).setup().get();
        // This search leaves two rows, and the tap on position 1 opens the after-eating dua.
        new RvitemSearchListener(list).onQueryTextChange("খাওয়ার");
        row(list.recyclerView, 2, 1).performClick();

        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals("খাওয়ার শেষের দোয়া", details.getStringExtra("itemName"));
        assertTrue(details.getStringExtra("itemArb").startsWith("اَلْحَمْدُ لِلّٰهِ الَّذِيْ أَطْعَمَنِيْ"));
    }

    /** A searched name opens its dialog: play pauses and plays again, copy takes that name. */
    @Test
    public void aFoundNameOpensItsDialogWithRecitationAndCopy() throws Exception {
        // Every source reports 600 ms for the name's recitation.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        AllahnameActivity list = Robolectric.buildActivity(AllahnameActivity.class).setup().get();
        // The Allah-name screen is its own query listener, so the search text is passed straight
        // to it.
        list.onQueryTextChange("মালিক");
        row(list.recyclerView, 1, 0).performClick();

        Dialog dialog = list.dialog;
        assertTrue(dialog.isShowing());
        View play = dialog.findViewById(R.id.btnPlayName);
        // With EMULATE, a call in a wrong player state throws, so a pause followed by play must
        // follow legal transitions to pass.
        shadowOf(list.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        play.performClick();
        assertTrue(list.mediaPlayer.isPlaying());
        // The second tap pauses and the third must resume; the assertion message names that case.
        play.performClick();
        play.performClick();
        assertTrue("plays again after a pause", list.mediaPlayer.isPlaying());

        dialog.findViewById(R.id.btnCopyName).performClick();
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text holds the name's pronunciation line, not just its Arabic.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("উচ্চারণ: আল-মালিক"));
        dialog.findViewById(R.id.btnCloseName).performClick();
        assertTrue(!dialog.isShowing());
    }

    /** Waits for the list's filter to leave count rows, lays the list out and returns row pos. */
    private static View row(RecyclerView list, int count, int pos) throws InterruptedException {
        // Filter results arrive on the main looper after background work, so the loop sleeps and
        // idles up to 200 times, about two seconds in all, until the adapter holds count rows.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
        // A RecyclerView binds no view holders until it is measured and laid out; 480 by 800 fixed
        // pixels is enough for the rows used here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // This returns null if pos has not been laid out, so pos must fit within the first
        // screenful.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }
}
