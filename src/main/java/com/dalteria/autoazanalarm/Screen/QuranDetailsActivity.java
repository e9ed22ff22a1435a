/*
 * Shows one sura's ayahs from a JSON asset and plays the sura's audio from the app cache,
 * downloading the file there first when it is missing. onCreate reads the asset through
 * readSuraText, builds AyahItem rows for AyahAdapter, and creates a MediaPlayer at once if the
 * cache file already exists. togglePlayback then either pauses or starts that player or, when a
 * network is connected, starts or resumes a download into the same cache path behind a progress
 * dialog. While audio plays, updateProgress re-posts progressRunnable through handler once a
 * second to move the seek bar, and onDestroy removes that post before releasing the player.
 */
package com.dalteria.autoazanalarm.Screen;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.h_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalteria.autoazanalarm.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import ads2.AdManager;

import app.adapter.AyahAdapter;
import app.listener.QuranDetailsClickListener;
import app.listener.QuranDetailsCompletionListener;
import app.listener.QuranDetailsDialogClickListener;
import app.listener.QuranDetailsDownloadListener;
import app.listener.QuranDetailsSearchListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import download.DownloadManager;
import download.DownloadRequest;
import download.DownloadTask;
import download.Downloader;

import app.model.AyahItem;

import screen.listener.SeekTouchListener;

public class QuranDetailsActivity extends AppCompatActivity {
    /**
     * updateProgress passes this as the completion-listener code, while onCreate passes 1.
     * MediaPlayer keeps only the last listener set, so whichever of the two ran last decides the
     * code in effect.
     */
    public static final int ZERO = 0;
    /**
     * fileName, from the "fileName" extra, is both the tail of the download URL and the suffix of
     * the cache file "english_" + fileName.
     */
    public String suraName, ayatNumber, fileName;
    public ProgressBar progressBar;
    /**
     * Raw list filled with AyahItem objects in onCreate and handed to AyahAdapter by reference.
     */
    public ArrayList ayats;
    public Button playButton, cancelDownloadButton;
    public RecyclerView recyclerView;
    public AyahAdapter adapter;
    public MediaPlayer mediaPlayer;
    /**
     * Holds the value newTask.start returned. It is the key for DownloadManager's requestMap
     * lookup and for Downloader.resume. It stays 0 until a download has been started.
     */
    public int downloadId;
    public Dialog downloadDialog, alertDialog;
    public ProgressBar downloadProgressBar;
    public TextView downloadProgressText, currentTimeView, durationView;
    public SearchView searchView;
    public ImageView dialogCloseImage, closePlayerImage;
    public FloatingActionButton playFab;
    public LinearLayout playerLayout;
    public SeekBar seekBar;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * posted work runs there.
     */
    public final Handler handler = new Handler();
    /**
     * The single instance that updateProgress posts and onDestroy removes. removeCallbacks drops
     * every pending post of it at once.
     */
    public final h_2 progressRunnable = new h_2(23, this);

    /**
     * Despite the parameter name, the argument is a file name, not a URL. For "x.mp3" the check is
     * on <cacheDir>/english_x.mp3, the path preparePlayer opens and the download writes. Only
     * existence is tested.
     */
    public final boolean isAudioCached(String audioUrl) {

        String cacheFilePath = new ContextWrapper(this).getCacheDir().getPath()
                + "/english_" + audioUrl;
        Log.i("123321", cacheFilePath);
        Log.i("123321", new File(cacheFilePath).exists() + " file");

        return new File(cacheFilePath).exists();
    }

