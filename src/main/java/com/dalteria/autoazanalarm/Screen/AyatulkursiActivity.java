/*
 * Plays a cached audio file on one screen. The file name is prefixed with "english_" and looked up
 * in the app cache directory, and a MediaPlayer is made only when that file exists. updateProgress
 * moves the 0–100 seek bar to the share of the track played and reposts progressUpdater each
 * second while playback runs; it also attaches a completion listener, as onCreate does later. The
 * play button and seek bar get listeners that receive this activity. When the file is absent
 * mediaPlayer stays null, so each use of it here is null-checked, and onDestroy cancels the
 * progress task and releases the player.
 */
package com.dalteria.autoazanalarm.Screen;

import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.h_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalteria.autoazanalarm.R;

import java.io.File;
import java.util.Objects;

import ads2.AdManager;

import app.listener.AyatulkursiCompletionListener;

import app.player.MultiActionClickListener;

import screen.listener.SeekTouchListener;

public class AyatulkursiActivity extends AppCompatActivity {
    public final Handler handler = new Handler();
    public MediaPlayer mediaPlayer;
    public ProgressBar progressBar;
    public TextView currentTimeView, durationView;
    public SeekBar seekBar;
    public Button playButton;
    public final String fileName = "ayatul_kursi.mp3";

    /**
     * Builds the same path that preparePlayer plays from (cacheDir + "/english_" + fileName); the
     * two must stay in step or a file found here would not be the one played.
     */
    public boolean isFileCached(String fileName) {
        ContextWrapper cw = new ContextWrapper(this);
        String cachePath = cw.getCacheDir().getPath() + "/" + "english_" + fileName;
        Log.i("123321", cachePath);
        File file = new File(cachePath);
        Log.i("123321", file.exists() + " file");
        return file.exists();
    }


    /**
     * Example: 3725000 ms gives 1 h, 2 min, 5 s, shown as "1:2:05"; 65000 ms gives "1:05". Seconds
     * are padded to two digits, minutes are not.
     */
    public String formatTime(long millis) {
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((millis % (1000 * 60)) / 1000);

        String hoursString = (hours > 0) ? hours + ":" : "";
        String minutesString = minutes + ":";
        String secondsString = (seconds < 10) ? "0" + seconds : "" + seconds;

        return hoursString + minutesString + secondsString;
    }

    public void preparePlayer() {
        // Swaps the loading indicator for the play button before the player exists.
        progressBar.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));
        ContextWrapper cw = new ContextWrapper(this);
        // create() returns an already prepared player, so getDuration() is valid on the next line.
        // It gives null for a file it can't play, such as a partial one; the label then stays.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(cw.getCacheDir().getPath() + "/" + "english_" + fileName));

        if (mediaPlayer != null)
            durationView.setText(formatTime(mediaPlayer.getDuration()));

        // No start() has run yet, so isPlaying() is false and this call only attaches the
        // completion listener.
        updateProgress();
    }

    public void updateProgress() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Percentage played, e.g. 30000 of 120000 ms gives 25; the int cast drops the
            // fraction.
            float progress = ((float) mediaPlayer.getCurrentPosition() / (float) mediaPlayer.getDuration()) * 100;
            seekBar.setProgress((int) progress);
            // Reposting only while playing ends the loop by itself once playback pauses or
            // completes; updateProgress has to be called again to restart it.
            handler.postDelayed(progressUpdater, 1000);
        }
        if (mediaPlayer != null)
            mediaPlayer.setOnCompletionListener(new AyatulkursiCompletionListener(this,0));
    }

    /**
     * Created along with the activity, before onCreate, so it can be posted or removed at any
     * point in the lifecycle.
     */
    public final h_2 progressUpdater = new h_2(22,this);

    @Override
    public void onBackPressed() {
        // finish() below leads to onDestroy, which releases the player whether or not it was
        // stopped here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Stop the MediaPlayer if it's playing
            mediaPlayer.stop();
        }
        // Finish the activity
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayatulkursi);

        progressBar = findViewById(R.id.ayatul_kursi_progress);
        currentTimeView = findViewById(R.id.tvAyatul_kursiCurrentTime);
        durationView =findViewById(R.id.tvAyatul_kursiDeuration);
        seekBar = findViewById(R.id.seekBarAyatul_kursi);
        playButton = findViewById(R.id.btnPlayAyatulKursi);
        // Configure SeekBar
        seekBar.setMax(100);
        // A maximum of 100 matches the percentage computed in updateProgress.
        seekBar.setOnTouchListener(new SeekTouchListener(2,this));

        if (isFileCached(fileName)) {
            if (mediaPlayer == null) {
                preparePlayer();

            } else {
                durationView.setText(formatTime(mediaPlayer.getDuration()));
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));

                } else {
                    mediaPlayer.start();
                    playButton.setBackground(getResources().getDrawable(R.drawable.ic_pause_circle));

                }
            }
            updateProgress();

        }
        else {
            playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));

        }



        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above installs the toolbar, so requireNonNull fails at once if
        // no action bar results.
        Objects.requireNonNull(getSupportActionBar()).setTitle("\u0986\u09df\u09be\u09a4\u09c1\u09b2 \u0995\u09c1\u09b0\u09b8\u09c0");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        playButton.setOnClickListener(new MultiActionClickListener(4,this));
        // setOnCompletionListener replaces the earlier one, so after onCreate the listener built
        // with 1 is active, not the one built with 0 in updateProgress.
        if (mediaPlayer != null)
            mediaPlayer.setOnCompletionListener(new AyatulkursiCompletionListener(this,1));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress task is removed first, since it reads the player released here.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null)
            mediaPlayer.release();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow takes the same stop-and-finish path as the system back
            // button.
            onBackPressed();
        }
        if (id == R.id.rateUs) {
            AdManager.rateApp(AyatulkursiActivity.this);
        }
        return super.onOptionsItemSelected(item);
    }


}
