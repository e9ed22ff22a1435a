/*
 * Shows seven collapsible text sections, each paired with an audio player for a clip kept in the
 * app's cache directory. onCreate binds the views through initialize, fills each section's title
 * and two texts from a bundled JSON resource, and wires the titles to onClick, which toggles that
 * section's panel. For each slot, initialize checks for the cached file with hasCachedFile, builds
 * its MediaPlayer with the matching preparePlayer method, and starts the seek-bar refresh through
 * updateProgress, which reposts that slot's ticker on its handler every second while playback
 * runs. Numbered fields form parallel sets that share a slot number: button, time labels, loading
 * bar, seek bar, player, handler, ticker and file name. Leaving through back or the toolbar stops
 * playing audio, and onDestroy cancels the tickers before releasing the players.
 */
package com.dalteria.autoazanalarm.Screen;

import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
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
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalteria.autoazanalarm.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import ads2.AdManager;

import app.listener.KalemaCompletionListener;
import app.listener.KalemaPlayClickListener;
import app.listener.KalemaSeekTouchListener;
import app.listener.KalemaTimeUpdater;
import app.listener.ReplayCompletionListener;

import util.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

/**
 * The activity is its own View.OnClickListener, so one onClick serves all seven title views. The
 * play buttons, seek bars and players get separate listener objects instead, each built from this
 * activity and an integer.
 */