    /**
     * The asset name comes from the "SURAARABIC" extra. Lines are joined with no separator, which
     * is harmless for JSON because line breaks are only whitespace there. The finally block closes
     * the stream even when reading throws, and the IOException still reaches the caller.
     */
    public final String readSuraText() throws IOException {
        StringBuilder builder = new StringBuilder();
        InputStream in = null;
        try {
            in = getAssets().open(getIntent().getStringExtra("SURAARABIC"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return builder.toString();
    }

    /**
     * Splits a millisecond count by integer division. For example, 3725000 gives 1 hour, 2 minutes
     * and 5 seconds, so "1:2:05". 65000 gives "1:05", and 0 gives "0:00". The hour part appears
     * only when nonzero, and minutes are never zero-padded.
     */
    public final String formatDuration(long duration) {
        int hours = (int) (duration / (1000 * 60 * 60));
        int minutes = (int) ((duration / (1000 * 60)) % 60);
        int seconds = (int) ((duration / 1000) % 60);
        String time = (hours > 0) ? hours + ":" : "";
        time += minutes + ":";
        time += (seconds < 10) ? "0" + seconds : "" + seconds;
        return time;
    }

    /**
     * Swaps the spinner for the play button with the play icon and creates the player without
     * starting it. The closing updateProgress therefore only installs the code-ZERO completion
     * listener.
     */
    public final void preparePlayer() {
        progressBar.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);

        playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getCacheDir();
        String audioUrl = directory.getPath() + "/english_" + fileName;
        // The player reads from the same cache path that isAudioCached checks. getDuration reports
        // milliseconds, as formatDuration expects. create gives null for a file it can't play,
        // such as a partial one, and the label then stays as it is.
        mediaPlayer = MediaPlayer.create(this, Uri.parse(audioUrl));
        if (mediaPlayer != null) {
            int duration = mediaPlayer.getDuration();
            durationView.setText(formatDuration(duration));
        }
        updateProgress();
    }

    /**
     * With a cached file and an existing player, this flips between pause and start and swaps the
     * button icon to match. With a cached file but no player yet, the call only creates one
     * through preparePlayer, and a later call starts it.
     */
    public final void togglePlayback() {
        if (isAudioCached(fileName)) {
            playerLayout.setVisibility(View.VISIBLE);
            playFab.setVisibility(View.GONE);
            if (mediaPlayer != null) {
                durationView.setText(formatDuration(mediaPlayer.getDuration()));

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));
                } else {
                    mediaPlayer.start();
                    playButton.setBackground(getResources().getDrawable(R.drawable.ic_pause_circle));
                }
            } else {
                preparePlayer();
            }

            updateProgress();
        } else {
            // With no connection, the else branch below restores the idle controls and shows a
            // long toast instead of downloading.
            if (AdManager.hasConnectedNetwork(this)) {
                playerLayout.setVisibility(View.GONE);
                playFab.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                String audioUrl = "https://audio-files.example/quranen/" + fileName;
                Log.i("123321", audioUrl);
                DownloadTask downloadTask;
                int status = DownloadTask.UNKNOWN;
                // Without a task registered under downloadId, status stays UNKNOWN. Any status
                // other than PAUSED starts a fresh download.
                downloadTask = DownloadManager.getInstance().requestMap.get(downloadId);
                if (downloadTask != null) {
                    status = downloadTask.status;
                }
                // an existing download in status PAUSED is resumed instead of starting a new one
                if (DownloadTask.PAUSED == status) {
                    Downloader.resume(downloadId);
                } else {
                    ContextWrapper cw = new ContextWrapper(this);
                    File directory = cw.getCacheDir();
                    String cacheFileName = "english_" + fileName;
                    // The target directory and "english_" name match the path isAudioCached
                    // checks, so a finished download is found by the next togglePlayback.
                    DownloadRequest downloadRequest = new DownloadRequest(audioUrl, directory.getAbsolutePath(), cacheFileName);
                    final DownloadTask newTask = new DownloadTask(downloadRequest);
                    // Each callback gets its own QuranDetailsDownloadListener built with this. The
                    // one passed to start is separate again, and start's return value becomes the
                    // new downloadId.
                    newTask.onStartOrResumeListener = new QuranDetailsDownloadListener(this);
                    newTask.onPauseListener = new QuranDetailsDownloadListener(this);
                    newTask.onCancelListener = new QuranDetailsDownloadListener(this);
                    newTask.onProgressListener = new QuranDetailsDownloadListener(this);
                    downloadId = newTask.start(new QuranDetailsDownloadListener(this));
                }
                // A new dialog is built on both the resume and the fresh-download path. Its
                // progress bar, text, cancel button and close image are kept in fields.
                downloadDialog = new Dialog(this);
                downloadDialog.setContentView(R.layout.design_download_progress);
                downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                downloadDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                downloadProgressBar = downloadDialog.findViewById(R.id.progressBarOne);
                downloadProgressText = downloadDialog.findViewById(R.id.textViewProgressOne);
                cancelDownloadButton = downloadDialog.findViewById(R.id.buttonCancelOne);
                dialogCloseImage = downloadDialog.findViewById(R.id.dialog_close);
                TextView tvSuraName = downloadDialog.findViewById(R.id.tvDialogSuraName);
                tvSuraName.setText(suraName + " \u09b8\u09c2\u09b0\u09be\n\u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7..");
                // Non-cancelable, so back presses and outside taps do not close it. Only the click
                // listeners set on the cancel button and close image below are attached to it.
                downloadDialog.setCancelable(false);
                downloadDialog.show();
                cancelDownloadButton.setOnClickListener(new QuranDetailsClickListener(this, 2));
                dialogCloseImage.setOnClickListener(new QuranDetailsClickListener(this, 3));
            } else {
                // Restores the same idle state preparePlayer leaves: spinner hidden, play button
                // shown with the play icon, player panel hidden and FAB visible.
                progressBar.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                playerLayout.setVisibility(View.GONE);
                playFab.setVisibility(View.VISIBLE);
                playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));
                Toast.makeText(QuranDetailsActivity.this, suraName + " \u09b8\u09c2\u09b0\u09be \u09a1\u09be\u0989\u09a8\u09b2\u09cb\u09a1 \u0995\u09b0\u09a4\u09c7\n\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u099a\u09be\u09b2\u09c1 \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Progress is a percentage to match seekBar's maximum of 100. The float cast comes before the
     * division so integer division does not truncate it to 0. For example, 30000 ms into 120000 ms
     * gives 25. A paused or absent player gets no re-post, which stops the one-second loop.
     */
    public final void updateProgress() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            float progress = (float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration() * 100;
            seekBar.setProgress((int) progress);
            handler.postDelayed(progressRunnable, 1000);
        }
        if (mediaPlayer != null) {
            // Reinstalled on every call, so after any updateProgress the completion listener
            // carries code ZERO.
            mediaPlayer.setOnCompletionListener(new QuranDetailsCompletionListener(this, ZERO));
        }
    }

