/*
 * Checks the word dialog that ClickHandler opens for a tapped Quran word. The test fills the word
 * database through QuranCursorHolder, builds an adapter over an empty word list, and reads the
 * dialog that each click shows. The first word must show a root and two parts, with the third part
 * hidden. The second word must hide the root while its first part stays visible.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dalteria.autoazanalarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.adapter.AyahWordAdapter;
import datasource.QuranCursorHolder;
import model.WordData;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {

    /**
     * Builds a word keyed by verse and by place in the verse; only these keys and the Arabic text
     * are set, with an empty translation.
     */
    private static WordData word(long ayah, long place, String arabic) {
        WordData word = new WordData();
        word.verseId = ayah;
        word.wordId = place;
        word.arabic = arabic;
        word.translation = "";
        return word;
    }

    /** A tapped word shows its root and its parts; a word with no root keeps the root hidden. */
    @Test
    public void wordDialogShowsTheRootAndPartsFromTheCorpus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The corpus is inserted before any click, since the dialog's root and parts are read from
        // it.
        new QuranCursorHolder(activity).insertData();
        AyahWordAdapter adapter = new AyahWordAdapter(new ArrayList<>(), activity, 1);

        new ClickHandler(6, adapter, word(1, 1, "بِسۡمِ")).onClick(null);
        // getLatestDialog returns the dialog shown last, so each set of reads follows its own
        // click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("س م و", ((TextView) dialog.findViewById(R.id.rootArabicTextView)).getText().toString());
        assertEquals("بِ", ((TextView) dialog.findViewById(R.id.arabic1TextView)).getText().toString());
        assertEquals("سْمِ", ((TextView) dialog.findViewById(R.id.arabic2TextView)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.arabic3TextView).getVisibility());

        new ClickHandler(6, adapter, word(2, 1, "ٱلۡحَمۡدُ")).onClick(null);
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, second.findViewById(R.id.rootArabicTextView).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.arabic1TextView).getVisibility());
    }
}
