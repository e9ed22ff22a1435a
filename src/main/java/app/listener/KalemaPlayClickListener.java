/*
 * Handles taps on the play buttons of the seven audio rows of a KalemaActivity, with the
 * constructor index choosing which row a listener serves. A tap first pauses any other row's
 * player that is playing and puts the play icon back on that row's button. It then acts on its own
 * row. If the file is cached, it toggles or prepares that row's MediaPlayer and refreshes its
 * progress. If not, but a network is connected, it swaps the button for a spinner and starts a
 * download whose callbacks are numbered KalemaDownloadListener and DownloadNoticeListener objects.
 * Otherwise it restores the idle row and shows a toast. All state lives in public fields of the
 * activity.
 */
package app.listener;

import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import ads2.AdManager;
import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.KalemaActivity;
import util.ImageLoader;

/**
 * Holds no state beyond its two final fields, so the same instance does the same thing on every
 * tap of its button.
 */
public final class KalemaPlayClickListener implements android.view.View.OnClickListener {
    /**
     * The row mapping is not in order: 0 is row 3, 1 is row 1, 2 is row 4, 3 is row 5, 4 is row 6
     * and 5 is row 7. Any other value, such as 6 or -1, goes to the default branch, which serves
     * row 2.
     */
    public final int index;
    /**
     * Owns every player, button, spinner, duration label and file name used here. The listener
     * reads and writes the activity's public fields directly, so a field renamed or retyped there
     * breaks this class.
     */
    public final KalemaActivity activity;

