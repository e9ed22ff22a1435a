/*
 * Shows azan and ikamot text from a raw JSON resource in three collapsible sections, and plays two
 * raw audio clips (the azan and a dua), each with its own play button, seek bar, elapsed-time
 * label and duration label. Player, view and handler fields are public so the listener classes can
 * reach them; each listener is built with this activity and index 0 for the azan controls or 1 for
 * the dua controls. The static update methods move a seek bar and re-post their progress task
 * every second while that clip plays. onCreate wires the views and fills them from the JSON, then
 * creates the players and attaches completion listeners. Back navigation stops playback, and
 * onDestroy cancels pending progress tasks before releasing both players.
 */
package com.dalteria.autoazanalarm.Screen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalteria.autoazanalarm.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import ads2.AdManager;

import app.listener.AzanikamotCompletionListener;
import app.listener.AzanikamotPlayClickListener;
import app.listener.AzanikamotProgressRunnable;
import app.listener.AzanikamotSeekBarTouchListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AzanikamotActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Replaced in onCreate by the instance from MediaPlayer.create, so any listener or state set
     * on the first instance does not carry over.
     */
    public MediaPlayer azanPlayer;
    public MediaPlayer duaPlayer;
    public Button playAzanButton;
    public Button playDuaButton;
    public TextView duaCurrentTime;
    public TextView duaDurationText;
    public TextView azanCurrentTime;
    public TextView azanDurationText;
    public SeekBar duaSeekBar;
    public SeekBar azanSeekBar;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * posted progress tasks run on the UI thread and may touch views.
     */
    public final Handler azanHandler = new Handler();
    /**
     * Built with index 0, the same index the azan play, seek and completion listeners receive; the
     * dua task below uses 1.
     */
    public final AzanikamotProgressRunnable azanProgressTask = new AzanikamotProgressRunnable(this, 0);
    public final Handler duaHandler = new Handler();
    public final AzanikamotProgressRunnable duaProgressTask = new AzanikamotProgressRunnable(this, 1);
    /**
     * Read from the "catName" intent extra and shown as the toolbar title; a missing extra leaves
     * it null.
     */
    public String categoryName;

    /**
     * Sets the dua seek bar to the played share as a percentage, then re-posts the dua task one
     * second later. The float casts keep the ratio fractional: 45,000 of 180,000 ms gives 0.25, so
     * progress 25. Once the player is no longer playing, nothing is re-posted and the chain ends.
     */
    public static void updateDuaProgress(AzanikamotActivity activity) {
        if (activity.duaPlayer.isPlaying()) {
            activity.duaSeekBar.setProgress((int) (((float) activity.duaPlayer.getCurrentPosition() / (float) activity.duaPlayer.getDuration()) * 100));
            activity.duaHandler.postDelayed(activity.duaProgressTask, 1000L);
        }
    }

    /**
     * Same one-second percentage loop as the dua version, using the azan player, seek bar, handler
     * and task.
     */
    public static void updateAzanProgress(AzanikamotActivity activity) {
        if (activity.azanPlayer.isPlaying()) {
            activity.azanSeekBar.setProgress((int) (((float) activity.azanPlayer.getCurrentPosition() / (float) activity.azanPlayer.getDuration()) * 100));
            activity.azanHandler.postDelayed(activity.azanProgressTask, 1000L);
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds with integer division and remainders.
     * The hours part is added only when nonzero. Example: 185,000 ms gives 0 h, 3 min, 5 s, so
     * "3:05". 3,725,000 ms gives "1:2:05".
     */
    public String formatDuration(long durationMs) {
        final int hours = (int) (durationMs / 3600000);
        final int minutes = (int) ((durationMs % 3600000) / 60000);
        final int seconds = (int) ((durationMs % 60000) / 1000);

        String result = "";
        if (hours > 0) {
            result += hours + ":";
        }
        result += minutes + ":";
        // Only seconds are padded to two digits; minutes are written as they are.
        result += (seconds < 10) ? "0" + seconds : "" + seconds;

        return result;
    }

    /*
     *  Adding Verse Text From Json
     */
    public TextView verseText1, verseText2, verseText3, verseText4, verseText5, verseText6, verseText7,
            verseText8, verseText9, verseText10, verseText11, verseText12, verseText13, verseText14, verseText15,
            verseText16, verseText17, verseText18, verseText19, verseText20, verseText21, verseText22, verseText23,
            verseText24, verseText25, verseText26, verseText27, verseText28, verseText29, verseText30, verseText31,
            verseText32, verseText33, verseText34, verseText35, verseText36, verseText37, verseText38, verseText39;

    /**
     * Reads the whole raw resource as UTF-8 text and joins the lines without separators, which
     * JSON parsing tolerates. The finally block closes the stream even when reading fails, and the
     * IOException reaches onCreate's catch.
     */
    public String readAzanJson() throws IOException {
        InputStream inputStream = null;

        try {
            inputStream = getResources().openRawResource(R.raw.azan_ikamot);
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream, StandardCharsets.UTF_8));

            StringBuilder stringBuilder = new StringBuilder();
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }

            return new String(stringBuilder);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /*
     *  Add expandableView one by one
     */

    public LinearLayout expandableSection1, expandableSection2, expandableSection3;

    public TextView sub1Title;
    public TextView sub2Title;
    public TextView sub3Title;

    public ImageView expandIcon1, expandIcon2, expandIcon3;

    /**
     * Routes taps on the three section titles to their section and icon. Any other view id does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sub1) {
            toggleSection(expandableSection1,expandIcon1);
        } else if (id == R.id.sub2) {
            toggleSection(expandableSection2,expandIcon2);
        } else if (id == R.id.sub3) {
            toggleSection(expandableSection3,expandIcon3);
        }
    }

    /**
     * Anything not VISIBLE, including INVISIBLE, is made visible. GONE also frees the section's
     * layout space. The icon shows add while collapsed and remove while expanded.
     */
    public void toggleSection(LinearLayout section, ImageView icon) {
        if (section.getVisibility() == View.VISIBLE) {
            section.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.ic_add);
        } else {
            section.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_remove);
        }
    }

    /**
     * Both null checks guard the players before stopping them. Release is left to onDestroy.
     */
    @Override
    public void onBackPressed() {
        if (azanPlayer != null && azanPlayer.isPlaying()) {
            azanPlayer.stop();
        }
        if (duaPlayer != null && duaPlayer.isPlaying()) {
            duaPlayer.stop();
        }
        AdManager.showInterstitialAd(this);
        finish();
        // Called after finish so the fade animations apply to this activity's exit.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_azanikamot);

        Intent intent = getIntent();
        categoryName = intent.getStringExtra("catName");

        /*
         *  Setup toolbar
         */
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        // requireNonNull turns a missing action bar into an immediate exception instead of a later
        // null dereference.
        Objects.requireNonNull(getSupportActionBar()).setTitle(categoryName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // View ids a1–a28 feed verseText1–28, b1–b10 feed verseText29–38, and c1 feeds
        // verseText39. The JSON keys read below use the same names.
        verseText1 = findViewById(R.id.a1);
        verseText2 = findViewById(R.id.a2);
        verseText3 = findViewById(R.id.a3);
        verseText4 = findViewById(R.id.a4);
        verseText5 = findViewById(R.id.a5);
        verseText6 = findViewById(R.id.a6);
        verseText7 = findViewById(R.id.a7);
        verseText8 = findViewById(R.id.a8);
        verseText9 = findViewById(R.id.a9);
        verseText10 = findViewById(R.id.a10);
        verseText11 = findViewById(R.id.a11);
        verseText12 = findViewById(R.id.a12);
        verseText13 = findViewById(R.id.a13);
        verseText14 = findViewById(R.id.a14);
        verseText15 = findViewById(R.id.a15);
        verseText16 = findViewById(R.id.a16);
        verseText17 = findViewById(R.id.a17);
        verseText18 = findViewById(R.id.a18);
        verseText19 = findViewById(R.id.a19);
        verseText20 = findViewById(R.id.a20);
        verseText21 = findViewById(R.id.a21);
        verseText22 = findViewById(R.id.a22);
        verseText23 = findViewById(R.id.a23);
        verseText24 = findViewById(R.id.a24);
        verseText25 = findViewById(R.id.a25);
        verseText26 = findViewById(R.id.a26);
        verseText27 = findViewById(R.id.a27);
        verseText28 = findViewById(R.id.a28);

        verseText29 = findViewById(R.id.b1);
        verseText30 = findViewById(R.id.b2);
        verseText31 = findViewById(R.id.b3);
        verseText32 = findViewById(R.id.b4);
        verseText33 = findViewById(R.id.b5);
        verseText34 = findViewById(R.id.b6);
        verseText35 = findViewById(R.id.b7);
        verseText36 = findViewById(R.id.b8);
        verseText37 = findViewById(R.id.b9);
        verseText38 = findViewById(R.id.b10);

        verseText39 = findViewById(R.id.c1);

        //expandable text
        sub1Title = findViewById(R.id.sub1);
        sub2Title = findViewById(R.id.sub2);
        sub3Title = findViewById(R.id.sub3);

        expandIcon1 = findViewById(R.id.img1);
        expandIcon2 = findViewById(R.id.img2);
        expandIcon3 = findViewById(R.id.img3);

        //expandable views
        expandableSection1 = findViewById(R.id.expandableView1);
        expandableSection2 = findViewById(R.id.expandableView2);
        expandableSection3 = findViewById(R.id.expandableView3);

        // Every object in the array writes to the same views, so the last object's text is what
        // stays shown. An empty array leaves the layout's own text. A missing key throws
        // JSONException, which stops the rest of the filling; views set before it keep their text,
        // and the error is only logged.
        try {
            String readJson = readAzanJson();
            JSONArray jsonArray = new JSONArray(readJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                //title 1
                sub1Title.setText(Html.fromHtml(jsonObject.getString("sub1")));
                verseText1.setText(Html.fromHtml(jsonObject.getString("a1")));
                verseText2.setText(Html.fromHtml(jsonObject.getString("a2")));
                verseText3.setText(Html.fromHtml(jsonObject.getString("a3")));
                verseText4.setText(Html.fromHtml(jsonObject.getString("a4")));
                verseText5.setText(Html.fromHtml(jsonObject.getString("a5")));
                verseText6.setText(Html.fromHtml(jsonObject.getString("a6")));
                verseText7.setText(Html.fromHtml(jsonObject.getString("a7")));
                verseText8.setText(Html.fromHtml(jsonObject.getString("a8")));
                verseText9.setText(Html.fromHtml(jsonObject.getString("a9")));
                verseText10.setText(Html.fromHtml(jsonObject.getString("a10")));
                verseText11.setText(Html.fromHtml(jsonObject.getString("a11")));
                verseText12.setText(Html.fromHtml(jsonObject.getString("a12")));
                verseText13.setText(Html.fromHtml(jsonObject.getString("a13")));
                verseText14.setText(Html.fromHtml(jsonObject.getString("a14")));
                verseText15.setText(Html.fromHtml(jsonObject.getString("a15")));
                verseText16.setText(Html.fromHtml(jsonObject.getString("a16")));
                verseText17.setText(Html.fromHtml(jsonObject.getString("a17")));
                verseText18.setText(Html.fromHtml(jsonObject.getString("a18")));
                verseText19.setText(Html.fromHtml(jsonObject.getString("a19")));
                verseText20.setText(Html.fromHtml(jsonObject.getString("a20")));
                verseText21.setText(Html.fromHtml(jsonObject.getString("a21")));
                verseText22.setText(Html.fromHtml(jsonObject.getString("a22")));
                verseText23.setText(Html.fromHtml(jsonObject.getString("a23")));
                verseText24.setText(Html.fromHtml(jsonObject.getString("a24")));
                verseText25.setText(Html.fromHtml(jsonObject.getString("a25")));
                verseText26.setText(Html.fromHtml(jsonObject.getString("a26")));
                verseText27.setText(Html.fromHtml(jsonObject.getString("a27")));
                verseText28.setText(Html.fromHtml(jsonObject.getString("a28")));

                //title 2
                sub2Title.setText(Html.fromHtml(jsonObject.getString("sub2")));
                verseText29.setText(Html.fromHtml(jsonObject.getString("b1")));
                verseText30.setText(Html.fromHtml(jsonObject.getString("b2")));
                verseText31.setText(Html.fromHtml(jsonObject.getString("b3")));
                verseText32.setText(Html.fromHtml(jsonObject.getString("b4")));
                verseText33.setText(Html.fromHtml(jsonObject.getString("b5")));
                verseText34.setText(Html.fromHtml(jsonObject.getString("b6")));
                verseText35.setText(Html.fromHtml(jsonObject.getString("b7")));
                verseText36.setText(Html.fromHtml(jsonObject.getString("b8")));
                verseText37.setText(Html.fromHtml(jsonObject.getString("b9")));
                verseText38.setText(Html.fromHtml(jsonObject.getString("b10")));

                //title 3
                sub3Title.setText(Html.fromHtml(jsonObject.getString("sub3")));
                verseText39.setText(Html.fromHtml(jsonObject.getString("c1")));

            }
        } catch (JSONException | IOException e) {
            Log.d("TAG", "addItemsFromJSON: ", e);
        }

        /*
         *  Call onClick
         */
        sub1Title.setOnClickListener(this);
        sub2Title.setOnClickListener(this);
        sub3Title.setOnClickListener(this);

        //  For Azan
        /*
         *  Find media control from view
         */
        playAzanButton = findViewById(R.id.btnPlayAzan);
        azanCurrentTime = findViewById(R.id.tvAzanCurrentTime);
        azanDurationText = findViewById(R.id.tvAjanDeuration);
        azanSeekBar = findViewById(R.id.seekBarAzan);

        azanPlayer = new MediaPlayer();

        // A range of 100 makes progress a percentage, which is the scale the update methods write.
        azanSeekBar.setMax(100);

        playAzanButton.setOnClickListener(new AzanikamotPlayClickListener(this, 0));

        // MediaPlayer.create returns null when the clip cannot be prepared. Calling getDuration on
        // that null lands in this catch, so the duration label stays as laid out.
        try {
            //  set audio source
            azanPlayer.release();
            azanPlayer = MediaPlayer.create(this, R.raw.fazr_azan);
            //  get the audio duration in millisecond
            final int duration = azanPlayer.getDuration();
            //  get the audio duration in time format
            String time = formatDuration(duration);
            //  show the audio duration
            azanDurationText.setText(time);
        } catch (Exception ignored) {
        }

        azanSeekBar.setOnTouchListener(new AzanikamotSeekBarTouchListener(this, 0));
        // ======================================================================
        //  For Dua
        /*
         *  Find media control from view
         */
        playDuaButton = findViewById(R.id.btnPlayAzanDua);
        duaCurrentTime = findViewById(R.id.tvAzanDuaCurrentTime);
        duaDurationText = findViewById(R.id.tvAjanDuaDeuration);
        duaSeekBar = findViewById(R.id.seekBarAzanDua);

        duaPlayer = new MediaPlayer();

        duaSeekBar.setMax(100);

        playDuaButton.setOnClickListener(new AzanikamotPlayClickListener(this, 1));

        // Same setup as the azan clip, but a failure here shows the exception message in a toast
        // instead of being ignored.
        try {
            //  set audio source
            duaPlayer.release();
            duaPlayer = MediaPlayer.create(this, R.raw.dua_after_azan);
            //  get the audio duration in millisecond
            final int duration = duaPlayer.getDuration();
            //  get the audio duration in time format
            String time = formatDuration(duration);
            //  show the audio duration
            duaDurationText.setText(time);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

        duaSeekBar.setOnTouchListener(new AzanikamotSeekBarTouchListener(this, 1));

        // Must follow both create calls, since create replaces the players built with new
        // MediaPlayer(). A listener set earlier would stay on the released instances.
        azanPlayer.setOnCompletionListener(new AzanikamotCompletionListener(this, 0));
        duaPlayer.setOnCompletionListener(new AzanikamotCompletionListener(this, 1));

        // Ads are requested only after all content and players are set up.
        AdManager.showBannerAd(this);
        // load InterStitial Ad
        AdManager.loadInterstitialAdWithCount(this);
        AdManager.showAdmobNativeAd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress tasks are removed first, since they read the players released below.
        azanHandler.removeCallbacks(azanProgressTask);
        duaHandler.removeCallbacks(duaProgressTask);
        // The null checks matter because MediaPlayer.create can leave either field null.
        if (azanPlayer != null) {
            azanPlayer.release();
        }
        if (duaPlayer != null) {
            duaPlayer.release();
        }
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it stops audio and shows the
     * interstitial exactly like the back key. Both branches still fall through to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.rateUs) {
            AdManager.rateApp(this);
        }

        return super.onOptionsItemSelected(item);
    }
}
