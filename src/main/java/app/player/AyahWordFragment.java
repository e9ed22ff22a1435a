/*
 * Shows one surah verse by verse with word-by-word translations, and plays the surah's recitation
 * from a file kept in the app cache. onCreate reads the surah, verse count and language, then
 * walks two database cursors in step to build the AyahData list. onCreateView hands that list to
 * the adapter, and onViewCreated attaches it to the list under a bismillah header. The audio file
 * is stored as "english_" plus fileName. togglePlayback plays or pauses it when the file is
 * present and otherwise downloads it behind a progress dialog. updateProgress and progressUpdater
 * move the seek bar each second until onDestroy releases the player.
 */
package app.player;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalteria.autoazanalarm.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

import app.adapter.AyahWordAdapter;
import ads2.AdManager;
import database.AssetDatabaseHelper;
import datasource.QuranCursorHolder;
import download.DownloadManager;
import download.DownloadRequest;
import download.DownloadTask;
import download.Downloader;
import model.AyahData;
import model.WordData;
import screen.listener.SeekTouchListener;

public final class AyahWordFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Verse count from the "ayah_number" argument; onCreate builds exactly this many AyahData
     * entries, for verses 1 up to this number.
     */
    public long ayahNumber;

    /**
     * Surah whose rows onCreate queries; it is also passed to the adapter.
     */
    public long surahId;

    /**
     * Built in onCreate and given to the adapter in onCreateView; it stays empty when the language
     * is not bn, en or indo.
     */
    public ArrayList<AyahData> ayahList;

    public RecyclerView recyclerView;

    public AyahWordAdapter adapter;

    /**
     * fileName names the cached audio, stored as "english_" + fileName, and fileUrl is where it is
     * downloaded from. suraName is shown in the player, dialog and toast, and lang selects the
     * translation columns.
     */
    public String fileName, fileUrl, suraName, lang;

    /**
     * progressBar is shown while a download is started; dialogProgressOne is rebound to the
     * download dialog's bar each time that dialog is built.
     */
    public ProgressBar progressBar, dialogProgressOne;

    public FloatingActionButton playFab;

    public TextView currentTimeText, dialogProgressTextOne;

    public Button playButton, cancelButton;

    public LinearLayout playerLayout;

    public ImageView closePlayerImage, dialogCloseImage;

    public SeekBar seekBar;

    public TextView durationText;

    /**
     * Posts progressUpdater once a second while audio plays; onDestroy removes any pending post.
     */
    public final Handler handler = new Handler();

    /**
     * Null until startPlayback creates it from the cached file, and null again after onDestroy
     * releases it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Id returned by DownloadTask.start; togglePlayback looks it up in the download manager to
     * decide whether to resume.
     */
    public int downloadId;

    /**
     * Rebuilt on every download request in togglePlayback.
     */
    public Dialog downloadProgressDialog;

    /**
     * Formats a duration in milliseconds as [h:]m:ss.
     */
    public static String formatDuration(long duration) {
        int hours = (int) (duration / 3600000);
        // The cast applies to the remainder before dividing, so this gives whole minutes within
        // the hour.
        int minutes = (int) (duration % 3600000) / 60000;
        // Example: 3725000 ms gives hours 1, minutes 2 and seconds 5.
        int seconds = (int) (duration % 3600000 % 60000 / 1000);
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours);
            sb.append(":");
        }
        // Minutes are not zero padded, so 3725000 ms prints as 1:2:05 and 65000 ms as 1:05.
        sb.append(minutes);
        sb.append(":");
        // Seconds always take two digits.
        if (seconds < 10) {
            sb.append("0");
        }
        sb.append(seconds);
        return sb.toString();
    }

    public final void startPlayback() {
        this.progressBar.setVisibility(View.GONE);
        this.playButton.setVisibility(View.VISIBLE);
        this.playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));
        // Same path that isFileDownloaded checks and the download writes: the cache directory,
        // then "english_" plus fileName.
        String outputFile = new ContextWrapper(getActivity()).getCacheDir().getPath() + "/english_" + this.fileName;
        // This creates the player but does not start it, so the button shows the play icon until
        // the user taps it. create returns null for a file it cannot read, e.g. one left by an
        // interrupted download.
        this.mediaPlayer = MediaPlayer.create(getActivity(), Uri.parse(outputFile));
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            this.durationText.setText(formatDuration(mediaPlayer.getDuration()));
            // The player has not been started, so this posts nothing; the progress loop begins
            // when togglePlayback calls updateProgress after start.
            updateProgress();
            // When startPlayback is reached from onCreateView, the listener with argument 0
            // replaces this one right after.
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(1, this));
        }
    }

    /**
     * Playing Media
     */

    public final void togglePlayback() {
        String fileName = this.fileName;
        // Three cases: a cached file is played or paused; a missing file is downloaded when a
        // network is connected; otherwise a toast asks the user to go online.
        if (isFileDownloaded(fileName)) {
            this.playerLayout.setVisibility(View.VISIBLE);
            this.playFab.setVisibility(View.GONE);
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                this.durationText.setText(formatDuration(mediaPlayer.getDuration()));
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                    this.playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));
                } else {
                    this.mediaPlayer.start();
                    this.playButton.setBackground(getResources().getDrawable(R.drawable.ic_pause_circle));
                }
            } else {
                // With no player yet, startPlayback builds one without starting it, so playback
                // begins on the next tap.
                startPlayback();
            }
            // Starts the once-a-second seek bar loop if playback is now running; after a pause it
            // posts nothing.
            this.updateProgress();
        } else if (AdManager.hasConnectedNetwork(getActivity())) {
            // Download path: the player bar is hidden, the floating button is shown, and the
            // progress bar takes the play button's place.
            this.playerLayout.setVisibility(View.GONE);
            this.playFab.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
            this.playButton.setVisibility(View.GONE);


            String url = this.fileUrl;
            ContextWrapper contextWrapper = new ContextWrapper(getActivity());
            Log.i("123321", url);

            // A task registered under downloadId with status 3 is resumed. Any other status starts
            // a fresh download, as does no task at all, which is read as 7.
            DownloadTask existingTask = (DownloadTask) ((Map) DownloadManager.getInstance().requestMap).get(this.downloadId);
            int status1 = existingTask != null ? existingTask.status : 7;
            if (3 == status1) {
                Downloader.resume(this.downloadId);
            } else {
                // Written to the cache as "english_" + fileName, the name that isFileDownloaded
                // and startPlayback expect.
                DownloadRequest downloadRequest = new DownloadRequest(url, contextWrapper.getCacheDir().getAbsolutePath(), "english_" + this.fileName);
                DownloadTask downloadTask = new DownloadTask(downloadRequest);
                // Separate DownloadListener instances, each built with this fragment, receive
                // start or resume, pause, cancel, progress and the final callback given to start.
                downloadTask.onStartOrResumeListener = new DownloadListener(this);
                downloadTask.onPauseListener = new DownloadListener(this);
                downloadTask.onCancelListener = new DownloadListener(this);
                downloadTask.onProgressListener = new DownloadListener(this);
                // start returns the id that the next call uses for the resume lookup.
                this.downloadId = downloadTask.start(new DownloadListener(this));
            }
            // A new dialog is built on every call, including when an existing download is resumed.
            downloadProgressDialog = new Dialog(getActivity());
            downloadProgressDialog.setContentView(R.layout.design_download_progress);
            downloadProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            downloadProgressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // These fields are rebound to the new dialog's views each time.
            this.dialogProgressOne = (ProgressBar) downloadProgressDialog.findViewById(R.id.progressBarOne);
            this.dialogProgressTextOne = (TextView) downloadProgressDialog.findViewById(R.id.textViewProgressOne);
            this.cancelButton = (Button) downloadProgressDialog.findViewById(R.id.buttonCancelOne);
            this.dialogCloseImage = (ImageView) downloadProgressDialog.findViewById(R.id.dialog_close);
            TextView dialogSuraName = (TextView) downloadProgressDialog.findViewById(R.id.tvDialogSuraName);
            // The title shows the surah name, then a Bengali line saying it is being downloaded.
            dialogSuraName.setText(this.suraName + " সূরা" + "\n" + "ডাউনলোড করা হচ্ছে..");
            // The back key and outside touches do not dismiss it; the cancel button and close
            // image get listeners with arguments 2 and 3.
            downloadProgressDialog.setCancelable(false);
            downloadProgressDialog.show();
            this.cancelButton.setOnClickListener(new PlaybackClickListener(this, 2));
            this.dialogCloseImage.setOnClickListener(new PlaybackClickListener(this, 3));

        } else {
            // Offline: the player bar is hidden and the play button is reset to its play icon. A
            // Bengali toast asks the user to turn on the internet connection to download the
            // surah.
            this.progressBar.setVisibility(View.GONE);
            this.playButton.setVisibility(View.VISIBLE);
            this.playerLayout.setVisibility(View.GONE);
            this.playFab.setVisibility(View.VISIBLE);
            this.playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));
            Toast.makeText(getActivity(), this.suraName + "  সূরা ডাউনলোড করতে" + "\n" + "ইন্টারনেট সংযোগ চালু করুন", Toast.LENGTH_SHORT).show();

        }
    }

    public final void updateProgress() {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            // Progress is a percentage because the seek bar max is 100: at 30000 ms of a 120000 ms
            // track it shows 25. Float division keeps the fraction until the final truncation.
            this.seekBar.setProgress((int) (((float) this.mediaPlayer.getCurrentPosition() / (float) this.mediaPlayer.getDuration()) * 100));
            // Reposted only while playing; once playback pauses or ends, nothing further is posted
            // from here.
            this.handler.postDelayed(progressUpdater, 1000);
        }
    }

    public final boolean isFileDownloaded(String name) {
        boolean flag = false;
        ContextWrapper cw = new ContextWrapper(getActivity());
        File path = cw.getCacheDir();
        // Only existence is checked, so a partly written file counts as downloaded.
        String fileDir = path.getPath() + "/english_" + name;
        Log.i("123321", fileDir);
        Log.i("123321", new File(fileDir).exists() + " file");
        flag = new File(fileDir).exists();
        return flag;
    }

    /**
     * Fragments need a public no-argument constructor for the framework to recreate them; every
     * input is read from the arguments and the activity intent.
     */
    public AyahWordFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Surah name, audio file name and URL come from the hosting activity's intent extras;
        // surah id and verse count come from the fragment arguments.
        Bundle bundle = getActivity().getIntent().getExtras();
        this.suraName = bundle.getString("name_translate");
        // Defaults to en; it picks which translation columns the branches below read.
        this.lang = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("lang", "en");
        this.surahId = getArguments().getLong("surah_id");
        this.ayahNumber = getArguments().getLong("ayah_number");
        this.fileName = getActivity().getIntent().getStringExtra("fileName");
        this.fileUrl = getActivity().getIntent().getStringExtra("fileNameurl");
        long surahId = this.surahId;
        long ayahCount = this.ayahNumber;
        ArrayList<AyahData> list = new ArrayList<>();
        Activity activity = getActivity();
        AssetDatabaseHelper databaseHelper = new AssetDatabaseHelper(activity);
        // Words and verses are read in verse order; each inner loop stops at the first row of the next verse.
        switch (this.lang) {
            // The bn, en and indo branches differ only in the translation column read for words
            // and verses.
            case "bn": {
                list = new ArrayList<>();
                SQLiteDatabase database = databaseHelper.openDatabase();
                // Cursors sit in QuranCursorHolder's static fields while the loops walk them. The
                // walk needs each query's rows grouped by verse in ascending order.
                QuranCursorHolder.wordCursor = database.rawQuery("SELECT bywords._id,bywords.surah_id,bywords.verse_id,bywords.words_id,bywords.words_ar,bywords.translate_bn FROM bywords where bywords.surah_id = "
                        + surahId, null);
                QuranCursorHolder.wordCursor.moveToFirst();
                QuranCursorHolder.verseCursor = database.rawQuery("SELECT quran.verse_id,quran.arabic,quran.bangla from quran WHERE quran.surah_id = "
                        + surahId, null);
                QuranCursorHolder.verseCursor.moveToFirst();
                // One AyahData per verse number from 1 to ayahCount, so the list has ayahCount
                // entries even where a verse has no rows.
                for (long verse = 1L; verse <= ayahCount; verse += 1L) {
                    AyahData ayah = new AyahData();
                    ArrayList<WordData> words = new ArrayList<>();
                    long wordVerse = verse;
                    // A row with another verse_id ends the loop without moving the cursor, so it
                    // is read again for the next verse. For example, rows with verse ids 1,1,1,2,2
                    // give verse 1 three words and verse 2 two. Running past the last row also
                    // stops the loop.
                    while (verse == wordVerse && !QuranCursorHolder.wordCursor.isAfterLast()) {
                        Cursor wordCursor = QuranCursorHolder.wordCursor;
                        wordVerse = wordCursor.getLong(wordCursor.getColumnIndex("verse_id"));
                        if (wordVerse == verse) {
                            WordData word = new WordData();
                            word.verseId = wordCursor.getLong(wordCursor.getColumnIndex("verse_id"));
                            word.wordId = wordCursor.getLong(wordCursor.getColumnIndex("words_id"));
                            word.arabic = wordCursor.getString(wordCursor.getColumnIndex("words_ar"));
                            word.translation = wordCursor.getString(wordCursor.getColumnIndex("translate_bn"));
                            words.add(word);
                            wordCursor.moveToNext();
                        }
                    }
                    long ayahVerse = verse;
                    // Same walk for the verse text; a verse with no matching row keeps its fields
                    // unset by this loop.
                    while (verse == ayahVerse && !QuranCursorHolder.verseCursor.isAfterLast()) {
                        Cursor verseCursor = QuranCursorHolder.verseCursor;
                        ayahVerse = verseCursor.getLong(verseCursor.getColumnIndex("verse_id"));
                        if (ayahVerse == verse) {
                            ayah.verseId = verseCursor.getLong(verseCursor.getColumnIndex("verse_id"));
                            ayah.arabic = verseCursor.getString(verseCursor.getColumnIndex("arabic"));
                            ayah.translation = verseCursor.getString(verseCursor.getColumnIndex("bangla"));
                            verseCursor.moveToNext();
                        }
                    }
                    ayah.words = words;
                    list.add(ayah);
                }
                // Both cursors and the database are closed once every verse is built.
                QuranCursorHolder.verseCursor.close();
                QuranCursorHolder.wordCursor.close();
                database.close();
                break;
            }
            // Same walk as bn, reading translate_en and quran.english.
            case "en": {
                list = new ArrayList<>();
                SQLiteDatabase database = databaseHelper.openDatabase();
                QuranCursorHolder.wordCursor = database.rawQuery("SELECT bywords._id,bywords.surah_id,bywords.verse_id,bywords.words_id,bywords.words_ar,bywords.translate_en FROM bywords where bywords.surah_id = "
                        + surahId, null);
                QuranCursorHolder.wordCursor.moveToFirst();
                QuranCursorHolder.verseCursor = database.rawQuery("SELECT quran.verse_id,quran.arabic,quran.english from quran WHERE quran.surah_id = "
                        + surahId, null);
                QuranCursorHolder.verseCursor.moveToFirst();
                for (long verse = 1L; verse <= ayahCount; verse += 1L) {
                    AyahData ayah = new AyahData();
                    ArrayList<WordData> words = new ArrayList<>();
                    long wordVerse = verse;
                    while (verse == wordVerse && !QuranCursorHolder.wordCursor.isAfterLast()) {
                        Cursor wordCursor = QuranCursorHolder.wordCursor;
                        wordVerse = wordCursor.getLong(wordCursor.getColumnIndex("verse_id"));
                        if (wordVerse == verse) {
                            WordData word = new WordData();
                            word.verseId = wordCursor.getLong(wordCursor.getColumnIndex("verse_id"));
                            word.wordId = wordCursor.getLong(wordCursor.getColumnIndex("words_id"));
                            word.arabic = wordCursor.getString(wordCursor.getColumnIndex("words_ar"));
                            word.translation = wordCursor.getString(wordCursor.getColumnIndex("translate_en"));
                            words.add(word);
                            wordCursor.moveToNext();
                        }
                    }
                    long ayahVerse = verse;
                    while (verse == ayahVerse && !QuranCursorHolder.verseCursor.isAfterLast()) {
                        Cursor verseCursor = QuranCursorHolder.verseCursor;
                        ayahVerse = verseCursor.getLong(verseCursor.getColumnIndex("verse_id"));
                        if (ayahVerse == verse) {
                            ayah.verseId = verseCursor.getLong(verseCursor.getColumnIndex("verse_id"));
                            ayah.arabic = verseCursor.getString(verseCursor.getColumnIndex("arabic"));
                            ayah.translation = verseCursor.getString(verseCursor.getColumnIndex("english"));
                            verseCursor.moveToNext();
                        }
                    }
                    ayah.words = words;
                    list.add(ayah);
                }
                QuranCursorHolder.verseCursor.close();
                QuranCursorHolder.wordCursor.close();
                database.close();
                break;
            }
            // Same walk as bn, reading translate_indo and quran.indo.
            case "indo": {
                list = new ArrayList<>();
                SQLiteDatabase database = databaseHelper.openDatabase();
                QuranCursorHolder.wordCursor = database.rawQuery("SELECT bywords._id,bywords.surah_id,bywords.verse_id,bywords.words_id,bywords.words_ar,bywords.translate_indo FROM bywords where bywords.surah_id =  "
                        + surahId, null);
                QuranCursorHolder.wordCursor.moveToFirst();
                QuranCursorHolder.verseCursor = database.rawQuery("SELECT quran.verse_id,quran.arabic,quran.indo from quran WHERE quran.surah_id = "
                        + surahId, null);
                QuranCursorHolder.verseCursor.moveToFirst();
                for (long verse = 1L; verse <= ayahCount; verse += 1L) {
                    AyahData ayah = new AyahData();
                    ArrayList<WordData> words = new ArrayList<>();
                    long wordVerse = verse;
                    while (verse == wordVerse && !QuranCursorHolder.wordCursor.isAfterLast()) {
                        Cursor wordCursor = QuranCursorHolder.wordCursor;
                        wordVerse = wordCursor.getLong(wordCursor.getColumnIndex("verse_id"));
                        if (wordVerse == verse) {
                            WordData word = new WordData();
                            word.verseId = wordCursor.getLong(wordCursor.getColumnIndex("verse_id"));
                            word.wordId = wordCursor.getLong(wordCursor.getColumnIndex("words_id"));
                            word.arabic = wordCursor.getString(wordCursor.getColumnIndex("words_ar"));
                            word.translation = wordCursor.getString(wordCursor.getColumnIndex("translate_indo"));
                            words.add(word);
                            wordCursor.moveToNext();
                        }
                    }
                    long ayahVerse = verse;
                    while (verse == ayahVerse && !QuranCursorHolder.verseCursor.isAfterLast()) {
                        Cursor verseCursor = QuranCursorHolder.verseCursor;
                        ayahVerse = verseCursor.getLong(verseCursor.getColumnIndex("verse_id"));
                        if (ayahVerse == verse) {
                            ayah.verseId = verseCursor.getLong(verseCursor.getColumnIndex("verse_id"));
                            ayah.arabic = verseCursor.getString(verseCursor.getColumnIndex("arabic"));
                            ayah.translation = verseCursor.getString(verseCursor.getColumnIndex("indo"));
                            verseCursor.moveToNext();
                        }
                    }
                    ayah.words = words;
                    list.add(ayah);
                }
                QuranCursorHolder.verseCursor.close();
                QuranCursorHolder.wordCursor.close();
                database.close();
                break;
            }
            // Unknown language: nothing is queried and ayahList ends up empty.
            default:
                break;
        }
        this.ayahList = list;

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_ayah_word, container, false);

        this.recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_ayah_word_view);
        VerticalRecyclerViewFastScroller fastScroller = (VerticalRecyclerViewFastScroller)rootView.findViewById(R.id.fast_scroller);
        fastScroller.setRecyclerView(this.recyclerView);
        // Gets the list built in onCreate, which the lifecycle runs first; the adapter is attached
        // to the list in onViewCreated.
        this.adapter = new AyahWordAdapter(this.ayahList, getActivity(), this.surahId);

        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.playFab = rootView.findViewById(R.id.ftBPlay);
        this.playerLayout = rootView.findViewById(R.id.playerVisibility);
        this.closePlayerImage = rootView.findViewById(R.id.imgPlayerClose);
        // The player bar starts hidden; togglePlayback shows it when the cached file exists.
        this.playerLayout.setVisibility(View.GONE);
        TextView playingSuraName = rootView.findViewById(R.id.tvSuraName);
        playingSuraName.setText(this.suraName);
        this.playButton = rootView.findViewById(R.id.playBtn);
        this.currentTimeText = rootView.findViewById(R.id.tvSuraCurrentTime);
        this.durationText = rootView.findViewById(R.id.tvSuraDeuration);
        this.seekBar = rootView.findViewById(R.id.seekBarSura);
        // A max of 100 matches the percentage that updateProgress computes.
        this.seekBar.setMax(100);

        this.seekBar.setOnTouchListener(new SeekTouchListener(1, this));

        // If the audio is already cached, the same play or pause logic as togglePlayback runs:
        // with no player, one is created paused; an existing player is toggled.
        if (isFileDownloaded(this.fileName)) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                this.durationText.setText(formatDuration(mediaPlayer.getDuration()));
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                    this.playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));
                } else {
                    this.mediaPlayer.start();
                    this.playButton.setBackground(getResources().getDrawable(R.drawable.ic_pause_circle));
                }
            } else {
                startPlayback();
            }
            this.updateProgress();
        } else {
            this.playButton.setBackground(getResources().getDrawable(R.drawable.ic_play));
        }

        // Hidden in every case, including when startPlayback already hid it.
        this.progressBar.setVisibility(View.GONE);
        this.playButton.setOnClickListener(new MultiActionClickListener(0, this));
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        // Replaces the listener that startPlayback set, since a MediaPlayer keeps a single
        // completion listener.
        if (mediaPlayer2 != null) {
            mediaPlayer2.setOnCompletionListener(new PlaybackCompletionListener(0, this));
        }

        // The floating button and the close image both use PlaybackClickListener, told apart by
        // the second argument.
        this.playFab.setOnClickListener(new PlaybackClickListener(this, 0));
        this.closePlayerImage.setOnClickListener(new PlaybackClickListener(this, 1));
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView.setAdapter(this.adapter);

        // Tells RecyclerView that its own size does not change with adapter content.
        this.recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        this.recyclerView.setLayoutManager(layoutManager);

        this.recyclerView.setVerticalScrollBarEnabled(true);
        RecyclerViewHeader header = view.findViewById(R.id.header);
        TextView headerTextView = (TextView) header.findViewById(R.id.headerTextView);
        headerTextView.setText(getString(R.string.bismillah));
        // The header shows the bismillah string above the verses and is attached after the adapter
        // and layout manager are set.
        header.attachTo(this.recyclerView, true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // stop is called only while the player is playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        // The progress loop is ended and the player released, playing or paused, so its decoder
        // and file are freed.
        this.handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Cleared so later code finds no player.
            this.mediaPlayer = null;
        }
    }

    /**
     * Runnable that updateProgress posts each second and onDestroy removes; it is built with this
     * fragment.
     */
    public final androidx.activity.h_2 progressUpdater = new androidx.activity.h_2(20, this);


}