    public KalemaPlayClickListener(KalemaActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The cases repeat one pattern with different numbered fields. A behaviour change for one
        // row has to be copied by hand into every case, and a wrong digit sends the tap to another
        // row's player or button.
        switch (index) {
            case 0:
                // Row 3's case. The && guard skips a null player without calling isPlaying on it.
                // A player that exists but is not playing is left alone with its current icon, so
                // a row showing the replay icon keeps it.
                MediaPlayer mediaPlayer2 = activity.player1;
                if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
                    activity.player1.pause();
                    // MediaPlayer keeps its position after pause, so a later tap on that row's own
                    // button resumes from that point through the start call in that row's case.
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton1);
                }
                MediaPlayer mediaPlayer3 = activity.player2;
                if (mediaPlayer3 != null && mediaPlayer3.isPlaying()) {
                    activity.player2.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton2);
                }
                MediaPlayer mediaPlayer4 = activity.player4;
                if (mediaPlayer4 != null && mediaPlayer4.isPlaying()) {
                    activity.player4.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton4);
                }
                MediaPlayer mediaPlayer5 = activity.player4;
                if (mediaPlayer5 != null && mediaPlayer5.isPlaying()) {
                    activity.player4.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton4);
                }
                MediaPlayer mediaPlayer6 = activity.player5;
                if (mediaPlayer6 != null && mediaPlayer6.isPlaying()) {
                    activity.player5.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton5);
                }
                MediaPlayer mediaPlayer7 = activity.player6;
                if (mediaPlayer7 != null && mediaPlayer7.isPlaying()) {
                    activity.player6.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton6);
                }
                MediaPlayer mediaPlayer8 = activity.player7;
                if (mediaPlayer8 != null && mediaPlayer8.isPlaying()) {
                    activity.player7.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton7);
                }
                // Row 3's file name drives both the cache check and, when that fails, the download
                // address and saved name built below.
                String str2 = activity.audioFile3;
                if (activity.hasCachedFile(str2)) {
                    // Cached path. A non-null player is toggled: if playing, it is paused and gets
                    // the play icon; otherwise it is started and gets the pause icon. The duration
                    // label is rewritten on every tap from getDuration, which MediaPlayer reports
                    // in milliseconds. For example, a 90000 reading is passed to formatTime, which
                    // decides the text.
                    MediaPlayer mediaPlayer9 = activity.player3;
                    if (mediaPlayer9 != null) {
                        activity.duration3.setText(activity.formatTime(mediaPlayer9.getDuration()));
                        if (activity.player3.isPlaying()) {
                            activity.player3.pause();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton3);
                        } else {
                            // If the player had finished, MediaPlayer's start plays it again from
                            // the beginning, so the replay icon set on completion leads here.
                            activity.player3.start();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_pause_circle, activity.playButton3);
                        }
                    } else {
                        // With no player yet, this tap only calls preparePlayer3. It neither
                        // starts playback nor sets an icon here; what happens next is up to that
                        // method.
                        activity.preparePlayer3();
                    }
                    // Runs after both the toggle and the prepare branch, so the progress update is
                    // requested even on the tap that only prepared the player.
                    activity.updateProgress3();
                } else if (AdManager.hasConnectedNetwork(activity)) {
                    // The spinner is shown and the button gone, so the spinner replaces the play
                    // button while the download runs. A GONE button receives no taps, which means
                    // this row cannot start a second download from its button until the button is
                    // shown again.
                    activity.loading3.setVisibility(View.VISIBLE);
                    activity.playButton3.setVisibility(View.GONE);
                    // The wrapper around the activity is used only to reach the cache directory,
                    // whose absolute path becomes the download's target folder.
                    ContextWrapper contextWrapper3 = new ContextWrapper(activity);
                    contextWrapper3.getCacheDir().getPath();
                    Log.i("123321", "https://media.example/quranen/" + str2);
                    // The request gets the full address (a fixed base plus the row's file name),
                    // the cache folder, and a saved name made by putting english_ before the file
                    // name. For a file name x.mp3 the third argument is english_x.mp3.
                    download.DownloadRequest downloadRequest3 = new download.DownloadRequest("https://media.example/quranen/" + str2, contextWrapper3.getCacheDir().getAbsolutePath(), "english_" + str2);
                    // A new DownloadTask is built on each tap that reaches this branch. No
                    // reference to it is kept after start returns.
                    download.DownloadTask downloadTask3 = new download.DownloadTask(downloadRequest3);
                    // Across this switch, the KalemaDownloadListener numbers 0 to 29 and the
                    // DownloadNoticeListener numbers 0 to 4 are each used exactly once. This slot
                    // uses KalemaDownloadListener 5 to 9. Check any new or copied branch against the
                    // numbers already in use.
                    downloadTask3.onStartOrResumeListener = new KalemaDownloadListener(activity, 9);
                    downloadTask3.onPauseListener = new KalemaDownloadListener(activity, 8);
                    downloadTask3.onCancelListener = new KalemaDownloadListener(activity, 7);
                    downloadTask3.onProgressListener = new KalemaDownloadListener(activity, 6);
                    // All four fields are assigned before start is called with the last listener. Keep
                    // that order when editing.
                    downloadTask3.start(new KalemaDownloadListener(activity, 5));
                } else {
                    // The file is not cached and there is no network. The row goes back to its
                    // idle look: spinner gone, button visible and the play icon. This undoes any
                    // loading state left by an earlier attempt.
                    activity.loading3.setVisibility(View.GONE);
                    activity.playButton3.setVisibility(View.VISIBLE);
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton3);
                    // After the toast the row stays idle until the next tap, which runs the cache
                    // and network checks again from the start.
                    Toast.makeText(activity, "Please turn on internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                // Like every other slot, slot 1 first pauses all the others.
                MediaPlayer mediaPlayer10 = activity.player2;
                if (mediaPlayer10 != null && mediaPlayer10.isPlaying()) {
                    activity.player2.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton2);
                }
                MediaPlayer otherPlayer3 = activity.player3;
                if (otherPlayer3 != null && otherPlayer3.isPlaying()) {
                    activity.player3.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton3);
                }
                MediaPlayer otherPlayer4 = activity.player4;
                if (otherPlayer4 != null && otherPlayer4.isPlaying()) {
                    activity.player4.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton4);
                }
                MediaPlayer otherPlayer5 = activity.player5;
                if (otherPlayer5 != null && otherPlayer5.isPlaying()) {
                    activity.player5.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton5);
                }
                MediaPlayer otherPlayer6 = activity.player6;
                if (otherPlayer6 != null && otherPlayer6.isPlaying()) {
                    activity.player6.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton6);
                }
                MediaPlayer otherPlayer7 = activity.player7;
                if (otherPlayer7 != null && otherPlayer7.isPlaying()) {
                    activity.player7.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton7);
                }
                // Row 1 uses audioFile1, player1, duration1, loading1 and playButton1 throughout.
                // Only its download listener numbers break the pattern of the other rows.
                String str3 = activity.audioFile1;
                if (activity.hasCachedFile(str3)) {
                    MediaPlayer mediaPlayer11 = activity.player1;
                    if (mediaPlayer11 != null) {
                        activity.duration1.setText(activity.formatTime(mediaPlayer11.getDuration()));
                        if (activity.player1.isPlaying()) {
                            activity.player1.pause();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton1);
                        } else {
                            activity.player1.start();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_pause_circle, activity.playButton1);
                        }
                    } else {
                        // As in the other rows, a null player1 leads only to preparePlayer1, and
                        // the progress update below still runs.
                        activity.preparePlayer1();
                    }
                    activity.updateProgress1();
                } else if (AdManager.hasConnectedNetwork(activity)) {
                    // The same spinner swap as the other rows: loading1 is shown and playButton1
                    // is hidden while the download runs.
                    activity.loading1.setVisibility(View.VISIBLE);
                    activity.playButton1.setVisibility(View.GONE);
                    ContextWrapper contextWrapper4 = new ContextWrapper(activity);
                    contextWrapper4.getCacheDir().getPath();
                    Log.i("123321", "https://media.example/quranen/" + str3);
                    // Same request shape as row 3. Only the file name, taken from audioFile1,
                    // differs.
                    download.DownloadRequest downloadRequest4 = new download.DownloadRequest("https://media.example/quranen/" + str3, contextWrapper4.getCacheDir().getAbsolutePath(), "english_" + str3);
                    download.DownloadTask downloadTask4 = new download.DownloadTask(downloadRequest4);
                    // This slot mixes DownloadNoticeListener 4, 3 and 1 with KalemaDownloadListener 24 and
                    // 17, rather than a consecutive run of KalemaDownloadListener numbers.
                    downloadTask4.onStartOrResumeListener = new DownloadNoticeListener(activity, 4);
                    downloadTask4.onPauseListener = new DownloadNoticeListener(activity, 3);
                    downloadTask4.onCancelListener = new DownloadNoticeListener(activity, 1);
                    downloadTask4.onProgressListener = new KalemaDownloadListener(activity, 24);
                    downloadTask4.start(new KalemaDownloadListener(activity, 17));
                } else {
                    activity.loading1.setVisibility(View.GONE);
                    activity.playButton1.setVisibility(View.VISIBLE);
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton1);
                    // This row's offline message differs in wording from the other rows, which ask
                    // the user to turn on the connection.
                    Toast.makeText(activity, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            // Row 4: pauses rows 1, 2, 3, 5, 6 and 7 if they are playing, then works on player4
            // with audioFile4.
            case 2:
                MediaPlayer mediaPlayer12 = activity.player1;
                if (mediaPlayer12 != null && mediaPlayer12.isPlaying()) {
                    activity.player1.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton1);
                }
                MediaPlayer mediaPlayer13 = activity.player2;
                if (mediaPlayer13 != null && mediaPlayer13.isPlaying()) {
                    activity.player2.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton2);
                }
                MediaPlayer mediaPlayer14 = activity.player3;
                if (mediaPlayer14 != null && mediaPlayer14.isPlaying()) {
                    activity.player3.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton3);
                }
                MediaPlayer mediaPlayer15 = activity.player5;
                if (mediaPlayer15 != null && mediaPlayer15.isPlaying()) {
                    activity.player5.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton5);
                }
                MediaPlayer mediaPlayer16 = activity.player6;
                if (mediaPlayer16 != null && mediaPlayer16.isPlaying()) {
                    activity.player6.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton6);
                }
                MediaPlayer mediaPlayer17 = activity.player7;
                if (mediaPlayer17 != null && mediaPlayer17.isPlaying()) {
                    activity.player7.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton7);
                }
                // The same three-way choice as the other rows, in this order: cached file, then
                // connected network, then offline fallback.
                String str4 = activity.audioFile4;
                if (activity.hasCachedFile(str4)) {
                    MediaPlayer mediaPlayer18 = activity.player4;
                    if (mediaPlayer18 != null) {
                        activity.duration4.setText(activity.formatTime(mediaPlayer18.getDuration()));
                        if (activity.player4.isPlaying()) {
                            activity.player4.pause();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton4);
                        } else {
                            activity.player4.start();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_pause_circle, activity.playButton4);
                        }
                    } else {
                        // A null player4 leads only to preparePlayer4 on this tap. Starting
                        // playback and setting the icon are left to that path.
                        activity.preparePlayer4();
                    }
                    activity.updateProgress4();
                } else if (AdManager.hasConnectedNetwork(activity)) {
                    activity.loading4.setVisibility(View.VISIBLE);
                    // With playButton4 gone, this row's button cannot be tapped again until
                    // loading4 and the button are swapped back by code outside this method.
                    activity.playButton4.setVisibility(View.GONE);
                    ContextWrapper contextWrapper5 = new ContextWrapper(activity);
                    contextWrapper5.getCacheDir().getPath();
                    Log.i("124321", "https://media.example/quranen/" + str4);
                    download.DownloadRequest downloadRequest5 = new download.DownloadRequest("https://media.example/quranen/" + str4, contextWrapper5.getCacheDir().getAbsolutePath(), "english_" + str4);
                    download.DownloadTask downloadTask5 = new download.DownloadTask(downloadRequest5);
                    // Slot 4 uses KalemaDownloadListener 14 down to 10.
                    downloadTask5.onStartOrResumeListener = new KalemaDownloadListener(activity, 14);
                    downloadTask5.onPauseListener = new KalemaDownloadListener(activity, 13);
                    downloadTask5.onCancelListener = new KalemaDownloadListener(activity, 12);
                    downloadTask5.onProgressListener = new KalemaDownloadListener(activity, 11);
                    // The four fields are set first and the fifth listener goes to start, the same
                    // order the other rows use.
                    downloadTask5.start(new KalemaDownloadListener(activity, 10));
                } else {
                    // Puts the row back to idle even if an earlier download attempt left the
                    // spinner showing.
                    activity.loading4.setVisibility(View.GONE);
                    activity.playButton4.setVisibility(View.VISIBLE);
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton4);
                    Toast.makeText(activity, "Please turn on internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            // Row 5: pauses rows 1, 2, 3, 4, 6 and 7 if they are playing, then handles player5 and
            // audioFile5.
            case 3:
                MediaPlayer mediaPlayer19 = activity.player1;
                if (mediaPlayer19 != null && mediaPlayer19.isPlaying()) {
                    activity.player1.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton1);
                }
                MediaPlayer mediaPlayer20 = activity.player2;
                if (mediaPlayer20 != null && mediaPlayer20.isPlaying()) {
                    activity.player2.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton2);
                }
                MediaPlayer mediaPlayer21 = activity.player3;
                if (mediaPlayer21 != null && mediaPlayer21.isPlaying()) {
                    activity.player3.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton3);
                }
                MediaPlayer mediaPlayer22 = activity.player4;
                if (mediaPlayer22 != null && mediaPlayer22.isPlaying()) {
                    activity.player4.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton4);
                }
                MediaPlayer mediaPlayer23 = activity.player6;
                if (mediaPlayer23 != null && mediaPlayer23.isPlaying()) {
                    activity.player6.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton6);
                }
                MediaPlayer mediaPlayer24 = activity.player7;
                if (mediaPlayer24 != null && mediaPlayer24.isPlaying()) {
                    activity.player7.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton7);
                }
                // Row 5's file name is used both for the cache check and for building the download
                // address and saved name.
                String str5 = activity.audioFile5;
                if (activity.hasCachedFile(str5)) {
                    MediaPlayer mediaPlayer25 = activity.player5;
                    if (mediaPlayer25 != null) {
                        activity.duration5.setText(activity.formatTime(mediaPlayer25.getDuration()));
                        if (activity.player5.isPlaying()) {
                            activity.player5.pause();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton5);
                        } else {
                            activity.player5.start();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_pause_circle, activity.playButton5);
                        }
                    } else {
                        // A null player5 leads only to preparePlayer5; the progress update below
                        // still runs.
                        activity.preparePlayer5();
                    }
                    activity.updateProgress5();
                } else if (AdManager.hasConnectedNetwork(activity)) {
                    activity.loading5.setVisibility(View.VISIBLE);
                    // The spinner replaces playButton5 for the duration of the download, as in the
                    // other rows.
                    activity.playButton5.setVisibility(View.GONE);
                    ContextWrapper contextWrapper6 = new ContextWrapper(activity);
                    contextWrapper6.getCacheDir().getPath();
                    Log.i("125321", "https://media.example/quranen/" + str5);
                    download.DownloadRequest downloadRequest6 = new download.DownloadRequest("https://media.example/quranen/" + str5, contextWrapper6.getCacheDir().getAbsolutePath(), "english_" + str5);
                    download.DownloadTask downloadTask6 = new download.DownloadTask(downloadRequest6);
                    // Slot 5 uses KalemaDownloadListener 20, 19, 18, 16 and 15. Number 17 belongs to
                    // slot 1.
                    downloadTask6.onStartOrResumeListener = new KalemaDownloadListener(activity, 20);
                    downloadTask6.onPauseListener = new KalemaDownloadListener(activity, 19);
                    downloadTask6.onCancelListener = new KalemaDownloadListener(activity, 18);
                    downloadTask6.onProgressListener = new KalemaDownloadListener(activity, 16);
                    downloadTask6.start(new KalemaDownloadListener(activity, 15));
                } else {
                    // The offline fallback resets loading5, playButton5 and its icon together, so
                    // the row looks idle whatever state it was left in.
                    activity.loading5.setVisibility(View.GONE);
                    activity.playButton5.setVisibility(View.VISIBLE);
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton5);
                    Toast.makeText(activity, "Please turn on internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            // Row 6: pauses rows 1 to 5 and row 7 if they are playing, then handles player6 and
            // audioFile6.
            case 4:
                MediaPlayer mediaPlayer26 = activity.player1;
                if (mediaPlayer26 != null && mediaPlayer26.isPlaying()) {
                    activity.player1.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton1);
                }
                MediaPlayer mediaPlayer27 = activity.player2;
                if (mediaPlayer27 != null && mediaPlayer27.isPlaying()) {
                    activity.player2.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton2);
                }
                MediaPlayer mediaPlayer28 = activity.player3;
                if (mediaPlayer28 != null && mediaPlayer28.isPlaying()) {
                    activity.player3.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton3);
                }
                MediaPlayer mediaPlayer29 = activity.player4;
                if (mediaPlayer29 != null && mediaPlayer29.isPlaying()) {
                    activity.player4.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton4);
                }
                MediaPlayer mediaPlayer30 = activity.player5;
                if (mediaPlayer30 != null && mediaPlayer30.isPlaying()) {
                    activity.player5.pause();
                    // The second pause call finds player5 already paused. MediaPlayer accepts
                    // pause in that state without changing anything.
                    activity.player5.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton5);
                }
                MediaPlayer mediaPlayer31 = activity.player7;
                if (mediaPlayer31 != null && mediaPlayer31.isPlaying()) {
                    activity.player7.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton7);
                }
                // Row 6 follows the same cached, network and offline branches as the other rows.
                String str6 = activity.audioFile6;
                if (activity.hasCachedFile(str6)) {
                    MediaPlayer mediaPlayer32 = activity.player6;
                    if (mediaPlayer32 != null) {
                        activity.duration6.setText(activity.formatTime(mediaPlayer32.getDuration()));
                        if (activity.player6.isPlaying()) {
                            activity.player6.pause();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton6);
                        } else {
                            activity.player6.start();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_pause_circle, activity.playButton6);
                        }
                    } else {
                        // A null player6 leads only to preparePlayer6; this tap neither starts
                        // playback nor sets an icon here.
                        activity.preparePlayer6();
                    }
                    activity.updateProgress6();
                } else if (AdManager.hasConnectedNetwork(activity)) {
                    activity.loading6.setVisibility(View.VISIBLE);
                    activity.playButton6.setVisibility(View.GONE);
                    ContextWrapper contextWrapper7 = new ContextWrapper(activity);
                    contextWrapper7.getCacheDir().getPath();
                    Log.i("126321", "https://media.example/quranen/" + str6);
                    download.DownloadRequest downloadRequest7 = new download.DownloadRequest("https://media.example/quranen/" + str6, contextWrapper7.getCacheDir().getAbsolutePath(), "english_" + str6);
                    download.DownloadTask downloadTask7 = new download.DownloadTask(downloadRequest7);
                    // Slot 6 uses KalemaDownloadListener 26, 25, 23, 22 and 21. Number 24 belongs to
                    // slot 1.
                    downloadTask7.onStartOrResumeListener = new KalemaDownloadListener(activity, 26);
                    downloadTask7.onPauseListener = new KalemaDownloadListener(activity, 25);
                    downloadTask7.onCancelListener = new KalemaDownloadListener(activity, 23);
                    downloadTask7.onProgressListener = new KalemaDownloadListener(activity, 22);
                    downloadTask7.start(new KalemaDownloadListener(activity, 21));
                } else {
                    // Restores loading6, playButton6 and its play icon before the toast, so the
                    // row is idle again.
                    activity.loading6.setVisibility(View.GONE);
                    activity.playButton6.setVisibility(View.VISIBLE);
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton6);
                    Toast.makeText(activity, "Please turn on internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            // Row 7: pauses rows 1 to 6 if they are playing, then handles player7 and audioFile7.
            case 5:
                MediaPlayer mediaPlayer33 = activity.player1;
                if (mediaPlayer33 != null && mediaPlayer33.isPlaying()) {
                    activity.player1.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton1);
                }
                MediaPlayer mediaPlayer34 = activity.player2;
                if (mediaPlayer34 != null && mediaPlayer34.isPlaying()) {
                    activity.player2.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton2);
                }
                MediaPlayer mediaPlayer35 = activity.player3;
                if (mediaPlayer35 != null && mediaPlayer35.isPlaying()) {
                    activity.player3.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton3);
                }
                MediaPlayer mediaPlayer36 = activity.player4;
                if (mediaPlayer36 != null && mediaPlayer36.isPlaying()) {
                    activity.player4.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton4);
                }
                MediaPlayer mediaPlayer37 = activity.player5;
                if (mediaPlayer37 != null && mediaPlayer37.isPlaying()) {
                    activity.player5.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton5);
                }
                MediaPlayer mediaPlayer38 = activity.player6;
                if (mediaPlayer38 != null && mediaPlayer38.isPlaying()) {
                    activity.player6.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton6);
                }
                // Row 7's file name feeds both the cache check and the download request below.
                String str7 = activity.audioFile7;
                if (activity.hasCachedFile(str7)) {
                    MediaPlayer mediaPlayer39 = activity.player7;
                    if (mediaPlayer39 != null) {
                        activity.duration7.setText(activity.formatTime(mediaPlayer39.getDuration()));
                        if (activity.player7.isPlaying()) {
                            activity.player7.pause();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton7);
                        } else {
                            activity.player7.start();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_pause_circle, activity.playButton7);
                        }
                    } else {
                        // A null player7 leads only to preparePlayer7, and updateProgress7 still
                        // runs afterwards.
                        activity.preparePlayer7();
                    }
                    activity.updateProgress7();
                } else if (AdManager.hasConnectedNetwork(activity)) {
                    activity.loading7.setVisibility(View.VISIBLE);
                    activity.playButton7.setVisibility(View.GONE);
                    ContextWrapper contextWrapper8 = new ContextWrapper(activity);
                    contextWrapper8.getCacheDir().getPath();
                    Log.i("127321", "https://media.example/quranen/" + str7);
                    download.DownloadRequest downloadRequest8 = new download.DownloadRequest("https://media.example/quranen/" + str7, contextWrapper8.getCacheDir().getAbsolutePath(), "english_" + str7);
                    download.DownloadTask downloadTask8 = new download.DownloadTask(downloadRequest8);
                    // Slot 7 uses DownloadNoticeListener 2 and 0, then KalemaDownloadListener 29, 28 and
                    // 27.
                    downloadTask8.onStartOrResumeListener = new DownloadNoticeListener(activity, 2);
                    downloadTask8.onPauseListener = new DownloadNoticeListener(activity, 0);
                    downloadTask8.onCancelListener = new KalemaDownloadListener(activity, 29);
                    downloadTask8.onProgressListener = new KalemaDownloadListener(activity, 28);
                    downloadTask8.start(new KalemaDownloadListener(activity, 27));
                } else {
                    // Offline fallback for row 7: spinner hidden, button shown, play icon set,
                    // then the toast.
                    activity.loading7.setVisibility(View.GONE);
                    activity.playButton7.setVisibility(View.VISIBLE);
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton7);
                    Toast.makeText(activity, "Please turn on internet connection", Toast.LENGTH_SHORT).show();
                }
                break;
            // Row 2, reached for index 6 or any value outside 0 to 5. It pauses rows 1, 3, 4, 5, 6
            // and 7. player4 is checked twice; once the first check has paused it, the second
            // finds nothing playing.
            default:
                MediaPlayer mediaPlayer40 = activity.player1;
                if (mediaPlayer40 != null && mediaPlayer40.isPlaying()) {
                    activity.player1.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton1);
                }
                MediaPlayer mediaPlayer41 = activity.player3;
                if (mediaPlayer41 != null && mediaPlayer41.isPlaying()) {
                    activity.player3.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton3);
                }
                MediaPlayer mediaPlayer42 = activity.player4;
                if (mediaPlayer42 != null && mediaPlayer42.isPlaying()) {
                    activity.player4.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton4);
                }
                MediaPlayer mediaPlayer43 = activity.player4;
                if (mediaPlayer43 != null && mediaPlayer43.isPlaying()) {
                    activity.player4.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton4);
                }
                MediaPlayer mediaPlayer44 = activity.player5;
                if (mediaPlayer44 != null && mediaPlayer44.isPlaying()) {
                    activity.player5.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton5);
                }
                MediaPlayer mediaPlayer45 = activity.player6;
                if (mediaPlayer45 != null && mediaPlayer45.isPlaying()) {
                    activity.player6.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton6);
                }
                MediaPlayer mediaPlayer46 = activity.player7;
                if (mediaPlayer46 != null && mediaPlayer46.isPlaying()) {
                    activity.player7.pause();
                    ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton7);
                }
                // Row 2's file name, used for the cache check and the download address and saved
                // name.
                String str8 = activity.audioFile2;
                if (activity.hasCachedFile(str8)) {
                    MediaPlayer mediaPlayer47 = activity.player2;
                    if (mediaPlayer47 != null) {
                        activity.duration2.setText(activity.formatTime(mediaPlayer47.getDuration()));
                        if (activity.player2.isPlaying()) {
                            activity.player2.pause();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton2);
                        } else {
                            activity.player2.start();
                            ImageLoader.setButtonIcon(activity, R.drawable.ic_pause_circle, activity.playButton2);
                        }
                    } else {
                        activity.preparePlayer2();
                    }
                    activity.updateProgress2();
                    // This case returns where the others break. Nothing follows the switch, so the
                    // effect is the same, and the return keeps the network check below from
                    // running after the cached path.
                    return;
                }
                // Written as a plain if after the return rather than an else if, but it still runs
                // only when the file is not cached.
                if (AdManager.hasConnectedNetwork(activity)) {
                    activity.loading2.setVisibility(View.VISIBLE);
                    activity.playButton2.setVisibility(View.GONE);
                    ContextWrapper contextWrapper = new ContextWrapper(activity);
                    contextWrapper.getCacheDir().getPath();
                    Log.i("123321", "https://media.example/quranen/" + str8);
                    download.DownloadRequest downloadRequest = new download.DownloadRequest("https://media.example/quranen/" + str8, contextWrapper.getCacheDir().getAbsolutePath(), "english_" + str8);
                    download.DownloadTask downloadTask = new download.DownloadTask(downloadRequest);
                    // Slot 2 uses KalemaDownloadListener 4 down to 0.
                    downloadTask.onStartOrResumeListener = new KalemaDownloadListener(activity, 4);
                    downloadTask.onPauseListener = new KalemaDownloadListener(activity, 3);
                    downloadTask.onCancelListener = new KalemaDownloadListener(activity, 2);
                    downloadTask.onProgressListener = new KalemaDownloadListener(activity, 1);
                    downloadTask.start(new KalemaDownloadListener(activity, 0));
                    // Returns so that the offline fallback below is not reached once a download
                    // has started.
                    return;
                }
                // Offline fallback for row 2. It is reached only when the cache check and the
                // network check have both failed.
                activity.loading2.setVisibility(View.GONE);
                activity.playButton2.setVisibility(View.VISIBLE);
                ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton2);
                Toast.makeText(activity, "Please turn on internet connection", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