public class KalemaActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Seven sections. Each one has a clickable title, an icon that shows its expanded or collapsed
     * state, a collapsible panel and two text views. initialize assigns all of them from the
     * layout before anything else reads them.
     */
    public TextView sub1Title;
    public TextView sub2Title;
    public TextView sub3Title;
    public TextView sub4Title;
    public TextView sub5Title;
    public TextView sub6Title;
    public TextView sub7Title;
    public ImageView sub1Arrow;
    public ImageView sub2Arrow;
    public ImageView sub3Arrow;
    public ImageView sub4Arrow;
    public ImageView sub5Arrow;
    public ImageView sub6Arrow;
    public ImageView sub7Arrow;
    /**
     * onClick flips these panels between VISIBLE and GONE. Their starting visibility comes from
     * the layout, not from code here.
     */
    public LinearLayout expandablePanel1;
    public LinearLayout expandablePanel2;
    public LinearLayout expandablePanel3;
    public LinearLayout expandablePanel4;
    public LinearLayout expandablePanel5;
    public LinearLayout expandablePanel6;
    public LinearLayout expandablePanel7;
    /**
     * Two text views per section. onCreate fills them from the JSON keys a1/a2 for section 1
     * through g1/g2 for section 7.
     */
    public TextView sub1Text1;
    public TextView sub1Text2;
    public TextView sub2Text1;
    public TextView sub2Text2;
    public TextView sub3Text1;
    public TextView sub3Text2;
    public TextView sub4Text1;
    public TextView sub4Text2;
    public TextView sub5Text1;
    public TextView sub5Text2;
    public TextView sub6Text1;
    public TextView sub6Text2;
    public TextView sub7Text1;
    public TextView sub7Text2;

    //player1
    public Button playButton1;
    /**
     * Slot 1 labels. duration1 is written once a player exists. currentTime1 is assigned here but
     * this class never writes to it.
     */
    public TextView currentTime1;
    public  TextView duration1;
    public ProgressBar loading1;
    public SeekBar seekBar1;
    /**
     * Stays null until preparePlayer1 creates it from the cached file, and stays null if creation
     * fails. Every use in this class checks for null first.
     */
    public MediaPlayer player1;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * posted ticks run on that thread.
     */
    public final Handler progressHandler1 = new Handler();
    /**
     * Posted by updateProgress1 with a 1000 ms delay and removed in onDestroy. It receives this
     * activity and an integer at construction.
     */
    public final KalemaTimeUpdater progressTicker1 = new KalemaTimeUpdater(this,6);
    /**
     * Bare file name only. hasCachedFile and preparePlayer1 both put the cache directory path and
     * the "english_" prefix in front of it.
     */
    public final String audioFile1 = "ktaiyaba.mp3";

    //player2
    public Button playButton2;
    public TextView currentTime2;
    public  TextView duration2;
    public ProgressBar loading2;
    public SeekBar seekBar2;
    public MediaPlayer player2;
    public final Handler progressHandler2 = new Handler();
    public final KalemaTimeUpdater progressTicker2 = new KalemaTimeUpdater(this,0);
    public final String audioFile2 = "kshahadat.mp3";

    //player3
    public Button playButton3;
    public TextView currentTime3;
    public  TextView duration3;
    public ProgressBar loading3;
    public SeekBar seekBar3;
    public MediaPlayer player3;
    public final Handler progressHandler3 = new Handler();
    public final KalemaTimeUpdater progressTicker3 = new KalemaTimeUpdater(this,1);
    public final String audioFile3 = "kalema_tawheed.mp3";

    //player4
    public Button playButton4;
    public TextView currentTime4;
    public  TextView duration4;
    public ProgressBar loading4;
    public SeekBar seekBar4;
    public MediaPlayer player4;
    public final Handler progressHandler4 = new Handler();
    public final KalemaTimeUpdater progressTicker4 = new KalemaTimeUpdater(this,2);
    public final String audioFile4 = "kalema_tamjeed.mp3";

    //player5
    public Button playButton5;
    public TextView currentTime5;
    public  TextView duration5;
    public ProgressBar loading5;
    public SeekBar seekBar5;
    public MediaPlayer player5;
    public final Handler progressHandler5 = new Handler();
    public final KalemaTimeUpdater progressTicker5 = new KalemaTimeUpdater(this,3);
    public final String audioFile5 = "rodde_kufur.mp3";

    //player6
    public Button playButton6;
    public TextView currentTime6;
    public  TextView duration6;
    public ProgressBar loading6;
    public SeekBar seekBar6;
    public MediaPlayer player6;
    public final Handler progressHandler6 = new Handler();
    public final KalemaTimeUpdater progressTicker6 = new KalemaTimeUpdater(this,4);
    public final String audioFile6 = "imane_mujmal.mp3";

    //player7
    public Button playButton7;
    public TextView currentTime7;
    public  TextView duration7;
    public ProgressBar loading7;
    public SeekBar seekBar7;
    public MediaPlayer player7;
    public final Handler progressHandler7 = new Handler();
    public final KalemaTimeUpdater progressTicker7 = new KalemaTimeUpdater(this,5);
    public final String audioFile7 = "imane_mufassal.mp3";





    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, because initialize calls findViewById for
        // every view.
        setContentView(R.layout.activity_kalema);
        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("পাঁচ কালেমা আরবি-উচ্চারণ-অর্থ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs before the JSON fill, since the fill writes into the title and text fields that
        // initialize assigns.
        initialize();

        try {
            // readKalemaJson returns the whole resource as one string, and the root must be a JSON
            // array. A bad root or a failed read jumps straight to the catch below.
            JSONArray array = new JSONArray(readKalemaJson());
            // Every array element writes into the same seven sections. With more than one element,
            // the text from the last element is what stays on screen.
            for (int i = 0; i < array.length(); ++i) {
                JSONObject jsonObject = array.getJSONObject(i);
                // Each value is parsed as HTML, so markup in the resource is shown as formatting
                // rather than as literal tags.
                sub1Title.setText(Html.fromHtml(jsonObject.getString("sub1")));
                sub1Text1.setText(Html.fromHtml(jsonObject.getString("a1")));
                sub1Text2.setText(Html.fromHtml(jsonObject.getString("a2")));

                sub2Title.setText(Html.fromHtml(jsonObject.getString("sub2")));
                sub2Text1.setText(Html.fromHtml(jsonObject.getString("b1")));
                sub2Text2.setText(Html.fromHtml(jsonObject.getString("b2")));

                sub3Title.setText(Html.fromHtml(jsonObject.getString("sub3")));
                sub3Text1.setText(Html.fromHtml(jsonObject.getString("c1")));
                sub3Text2.setText(Html.fromHtml(jsonObject.getString("c2")));

                sub4Title.setText(Html.fromHtml(jsonObject.getString("sub4")));
                sub4Text1.setText(Html.fromHtml(jsonObject.getString("d1")));
                sub4Text2.setText(Html.fromHtml(jsonObject.getString("d2")));

                sub5Title.setText(Html.fromHtml(jsonObject.getString("sub5")));
                sub5Text1.setText(Html.fromHtml(jsonObject.getString("e1")));
                sub5Text2.setText(Html.fromHtml(jsonObject.getString("e2")));

                sub6Title.setText(Html.fromHtml(jsonObject.getString("sub6")));
                sub6Text1.setText(Html.fromHtml(jsonObject.getString("f1")));
                sub6Text2.setText(Html.fromHtml(jsonObject.getString("f2")));

                sub7Title.setText(Html.fromHtml(jsonObject.getString("sub7")));
                sub7Text1.setText(Html.fromHtml(jsonObject.getString("g1")));
                sub7Text2.setText(Html.fromHtml(jsonObject.getString("g2")));

            }
        } catch (JSONException | IOException e) {
            // getString throws on the first missing key, and filling stops there. Sections set
            // before that keep their new text, and the rest keep the layout's text. The screen
            // still opens, and the error only goes to the debug log.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }


        // All seven titles share this activity as their listener, and onClick tells them apart by
        // view id.
        sub1Title.setOnClickListener(this);
        sub2Title.setOnClickListener(this);
        sub3Title.setOnClickListener(this);
        sub4Title.setOnClickListener(this);
        sub5Title.setOnClickListener(this);
        sub6Title.setOnClickListener(this);
        sub7Title.setOnClickListener(this);





        // The ad calls come last, after every view and player slot has been set up.
        AdManager.showBannerAd(this);
        AdManager.showAdmobNativeAd(this);
        AdManager.loadInterstitialAdWithCount(this);

    }

    /**
     * Runs once, from onCreate. Slot by slot, it binds the views, sets up the seek bar, builds the
     * player only when the cached file exists, and then attaches the click and completion
     * listeners.
     */
    private void initialize(){
        sub1Title =findViewById(R.id.sub1);
        sub2Title =findViewById(R.id.sub2);
        sub3Title =findViewById(R.id.sub3);
        sub4Title =findViewById(R.id.sub4);
        sub5Title =findViewById(R.id.sub5);
        sub6Title =findViewById(R.id.sub6);
        sub7Title =findViewById(R.id.sub7);

        sub1Arrow=findViewById(R.id.img1);
        sub2Arrow=findViewById(R.id.img2);
        sub3Arrow=findViewById(R.id.img3);
        sub4Arrow=findViewById(R.id.img4);
        sub5Arrow=findViewById(R.id.img5);
        sub6Arrow=findViewById(R.id.img6);
        sub7Arrow=findViewById(R.id.img7);

        sub1Text1=findViewById(R.id.a1);
        sub1Text2=findViewById(R.id.a2);
        sub2Text1=findViewById(R.id.b1);
        sub2Text2=findViewById(R.id.b2);
        sub3Text1=findViewById(R.id.c1);
        sub3Text2=findViewById(R.id.c2);
        sub4Text1=findViewById(R.id.d1);
        sub4Text2=findViewById(R.id.d2);
        sub5Text1=findViewById(R.id.e1);
        sub5Text2=findViewById(R.id.e2);
        sub6Text1=findViewById(R.id.f1);
        sub6Text2=findViewById(R.id.f2);
        sub7Text1=findViewById(R.id.g1);
        sub7Text2=findViewById(R.id.g2);


        expandablePanel1 = findViewById(R.id.expandableView1);
        expandablePanel2 = findViewById(R.id.expandableView2);
        expandablePanel3= findViewById(R.id.expandableView3);
        expandablePanel4 = findViewById(R.id.expandableView4);
        expandablePanel5 = findViewById(R.id.expandableView5);
        expandablePanel6 = findViewById(R.id.expandableView6);
        expandablePanel7 = findViewById(R.id.expandableView7);

        //player1
        playButton1 = findViewById(R.id.btnKalema1);
        currentTime1 = findViewById(R.id.tvKalema1CurrentTime);
        duration1 = findViewById(R.id.tvKalema1Deuration);
        loading1 = findViewById(R.id.progressBar1);

        seekBar1 = findViewById(R.id.seekBarKalema1);
        // A maximum of 100 matches updateProgress1, which converts position divided by duration
        // into a whole-number percentage.
        seekBar1.setMax(100);
        seekBar1.setOnTouchListener(new KalemaSeekTouchListener(this,3));

        // Only the file's existence is checked here. Whether the file can actually be played shows
        // up later, when MediaPlayer.create returns null or a player.
        if (hasCachedFile(audioFile1)){
            if (player1 != null){
                duration1.setText(formatTime(player1.getDuration()));
                if (player1.isPlaying()) {
                    player1.pause();
                    ImageLoader.setButtonIcon(this, R.drawable.ic_play, playButton1);
                } else {
                    player1.start();
                    ImageLoader.setButtonIcon(this, R.drawable.ic_pause_circle, playButton1);
                }

            }else {
                preparePlayer1();
            }
            // Runs after either branch, and does nothing without a player. preparePlayer1 also
            // calls it, so on that path it runs twice in a row.
            updateProgress1();
        }else {
            // Without a cached file no player is created. The button shows the play icon and the
            // seek bar stays at its layout value.
            ImageLoader.setButtonIcon(this, R.drawable.ic_play, playButton1);
        }

        // The loading bar is hidden on both branches, so it never stays visible after setup.
        loading1.setVisibility(View.GONE);

        playButton1.setOnClickListener(new KalemaPlayClickListener(this,1));

        // This check runs after the cache check, so a player that preparePlayer1 just created gets
        // the listener. When the file was missing or unplayable, the player is still null and no
        // completion listener is set.
        if (player1 != null){
            player1.setOnCompletionListener(new ReplayCompletionListener(this,1));
        }

        //player2
         playButton2 = findViewById(R.id.btnKalema2);
         currentTime2 = findViewById(R.id.tvKalema2CurrentTime);
         duration2 = findViewById(R.id.tvKalema2Deuration);
         loading2 = findViewById(R.id.progressBar2);
         seekBar2 = findViewById(R.id.seekBarKalema2);
        seekBar2.setMax(100);
        seekBar2.setOnTouchListener(new KalemaSeekTouchListener(this,0));
        if (hasCachedFile(audioFile2)){
            if (player2 != null){
                duration2.setText(formatTime(player2.getDuration()));
                if (player2.isPlaying()) {
                    player2.pause();
                    ImageLoader.setButtonIcon(this, R.drawable.ic_play, playButton2);
                } else {
                    player2.start();
                    ImageLoader.setButtonIcon(this, R.drawable.ic_pause_circle, playButton2);
                }

            }else {
                preparePlayer2();
            }
            updateProgress2();
        }else {
            ImageLoader.setButtonIcon(this, R.drawable.ic_play, playButton2);
        }

        loading2.setVisibility(View.GONE);

        playButton2.setOnClickListener(new KalemaPlayClickListener(this,6));

        if (player2 != null){
            // Slots 1 and 2 get a ReplayCompletionListener. Slots 3 to 7 get a
            // KalemaCompletionListener instead.
            player2.setOnCompletionListener(new ReplayCompletionListener(this,0));
        }

        //player3
         playButton3 = findViewById(R.id.btnKalema3);
         currentTime3 = findViewById(R.id.tvKalema3CurrentTime);
         duration3 = findViewById(R.id.tvKalema3Deuration);
         loading3 = findViewById(R.id.progressBar3);
         seekBar3 = findViewById(R.id.seekBarKalema3);
        seekBar3.setMax(100);
        seekBar3.setOnTouchListener(new KalemaSeekTouchListener(this,1));
        if (hasCachedFile(audioFile3)){
            if (player3 != null){
                duration3.setText(formatTime(player3.getDuration()));
                if (player3.isPlaying()) {
                    player3.pause();
                    ImageLoader.setButtonIcon(this, R.drawable.ic_play, playButton3);
                } else {
                    player3.start();
                    ImageLoader.setButtonIcon(this, R.drawable.ic_pause_circle, playButton3);
                }

            }else {
                preparePlayer3();
            }
            updateProgress3();
        }else {
            ImageLoader.setButtonIcon(this, R.drawable.ic_play, playButton3);
        }

        loading3.setVisibility(View.GONE);

        playButton3.setOnClickListener(new KalemaPlayClickListener(this,0));

        if (player3 != null){
            // From this slot on, the completion listener type is KalemaCompletionListener.
            player3.setOnCompletionListener(new KalemaCompletionListener(this,0));
        }

        //player4
         playButton4 = findViewById(R.id.btnKalema4);
         currentTime4 = findViewById(R.id.tvKalema4CurrentTime);
         duration4 = findViewById(R.id.tvKalema4Deuration);
         loading4 = findViewById(R.id.progressBar4);
         seekBar4 = findViewById(R.id.seekBarKalema4);
        seekBar4.setMax(100);
        seekBar4.setOnTouchListener(new KalemaSeekTouchListener(this,2));
        if (hasCachedFile(audioFile4)){
            if (player4 !=null){
                duration4.setText(formatTime(player4.getDuration()));
                if (player4.isPlaying()) {
                    player4.pause();
                    ImageLoader.setButtonIcon(this, R.drawable.ic_play, playButton4);
                } else {
                    player4.start();
                    ImageLoader.setButtonIcon(this, R.drawable.ic_pause_circle, playButton4);
                }

            }else {
                preparePlayer4();
            }
            updateProgress4();
        }else {
            ImageLoader.setButtonIcon(this, R.drawable.ic_play, playButton4);
        }

        loading4.setVisibility(View.GONE);

        playButton4.setOnClickListener(new KalemaPlayClickListener(this,2));

        if (player4 != null){
            player4.setOnCompletionListener(new KalemaCompletionListener(this,1));
        }

        //player5
         playButton5 = findViewById(R.id.btnKalema5);
         currentTime5 = findViewById(R.id.tvKalema5CurrentTime);
         duration5 = findViewById(R.id.tvKalema5Deuration);
         loading5 = findViewById(R.id.progressBar5);
         seekBar5 = findViewById(R.id.seekBarKalema5);
        seekBar5.setMax(100);
        seekBar5.setOnTouchListener(new KalemaSeekTouchListener(this,4));
        if (hasCachedFile(audioFile5)){
            if (player5 != null){
                duration5.setText(formatTime(player5.getDuration()));
                if (player5.isPlaying()) {
                    player5.pause();
                    ImageLoader.setButtonIcon(this, R.drawable.ic_play, playButton5);
                } else {
                    player5.start();
                    ImageLoader.setButtonIcon(this, R.drawable.ic_pause_circle, playButton5);
                }

            }else {
                preparePlayer5();
            }
            updateProgress5();
        }else {
            ImageLoader.setButtonIcon(this, R.drawable.ic_play, playButton5);
        }

        loading5.setVisibility(View.GONE);

        playButton5.setOnClickListener(new KalemaPlayClickListener(this,3));

        if (player5 != null){
            player5.setOnCompletionListener(new KalemaCompletionListener(this,2));
        }

        //player6
         playButton6 = findViewById(R.id.btnKalema6);
         currentTime6 = findViewById(R.id.tvKalema6CurrentTime);
         duration6 = findViewById(R.id.tvKalema6Deuration);
         loading6 = findViewById(R.id.progressBar6);
         seekBar6 = findViewById(R.id.seekBarKalema6);
        seekBar6.setMax(100);
        seekBar6.setOnTouchListener(new KalemaSeekTouchListener(this,5));

        if (hasCachedFile(audioFile6)){
            if (player6 != null){
                duration6.setText(formatTime(player6.getDuration()));
                if (player6.isPlaying()) {
                    player6.pause();
                    ImageLoader.setButtonIcon(this, R.drawable.ic_play, playButton6);
                } else {
                    player6.start();
                    ImageLoader.setButtonIcon(this, R.drawable.ic_pause_circle, playButton6);
                }

            }else {
                preparePlayer6();
            }
            updateProgress6();
        }else {
            ImageLoader.setButtonIcon(this, R.drawable.ic_play, playButton6);
        }

        loading6.setVisibility(View.GONE);

        playButton6.setOnClickListener(new KalemaPlayClickListener(this,4));

        if (player6 != null){
            player6.setOnCompletionListener(new KalemaCompletionListener(this,3));
        }

        //player7
         playButton7 = findViewById(R.id.btnKalema7);
        currentTime7 = findViewById(R.id.tvKalema7CurrentTime);
        duration7 = findViewById(R.id.tvKalema7Deuration);
        loading7 = findViewById(R.id.progressBar7);
       seekBar7 = findViewById(R.id.seekBarKalema7);
        seekBar7.setMax(100);
        seekBar7.setOnTouchListener(new KalemaSeekTouchListener(this,6));

        if (hasCachedFile(audioFile7)){
            if (player7 != null){
                duration7.setText(formatTime(player7.getDuration()));
                if (player7.isPlaying()) {
                    player7.pause();
                    // Slot 7 sets its button background directly through ContextCompat rather than
                    // through ImageLoader. The icons chosen are the same as in the other slots.
                    playButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_play));
                } else {
                    player7.start();
                    playButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_pause_circle));
                }

            }else {
                preparePlayer7();
            }
            updateProgress7();
        }else {
            playButton7.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_play));
        }

        loading7.setVisibility(View.GONE);

        playButton7.setOnClickListener(new KalemaPlayClickListener(this,5));

        if (player7 != null){
            player7.setOnCompletionListener(new KalemaCompletionListener(this,4));
        }

    }

    @Override
    public final void onBackPressed(){
        // Only a player that exists and is playing gets stopped. Paused or never-created players
        // are left alone, and onDestroy releases them later.
        if (player1 != null && player1.isPlaying()) {
            player1.stop();
        }
        if (player2 != null && player2.isPlaying()) {
            player2.stop();
        }
        if (player3 != null && player3.isPlaying()) {
            player3.stop();
        }
        if (player4 != null && player4.isPlaying()) {
            player4.stop();
        }
        if (player5 != null && player5.isPlaying()) {
            player5.stop();
        }
        if (player6 != null && player6.isPlaying()) {
            player6.stop();
        }
        if (player7 != null && player7.isPlaying()) {
            player7.stop();
        }
        // finish comes first. The interstitial request and the fade transition then apply to this
        // activity as it closes.
        finish();
        AdManager.showInterstitialAd(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The tickers are removed first, since they read the players released below.
        progressHandler1.removeCallbacks(progressTicker1);
        progressHandler2.removeCallbacks(progressTicker2);
        progressHandler3.removeCallbacks(progressTicker3);
        progressHandler4.removeCallbacks(progressTicker4);
        progressHandler5.removeCallbacks(progressTicker5);
        progressHandler6.removeCallbacks(progressTicker6);
        progressHandler7.removeCallbacks(progressTicker7);
        // Each player is released after every ticker has been removed. The null checks cover slots
        // whose file was never cached or could not be played.
        if (player1 != null) {
            player1.release();
        }
        if (player2 != null) {
            player2.release();
        }
        if (player3 != null) {
            player3.release();
        }
        if (player4 != null) {
            player4.release();
        }
        if (player5 != null) {
            player5.release();
        }
        if (player6 != null) {
            player6.release();
        }
        if (player7 != null) {
            player7.release();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu, which includes the rateUs item handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.normal_layout_menu,menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home arrow goes through onBackPressed, so it stops audio and shows the
        // interstitial just as the back key does. The superclass call below still runs for every
        // item, including home and rateUs.
        int id = item.getItemId();
        if (id == android.R.id.home){
            onBackPressed();
        }
        if (id == R.id.rateUs){
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        int id =v.getId();

        // Each branch flips one panel. A VISIBLE panel becomes GONE with the ic_add icon, and any
        // other state becomes VISIBLE with ic_remove. Ids outside sub1 to sub7 fall through and do
        // nothing.
        if (id == R.id.sub1) {
            if (expandablePanel1.getVisibility() == View.VISIBLE) {
                expandablePanel1.setVisibility(View.GONE);
                sub1Arrow.setImageResource(R.drawable.ic_add);
            } else {
                expandablePanel1.setVisibility(View.VISIBLE);
                sub1Arrow.setImageResource(R.drawable.ic_remove);
            }

        } else if (id == R.id.sub2) {
            if (expandablePanel2.getVisibility() == View.VISIBLE) {
                expandablePanel2.setVisibility(View.GONE);
                sub2Arrow.setImageResource(R.drawable.ic_add);
            } else {
                expandablePanel2.setVisibility(View.VISIBLE);
                sub2Arrow.setImageResource(R.drawable.ic_remove);
            }

        }else if (id == R.id.sub3) {
            if (expandablePanel3.getVisibility() == View.VISIBLE) {
                expandablePanel3.setVisibility(View.GONE);
                sub3Arrow.setImageResource(R.drawable.ic_add);
            } else {
                expandablePanel3.setVisibility(View.VISIBLE);
                sub3Arrow.setImageResource(R.drawable.ic_remove);
            }

        }else if (id == R.id.sub4) {
            if (expandablePanel4.getVisibility() == View.VISIBLE) {
                expandablePanel4.setVisibility(View.GONE);
                sub4Arrow.setImageResource(R.drawable.ic_add);
            } else {
                expandablePanel4.setVisibility(View.VISIBLE);
                sub4Arrow.setImageResource(R.drawable.ic_remove);
            }

        }else if (id == R.id.sub5) {
            if (expandablePanel5.getVisibility() == View.VISIBLE) {
                expandablePanel5.setVisibility(View.GONE);
                sub5Arrow.setImageResource(R.drawable.ic_add);
            } else {
                expandablePanel5.setVisibility(View.VISIBLE);
                sub5Arrow.setImageResource(R.drawable.ic_remove);
            }

        }else if (id == R.id.sub6) {
            if (expandablePanel6.getVisibility() == View.VISIBLE) {
                expandablePanel6.setVisibility(View.GONE);
                sub6Arrow.setImageResource(R.drawable.ic_add);
            } else {
                expandablePanel6.setVisibility(View.VISIBLE);
                sub6Arrow.setImageResource(R.drawable.ic_remove);
            }

        }else if (id == R.id.sub7) {
            if (expandablePanel7.getVisibility() == View.VISIBLE) {
                expandablePanel7.setVisibility(View.GONE);
                sub7Arrow.setImageResource(R.drawable.ic_add);
            } else {
                expandablePanel7.setVisibility(View.VISIBLE);
                sub7Arrow.setImageResource(R.drawable.ic_remove);
            }

        }
    }

    /**
     * Builds the path as cacheDir + "/english_" + audioFile and reports only whether that file
     * exists. For example, "ktaiyaba.mp3" maps to ".../cache/english_ktaiyaba.mp3". Each call also
     * logs the path and the result at info level.
     */
    public final boolean hasCachedFile(String audioFile) {
        ContextWrapper contextWrapper = new ContextWrapper(this);
        // The File and the logged string are built from the same expression, so the logged path is
        // exactly the one being checked.
        File file = new File(contextWrapper.getCacheDir().getPath() + "/english_" + audioFile);
        String fileT = contextWrapper.getCacheDir().getPath() + "/english_" + audioFile;
        Log.i("123321", fileT);
        Log.i("123321", file.exists() + " file");
        return file.exists();
    }

    public final void preparePlayer1() {
        loading1.setVisibility(View.GONE);

        playButton1.setVisibility(View.VISIBLE);
        ContextWrapper contextWrapper = new ContextWrapper(this);
        playButton1.setBackground( getResources().getDrawable( R.drawable.ic_play) );
        // The player is created from the cached file but not started, which is why the button is
        // reset to the play icon just above. The path here must match hasCachedFile. create gives
        // null for a file it can't play, such as a partial one; the labels then stay as they are.
        player1 = MediaPlayer.create(this,Uri.parse(contextWrapper.getCacheDir().getPath() + "/english_" + audioFile1));
        // getDuration is read right after creation to fill the duration label. updateProgress1
        // then posts a tick only if there is a player and it is already playing.
        if (player1 != null) {
            duration1.setText(formatTime(player1.getDuration()));
        }
        updateProgress1();
    }
    /**
     * Same steps as preparePlayer1, for slot 2: reset to the play icon, create from the cached
     * file without starting, fill the duration if creation worked, then try a progress tick.
     */
    public final void preparePlayer2() {
        loading2.setVisibility(View.GONE);

        playButton2.setVisibility(View.VISIBLE);
        ContextWrapper contextWrapper = new ContextWrapper(this);
        playButton2.setBackground( getResources().getDrawable( R.drawable.ic_play) );
        player2 = MediaPlayer.create(this,Uri.parse(contextWrapper.getCacheDir().getPath() + "/english_" + audioFile2));
        if (player2 != null) {
            duration2.setText(formatTime(player2.getDuration()));
        }

        updateProgress2();
    }
    /**
     * Slot 3 version of preparePlayer1, reading audioFile3 from the same cache location.
     */
    public final void preparePlayer3() {
        loading3.setVisibility(View.GONE);

        playButton3.setVisibility(View.VISIBLE);
        ContextWrapper contextWrapper = new ContextWrapper(this);
        playButton3.setBackground( getResources().getDrawable( R.drawable.ic_play) );
        player3 = MediaPlayer.create(this,Uri.parse(contextWrapper.getCacheDir().getPath() + "/english_" + audioFile3));
        if (player3 != null) {
            duration3.setText(formatTime(player3.getDuration()));
        }

        updateProgress3();
    }
    /**
     * Slot 4 version of preparePlayer1, reading audioFile4.
     */
    public final void preparePlayer4() {
        loading4.setVisibility(View.GONE);

        playButton4.setVisibility(View.VISIBLE);
        ContextWrapper contextWrapper = new ContextWrapper(this);
        playButton4.setBackground( getResources().getDrawable( R.drawable.ic_play) );
        player4 = MediaPlayer.create(this,Uri.parse(contextWrapper.getCacheDir().getPath() + "/english_" + audioFile4));
        if (player4 != null) {
            duration4.setText(formatTime(player4.getDuration()));
        }

        updateProgress4();
    }
    /**
     * Slot 5 version of preparePlayer1, reading audioFile5.
     */
    public final void preparePlayer5() {
        loading5.setVisibility(View.GONE);

        playButton5.setVisibility(View.VISIBLE);
        ContextWrapper contextWrapper = new ContextWrapper(this);
        playButton5.setBackground( getResources().getDrawable( R.drawable.ic_play) );
            player5 = MediaPlayer.create(this,Uri.parse(contextWrapper.getCacheDir().getPath() + "/english_" + audioFile5));
        if (player5 != null) {
            duration5.setText(formatTime(player5.getDuration()));
        }

        updateProgress5();
    }
    /**
     * Slot 6 version of preparePlayer1, reading audioFile6.
     */
    public final void preparePlayer6() {
        loading6.setVisibility(View.GONE);

        playButton6.setVisibility(View.VISIBLE);
        ContextWrapper contextWrapper = new ContextWrapper(this);
        playButton6.setBackground( getResources().getDrawable( R.drawable.ic_play) );
        player6 = MediaPlayer.create(this,Uri.parse(contextWrapper.getCacheDir().getPath() + "/english_" + audioFile6));
        if (player6 != null) {
            duration6.setText(formatTime(player6.getDuration()));
        }

        updateProgress6();
    }
    /**
     * Slot 7 version of preparePlayer1, reading audioFile7.
     */
    public final void preparePlayer7() {
        loading7.setVisibility(View.GONE);

        playButton7.setVisibility(View.VISIBLE);
        ContextWrapper contextWrapper = new ContextWrapper(this);
        playButton7.setBackground( getResources().getDrawable( R.drawable.ic_play) );
        player7 = MediaPlayer.create(this,Uri.parse(contextWrapper.getCacheDir().getPath() + "/english_" + audioFile7));
        if (player7 != null) {
            duration7.setText(formatTime(player7.getDuration()));
        }

        updateProgress7();
    }

    /**
     * Reads the raw resource kalema as UTF-8 and joins its lines into one string. An IOException
     * propagates to onCreate, which logs it.
     */
    public final String readKalemaJson() throws IOException {

        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        try {
            json = getResources().openRawResource(R.raw.kalema);
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(json, StandardCharsets.UTF_8));
            String str;

            // readLine drops line terminators, so the lines are joined with nothing in between.
            // That is harmless for JSON, but a string literal split across lines would lose its
            // break.
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }

        } finally {
            // Closing the underlying stream in finally also covers the case where reading throws
            // partway through.
            if (json != null) {
                json.close();
            }
        }
        return new String(buf);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. The hour field appears only when it is
     * above zero, and seconds are padded to two digits while minutes are not. For example, 3725000
     * gives h=1, m=1, s=5, so "1:1:05"; 65000 gives "1:05"; and 0 gives "0:00".
     */
    public final String formatTime(long milliseconds) {
        int h = (int) (milliseconds / (1000 * 60 * 60));
        int m = (int) ((milliseconds % (1000 * 60 * 60)) / (1000 * 60));
        int s = (int) (((milliseconds % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        // Below an hour, the result has just minutes and seconds, such as "4:07".
        String hh = h > 0 ? h + ":" : "";
        String mm = m + ":";
        String ss = s < 10 ? "0" + s : s + "";
        return hh + mm + ss;
    }

    /**
     * Does nothing unless the player exists and is playing. So once playback pauses or finishes,
     * the next call schedules nothing and the refresh chain ends.
     */
    public final void updateProgress1() {
        if (player1 != null && player1.isPlaying()) {
            // Converts position to a percentage of the 0 to 100 seek bar. For example, 30000 ms
            // into a 120000 ms clip gives 0.25 × 100 = 25. The float cast keeps the division from
            // truncating to 0. A duration of 0 would make the float result NaN or Infinity, which
            // the int cast turns into 0 or Integer.MAX_VALUE.
            seekBar1.setProgress((int) (((float) player1.getCurrentPosition() / player1.getDuration()) * 100));
            // Posts progressTicker1 one second ahead on this slot's handler. The ticker is the
            // same object each time, and onDestroy removes it.
            progressHandler1.postDelayed(progressTicker1, 1000);
        }
    }
    /**
     * Slot 2 version of updateProgress1, posting progressTicker2 on progressHandler2.
     */
    public final void updateProgress2() {
        if (player2 != null && player2.isPlaying()) {
            seekBar2.setProgress((int) (((float) player2.getCurrentPosition() / player2.getDuration()) * 100));
            progressHandler2.postDelayed(progressTicker2, 1000);
        }
    }
    /**
     * Slot 3 version of updateProgress1, posting progressTicker3 on progressHandler3.
     */
    public final void updateProgress3() {
        if (player3 != null && player3.isPlaying()) {
            seekBar3.setProgress((int) (((float) player3.getCurrentPosition() / player3.getDuration()) * 100));
            progressHandler3.postDelayed(progressTicker3, 1000);
        }
    }
    /**
     * Slot 4 version of updateProgress1, posting progressTicker4 on progressHandler4.
     */
    public final void updateProgress4() {
        if (player4 != null && player4.isPlaying()) {
            seekBar4.setProgress((int) (((float) player4.getCurrentPosition() / player4.getDuration()) * 100));
            progressHandler4.postDelayed(progressTicker4, 1000);
        }
    }
    /**
     * Slot 5 version of updateProgress1, posting progressTicker5 on progressHandler5.
     */
    public final void updateProgress5() {
        if (player5 != null && player5.isPlaying()) {
            seekBar5.setProgress((int) (((float) player5.getCurrentPosition() / player5.getDuration()) * 100));
            progressHandler5.postDelayed(progressTicker5, 1000);
        }
    }
    /**
     * Slot 6 version of updateProgress1, posting progressTicker6 on progressHandler6.
     */
    public final void updateProgress6() {
        if (player6 != null && player6.isPlaying()) {
            seekBar6.setProgress((int) (((float) player6.getCurrentPosition() / player6.getDuration()) * 100));
            progressHandler6.postDelayed(progressTicker6, 1000);
        }
    }
    /**
     * Slot 7 version of updateProgress1, posting progressTicker7 on progressHandler7.
     */
    public final void updateProgress7() {
        if (player7 != null && player7.isPlaying()) {
            seekBar7.setProgress((int) (((float) player7.getCurrentPosition() / player7.getDuration()) * 100));
            progressHandler7.postDelayed(progressTicker7, 1000);
        }
    }
}
