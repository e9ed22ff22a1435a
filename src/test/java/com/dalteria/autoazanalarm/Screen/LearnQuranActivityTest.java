/*
 * Opens the Quran letter screen, lays out its letter grid, and taps the second letter. The test
 * checks that the dialog shows ب, that the player is set to Ba's raw sound, and that the play
 * button plays, pauses and plays again on a player that throws on illegal calls.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalteria.autoazanalarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import ads2.AdManager;
import androidx.emoji2.text.p_2;

@RunWith(RobolectricTestRunner.class)
public class LearnQuranActivityTest {

    /** Tapping the letter Ba opens its dialog, whose play button plays Ba's own sound, pauses it and plays it again. */
    @Test
    public void aTappedLetterOpensItsDialogAndPlaysItsSound() {
        Application app = RuntimeEnvironment.getApplication();
        // Written before the activity is built, so the screen opens with these ad settings in
        // place.
        AdManager.defaultConfig = new p_2(app, 9, 0);
        AdManager.writeDefaultSettings();
        // Every source reports 600 ms, so the raw letter sound can be opened.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600, 0));
        LearnQuranActivity activity = Robolectric.buildActivity(LearnQuranActivity.class,
                new Intent(app, LearnQuranActivity.class).putExtra("catName", "title")).setup().get();
        // The RecyclerView has no view holders until it is measured and laid out, and without them
        // findViewHolderForAdapterPosition returns null.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 480, 800);

        // Position 1 is Ba; position 0 would be the letter before it.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(activity.dialog.isShowing());
        assertEquals("\u0628", ((TextView) activity.dialog.findViewById(R.id.tvLetterArabic)).getText().toString());
        // Checks the sound by its raw resource id, R.raw.h2baa, so a letter paired with another
        // letter's sound fails here.
        assertEquals(R.raw.h2baa, shadowOf(activity.mediaPlayer).getSourceResId());
        View play = activity.dialog.findViewById(R.id.playQuranButton);
        // With EMULATE, any call the real player would refuse throws, for example start after a
        // stop without prepare.
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        play.performClick();
        play.performClick();
        assertTrue("plays again after a pause", activity.mediaPlayer.isPlaying());
    }
}
