/*
 * Exercises the app's audio screens under Robolectric with the network reported off, so recordings
 * come only from files the tests put in the cache directory or from raw resources. setUp makes
 * every media source report 4000 ms. cache and cachePartial place a recording under the english_
 * prefix, and cachePartial also makes opening that recording throw. Each test builds a screen,
 * taps its play controls, then takes the activity through pause, stop and destroy. assertReleased
 * then confirms that each player reached END, while other checks confirm that only one recording
 * plays at a time.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.dalteria.autoazanalarm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import ads2.AdManager;
import androidx.emoji2.text.p_2;
import app.listener.KalemaDownloadListener;
import app.player.AyahWordFragment;
import datasource.QuranCursorHolder;

@RunWith(RobolectricTestRunner.class)
public class AudioScreensTest {
    /**
     * Robolectric gives each test a fresh application, so cache files and registered media
     * exceptions do not carry the same objects across tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Offline: no network is reported, so nothing is fetched.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // With no default network and no active network info, the screens' connectivity checks see
        // no connection, which is what makes the offline toasts below appear.
        network.setDefaultNetworkActive(false);
        network.setActiveNetworkInfo(null);
        // Runs before any activity is built, so every screen in this class opens with these ad
        // settings already written.
        AdManager.defaultConfig = new p_2(app, 9, 0);
        AdManager.writeDefaultSettings();
        // Every data source, whether a cached file or a raw resource, reports a 4000 ms duration
        // and no preparation delay; that duration is where the 0:04 labels below come from (4000
        // ms is 4 s, shown as 0:04).
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    private void cache(String name) throws Exception {
        // The screens look for a recording as english_ plus its file name in the cache directory;
        // createNewFile returns false if the file already exists, so caching the same name twice
        // in one test fails here.
        assertTrue(new File(app.getCacheDir(), "english_" + name).createNewFile());
    }

    /** A cached file that the player can't open, as one cut short. */
    private void cachePartial(String name) throws Exception {
        cache(name);
        // Registers an IOException for this exact path, so a player given this file throws from
        // setDataSource, while the file itself still exists and the screen believes it is cached.
        ShadowMediaPlayer.addException(DataSource.toDataSource(new File(app.getCacheDir(), "english_" + name).getPath()), new IOException("partial"));
    }

    private static void assertReleased(MediaPlayer player) {
        // A player reaches END only after release(), so a player that was merely stopped or paused
        // fails this check.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    /** The kalemas' texts come from raw/kalema; cached or just downloaded recordings play one at a time; offline asks for a connection; leaving releases the players. */
    @Test
    public void kalemaTextsAndRecordings() throws Exception {
        cache("ktaiyaba.mp3");
        // setup() runs create, start and resume, so the screen has already read its texts and
        // checked the cache before any tap.
        ActivityController<KalemaActivity> screen = Robolectric.buildActivity(KalemaActivity.class).setup();
        KalemaActivity activity = screen.get();
        assertEquals("৭. ঈমানে মুফাসসাল", activity.sub7Title.getText().toString());
        assertTrue(activity.sub1Text1.getText().toString().startsWith("لَا إِلٰهَ"));
        // A heading click shows its expandable panel; only panel 3 is checked here.
        activity.sub3Title.performClick();
        assertEquals(View.VISIBLE, activity.expandablePanel3.getVisibility());

        // ktaiyaba.mp3 is cached, so slot 1 plays at once without needing the network.
        activity.playButton1.performClick();
        assertTrue(activity.player1.isPlaying());

        cache("kalema_tawheed.mp3");
        // With kalema_tawheed.mp3 now cached, the listener is called directly; the next assertion
        // shows that slot 3 then reports the 4000 ms duration from setUp as 0:04.
        new KalemaDownloadListener(activity, 5).e();
        assertEquals("0:04", activity.duration3.getText().toString());
        activity.playButton3.performClick();
        assertTrue(activity.player3.isPlaying());
        // Starting slot 3 must have stopped slot 1; this is the rule that only one recording plays
        // at a time.
        assertFalse(activity.player1.isPlaying());
        // Back to slot 1: the other slot stops, only one recording plays.
        activity.playButton1.performClick();
        assertTrue(activity.player1.isPlaying());
        assertFalse(activity.player3.isPlaying());

        // Slot 4 has no cached file and the network is off, so the tap only shows a toast.
        activity.playButton4.performClick();
        assertEquals("Please turn on internet connection", ShadowToast.getTextOfLatestToast());

        // Leaving the screen releases its players.
        screen.pause().stop().destroy();
        // Both players that were created must be released; slot 4 never got one.
        assertReleased(activity.player1);
        assertReleased(activity.player3);
    }

    /** A cached recording that can't be played leaves its screen open, with no player for it. */
    @Test
    public void aPartialRecordingLeavesTheScreensOpen() throws Exception {
        // kshahadat.mp3 is slot 2's file; the registered exception makes opening it fail.
        cachePartial("kshahadat.mp3");
        KalemaActivity kalema = Robolectric.buildActivity(KalemaActivity.class).setup().get();
        kalema.playButton2.performClick();
        // A failed open leaves the field null rather than holding a broken player, and the click
        // must not crash the screen.
        assertNull(kalema.player2);

        cachePartial("ayatul_kursi.mp3");
        AyatulkursiActivity kursi = Robolectric.buildActivity(AyatulkursiActivity.class).setup().get();
        kursi.playButton.performClick();
        assertNull(kursi.mediaPlayer);

        cachePartial("112-al-ikhlas.mp3");
        // The intent carries the surah's Bengali name, its Arabic JSON and its recording's file
        // name, which is the one cached above.
        QuranDetailsActivity surah = Robolectric.buildActivity(QuranDetailsActivity.class, surah()).setup().get();
        surah.playFab.performClick();
        // Closing the player panel after the failed open is the path that must also leave no
        // player behind.
        surah.closePlayerImage.performClick();
        assertNull(surah.mediaPlayer);
    }

    /**
     * Builds the shared intent for surah 112; its fileName must match the name passed to cache or
     * cachePartial for the screen to find the recording.
     */
    private Intent surah() {
        return new Intent(app, QuranDetailsActivity.class).putExtra("SURANAME", "আল ইখলাস")
                .putExtra("SURAARABIC", "ar_112.json").putExtra("fileName", "112-al-ikhlas.mp3");
    }

    /** A surah's recording is released when its screen goes, paused or playing, and no progress tick reads it after. */
    @Test
    public void surahRecordingIsReleasedWithItsScreen() throws Exception {
        cache("112-al-ikhlas.mp3");
        ActivityController<QuranDetailsActivity> paused = Robolectric.buildActivity(QuranDetailsActivity.class, surah()).setup();
        // The first tap opens the player and starts playback, and the second tap on playButton
        // pauses it, so the release below is tested from a paused state.
        paused.get().playFab.performClick();
        paused.get().playButton.performClick();
        assertFalse(paused.get().mediaPlayer.isPlaying());
        // Back is pressed before the lifecycle calls, so release must hold whether back or destroy
        // comes first.
        paused.get().onBackPressed();
        paused.pause().stop().destroy();
        assertReleased(paused.get().mediaPlayer);

        ActivityController<QuranDetailsActivity> playing = Robolectric.buildActivity(QuranDetailsActivity.class, surah()).setup();
        playing.get().playFab.performClick();
        MediaPlayer player = playing.get().mediaPlayer;
        assertTrue(player.isPlaying());
        // As on a phone, a call on a released player throws.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        playing.pause().stop().destroy();
        // Runs two seconds of posted main-looper work after destroy, which gives any progress tick
        // still scheduled a chance to fire against the released player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertReleased(player);
    }

    /** Azan and ikamot texts come from raw/azan_ikamot; the azan and the dua play from raw, one at a time, and are released with the screen. */
    @Test
    public void azanAndDuaPlayOneAtATime() {
        // No cache is needed here because the azan and the dua play from raw resources.
        ActivityController<AzanikamotActivity> screen = Robolectric.buildActivity(AzanikamotActivity.class).setup();
        AzanikamotActivity activity = screen.get();
        assertEquals("ইকামত", activity.sub2Title.getText().toString());
        assertEquals("উচ্চারণ: আল্লাহু আকবার", activity.verseText2.getText().toString());
        // The azan's 4000 ms duration from setUp is shown as 0:04 before anything is played.
        assertEquals("0:04", activity.azanDurationText.getText().toString());

        activity.playAzanButton.performClick();
        assertTrue(activity.azanPlayer.isPlaying());
        // Starting the dua must stop the azan.
        activity.playDuaButton.performClick();
        assertTrue(activity.duaPlayer.isPlaying());
        assertFalse(activity.azanPlayer.isPlaying());

        screen.pause().stop().destroy();
        assertReleased(activity.azanPlayer);
        assertReleased(activity.duaPlayer);
    }

    /** Ayatul Kursi plays its cached recording and pauses on the next tap; uncached and offline it asks for a connection. */
    @Test
    public void ayatulKursiPlaysCachedRecording() throws Exception {
        // Nothing is cached yet and the network is off, so the tap shows a toast; note that its
        // text differs from the kalema screen's toast.
        AyatulkursiActivity offline = Robolectric.buildActivity(AyatulkursiActivity.class).setup().get();
        offline.playButton.performClick();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());

        // A new activity is built after caching, so the cache is checked afresh by a screen that
        // has never seen this file missing.
        cache("ayatul_kursi.mp3");
        AyatulkursiActivity activity = Robolectric.buildActivity(AyatulkursiActivity.class).setup().get();
        activity.playButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // The second tap on the same button pauses rather than restarting playback.
        activity.playButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
    }

    /**
     * Word by word: a cached recording that can't be read leaves the screen without a player; a
     * readable one plays, pauses, and is released with the screen.
     */
    @Test
    public void wordByWordRecordingIsReleasedWithTheScreen() throws Exception {
        // Inserts data through QuranCursorHolder before the screen is built, so the activity
        // opening surah 1 has rows to read.
        new QuranCursorHolder(app).insertData();
        cache("1.mp3");
        Intent intent = new Intent(app, AyahWordActivity.class).putExtra("surah_id", 1L).putExtra("ayah_number", 7L)
                .putExtra("name_translate", "Al-Fatiha").putExtra("fileName", "1.mp3");
        // Registered before the first screen is built, so the first fragment's open of
        // english_1.mp3 fails with this exception.
        ShadowMediaPlayer.addException(DataSource.toDataSource(new File(app.getCacheDir(), "english_1.mp3").getPath()), new IOException("cut off"));
        // The word-by-word controls live in a framework fragment held in main_container, so the
        // test reaches them through getFragmentManager rather than through the activity.
        AyahWordFragment unreadable = (AyahWordFragment) Robolectric.buildActivity(AyahWordActivity.class, intent).setup().get()
                .getFragmentManager().findFragmentById(R.id.main_container);
        unreadable.playFab.performClick();
        assertEquals(null, unreadable.mediaPlayer);

        // Clears the registered exception and the media info provider. This is why the provider
        // must be set again before the second screen, or its player could not open the file.
        ShadowMediaPlayer.resetStaticState();
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        ActivityController<AyahWordActivity> screen = Robolectric.buildActivity(AyahWordActivity.class, intent).setup();
        AyahWordFragment fragment = (AyahWordFragment) screen.get().getFragmentManager().findFragmentById(R.id.main_container);
        // Unlike the first screen, this one is started through playButton; the first tap plays and
        // the second pauses.
        fragment.playButton.performClick();
        assertTrue(fragment.mediaPlayer.isPlaying());
        fragment.playButton.performClick();
        // The player is kept in a local variable before destroy, so the END check reads the same
        // object even if the fragment drops its reference.
        MediaPlayer player = fragment.mediaPlayer;
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