    /**
     * Only a playing player is stopped here; it is released later in onDestroy. finish comes
     * before overridePendingTransition so the fade applies to this exit.
     */
    @Override
    public final void onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view that preparePlayer and updateProgress touch is looked up below before the
        // cache check at the end, so those calls don't meet null fields.
        setContentView(R.layout.activity_quran_details);
        suraName = getIntent().getStringExtra("SURANAME");
        fileName = getIntent().getStringExtra("fileName");
        ayatNumber = getIntent().getStringExtra("ayat_no");
        progressBar = findViewById(R.id.progressBar);
        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar was installed; setSupportActionBar just above
        // sets one from the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(suraName);
        getSupportActionBar().setSubtitle(ayatNumber);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        playFab = findViewById(R.id.ftBPlay);
        playerLayout = findViewById(R.id.playerVisibility);
        closePlayerImage = findViewById(R.id.imgPlayerClose);
        playerLayout.setVisibility(View.GONE);

        TextView suraNameTextView = findViewById(R.id.tvSuraName);
        suraNameTextView.setText(suraName);

        ayats = new ArrayList<>();
        try {
            // A malformed asset or a missing key is caught below and only logged. Rows added
            // before the failure stay in ayats, so the list may be partial or empty.
            JSONArray jsonArray = new JSONArray(readSuraText());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ayats.add(new AyahItem(jsonObject.getString("ayatNumber")
                        .replace("0", "\u09e6")
                        .replace("1", "\u09e7")
                        .replace("2", "\u09e8")
                        .replace("3", "\u09e9")
                        .replace("4", "\u09ea")
                        .replace("5", "\u09eb")
                        .replace("6", "\u09ec")
                        .replace("7", "\u09ed")
                        .replace("8", "\u09ee")
                        .replace("9", "\u09ef"), suraName,
                        jsonObject.getString("arabic_indopak_asia"),
                        jsonObject.getString("ayat"),
                        jsonObject.getString("text")));
            }
        } catch (JSONException | IOException e) {
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
        recyclerView = findViewById(R.id.rvQuranAyat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        adapter = new AyahAdapter(this, ayats);
        recyclerView.setAdapter(adapter);

        playButton = findViewById(R.id.playBtn);
        currentTimeView = findViewById(R.id.tvSuraCurrentTime);
        durationView = findViewById(R.id.tvSuraDeuration);
        seekBar = findViewById(R.id.seekBarSura);

        // A maximum of 100 matches the percentage updateProgress computes.
        seekBar.setMax(100);
        seekBar.setOnTouchListener(new SeekTouchListener(3, this));

        // On a new activity the player field starts out null. For a cached file this therefore
        // normally reaches preparePlayer, which creates the player without starting playback.
        if (isAudioCached(fileName)) {
            if (mediaPlayer != null) {
                durationView.setText(formatDuration(mediaPlayer.getDuration()));
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));
                } else {
                    mediaPlayer.start();
                    playButton.setBackground(getResources().getDrawable(R.drawable.ic_pause_circle));
                }
            } else {
                preparePlayer();
            }

            updateProgress();
        } else {
            playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));
        }
        // Hidden on both branches, so the spinner is gone when onCreate finishes, whether or not
        // the file is cached.
        progressBar.setVisibility(View.GONE);

        playButton.setOnClickListener(new QuranDetailsDialogClickListener(this, 1));
        // This replaces the code-ZERO listener that preparePlayer's updateProgress just installed.
        // It stays in effect until the next updateProgress call.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new QuranDetailsCompletionListener(this, 1));
        }

        playFab.setOnClickListener(new QuranDetailsClickListener(this, 0));
        closePlayerImage.setOnClickListener(new QuranDetailsClickListener(this, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.quran_ayat_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.mySearch);
        // The action view comes from the quran_ayat_menu item, and the search listener is given
        // this, giving it access to the activity's public fields such as adapter and ayats.
        searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint("\u0986\u09df\u09be\u09a4 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8..");
        searchView.setOnQueryTextListener(new QuranDetailsSearchListener(this));
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The progress task is removed first, since it reads the player released here.
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home check does not return, so after onBackPressed the item still falls through to
        // the download-alert check and to super.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.quran_download_alert) {
            // A new cancelable dialog is built on each tap. Its OK area gets
            // QuranDetailsDialogClickListener with code 0, while onCreate gives the play button
            // the same class with code 1.
            alertDialog = new Dialog(this);
            alertDialog.setContentView(R.layout.quranalert_dialog_layout);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            alertDialog.setCancelable(true);
            LinearLayout linearLayout = alertDialog.findViewById(R.id.btnOk);
            linearLayout.setOnClickListener(new QuranDetailsDialogClickListener(this, 0));
            alertDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }
}
