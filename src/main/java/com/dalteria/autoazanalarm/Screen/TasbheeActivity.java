/*
 * Runs a tap counter toward a target of 33 or 99, set by picking one of three items in one of two
 * sizes. The tap after the target is reached writes the round to the tasbih_data table and starts
 * again from zero. The displayed number, the circular progress bar and the tile highlights are all
 * kept in step inside onClick from the shared fields currentCount, targetCount and
 * selectedTasbhee. Reset returns to the "tasbhee4" key with no tile highlighted, and the history
 * button opens TasbheehistoryActivity, which reads the same table. The click player is created in
 * onCreate, the tone generator on first use, and both are released in onDestroy.
 */
package com.dalteria.autoazanalarm.Screen;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dalteria.autoazanalarm.R;

import java.util.Objects;

import database.TasbihDatabaseHelper;

import ads2.AdManager;

public class TasbheeActivity extends AppCompatActivity implements View.OnClickListener {
    public ConstraintLayout tasbhee1Background;
    public ConstraintLayout tasbhee2Background;
    /**
     * A float so it can be passed straight to the progress bar. It is cast to int for display and
     * to long for storage; for example, 33.0f is stored as 33.
     */
    public float currentCount = 0.0f;
    public CircularProgressBar progressBar;
    public TextView countShowText, countText, countBarText;
    public Button historyButton;
    public LinearLayout tasbhee1Layout33, tasbhee2Layout33, tasbhee3Layout33, tasbhee1Layout99, tasbhee2Layout99, tasbhee3Layout99, countLayout, resetLayout;

    public ImageView offSoundImage;
    /**
     * Starts at 99 before any tile is picked, so counting with nothing selected saves a "tasbhee4"
     * round of 99. After reset the target is 33, so the same key then saves at 33.
     */
    public float targetCount = 99.0f;
    /**
     * This is the value written as tasbih_name. "tasbhee4" means no tile is selected, and onClick
     * also maps any value other than the three tile keys to it.
     */
    public String selectedTasbhee = "tasbhee4";
    public ConstraintLayout tasbhee3Background;
    /**
     * Toggled by the offSoundIMG view; the icon shown always follows the flag. It gates only the
     * click clip.
     */
    public boolean soundEnabled = true;

    public MediaPlayer clickPlayer;
    public ToneGenerator toneGen;


    @Override
    public final void onBackPressed() {
        // Unlike the other screens in this document, leaving here shows no interstitial. The fade
        // pair is set right after finish().
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.countLI){

            // Reaching the target does not save by itself. At 33 of 33 the display stays at 33,
            // and the next tap takes this branch: it saves 33 and clears the count instead of
            // counting a 34th.
            if (currentCount >= targetCount) {
                // Any selectedTasbhee other than the three tile keys is stored as "tasbhee4".
                String tasbheeKey="tasbhee4";
                if (Objects.equals(selectedTasbhee, "tasbhee1")) {
                     tasbheeKey = "tasbhee1";
                } else if (Objects.equals(selectedTasbhee, "tasbhee2")) {
                     tasbheeKey = "tasbhee2";
                } else if (Objects.equals(selectedTasbhee, "tasbhee3")) {
                     tasbheeKey = "tasbhee3";
                }
                // A new helper and writable database are opened for each saved round and closed
                // after the insert. TasbheehistoryActivity builds its helper with the same
                // arguments.
                TasbihDatabaseHelper dbHelper = new TasbihDatabaseHelper(this,2);
                SQLiteDatabase db = dbHelper.getWritableDatabase();

                // ugolo banao
                ContentValues values = new ContentValues();
                values.put("tasbih_name", tasbheeKey);
                // The count is stored as a long. date_time is in epoch milliseconds, and the
                // history screen reads it back with getLong.
                values.put("count", (long)currentCount);
                values.put("date_time", System.currentTimeMillis());

                // insert
                db.insert("tasbih_data", null, values);
                db.close();

                currentCount=0;

                // Zero is written directly as a Bengali digit, matching the digit mapping used in
                // the counting branch.
                countShowText.setText("০");
                // The max is set again from targetCount before the progress is set to 0, so the
                // empty bar is scaled to the current target.
                progressBar.setProgressMax(targetCount);
                progressBar.setProgress(currentCount);

                // A short 150 ms tone marks a saved round. It plays even when the click sound is
                // off. One generator serves every round and is released in onDestroy.
                if (toneGen == null) {
                    toneGen = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                }

                toneGen.startTone(ToneGenerator.TONE_CDMA_PIP, 150); // 150ms

                // A fixed message is toasted after each saved round.
                Toast.makeText(this, "\u09b9\u09bf\u09b8\u09cd\u099f\u09cb\u09b0\u09bf\u09a4\u09c7 \u09af\u09cb\u0997 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7", Toast.LENGTH_SHORT).show();

            } else {
                // Counting branch, for example 12 to 13. The save branch above is the only place a
                // completed round is written.
                currentCount += 1;
                // Play click sound when enabled
                if (soundEnabled && clickPlayer != null) {
                    // Rewinding before start makes every tap play the clip from the beginning,
                    // even if the previous click is still sounding.
                    clickPlayer.seekTo(0);
                    clickPlayer.start();
                }
                // Each ASCII digit is replaced with its Bengali digit one at a time. No
                // replacement inserts an ASCII digit, so the order of the calls cannot corrupt the
                // result; for example, 27 becomes "২৭".
                countShowText.setText(String.valueOf((int) currentCount).replace("0", "০").replace("1", "১").replace("2", "২").replace("3", "৩").replace("4", "৪").replace("5", "৫").replace("6", "৬").replace("7", "৭").replace("8", "৮").replace("9", "৯"));

                progressBar.setProgressMax(targetCount);
                progressBar.setProgress(currentCount);
            }
        }else if(id==R.id.imgHistory){

            // No extras are passed, because the history screen reads everything directly from the
            // database.
            Intent historyIntent=new Intent(this,TasbheehistoryActivity.class);
            startActivity(historyIntent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        }else if(id==R.id.offSoundIMG){
            // Only the flag and the icon change. clickPlayer stays loaded, so turning sound back
            // on needs nothing to be recreated.
            if (soundEnabled) {
                soundEnabled = false;
                offSoundImage.setImageResource(R.drawable.volume_off);
            }
            else {
                soundEnabled = true;
                offSoundImage.setImageResource(R.drawable.volume_on);
            }
        }else if(id==R.id.resetLI){
            // Reset goes back to the unselected "tasbhee4" key with a target of 33, clears every
            // highlight and hides the target labels. Any unsaved count is discarded without being
            // written.
            selectedTasbhee = "tasbhee4";
            tasbhee1Layout33.setBackground(getResources().getDrawable(R.drawable.sc_bg));
            tasbhee2Layout33.setBackground(getResources().getDrawable(R.drawable.sc_bg));
            tasbhee3Layout33.setBackground(getResources().getDrawable(R.drawable.sc_bg));
            tasbhee1Layout99.setBackground(getResources().getDrawable(R.drawable.sc_bg));
            tasbhee2Layout99.setBackground(getResources().getDrawable(R.drawable.sc_bg));
            tasbhee3Layout99.setBackground(getResources().getDrawable(R.drawable.sc_bg));
            tasbhee1Background.setBackgroundResource(R.drawable.top_item_back);
            tasbhee2Background.setBackgroundResource(R.drawable.top_item_back);
            tasbhee3Background.setBackgroundResource(R.drawable.top_item_back);
            currentCount = 0;
            targetCount = 33;
            countShowText.setText("০");
            countText.setVisibility(View.GONE);
            countBarText.setVisibility(View.GONE);
            progressBar.setProgress(currentCount);
        }else{

            // Any other id is treated as one of the six tiles. All highlights are cleared and the
            // count is dropped to 0 first, so a partial count is lost rather than saved when
            // switching tiles.
            tasbhee1Layout33.setBackground(getResources().getDrawable(R.drawable.sc_bg));
            tasbhee2Layout33.setBackground(getResources().getDrawable(R.drawable.sc_bg));
            tasbhee3Layout33.setBackground(getResources().getDrawable(R.drawable.sc_bg));
            tasbhee1Layout99.setBackground(getResources().getDrawable(R.drawable.sc_bg));
            tasbhee2Layout99.setBackground(getResources().getDrawable(R.drawable.sc_bg));
            tasbhee3Layout99.setBackground(getResources().getDrawable(R.drawable.sc_bg));
            tasbhee1Background.setBackgroundResource(R.drawable.top_item_back);
            tasbhee2Background.setBackgroundResource(R.drawable.top_item_back);
            tasbhee3Background.setBackgroundResource(R.drawable.top_item_back);
            currentCount = 0;
            // The max here comes from the old target, because the branch below changes targetCount
            // afterwards. The next tap sets the max again from the new target.
            progressBar.setProgressMax(targetCount);
            progressBar.setProgress(currentCount);

            // For example, tasbhee2_99 sets the target to 99 and the key to "tasbhee2". The 33 and
            // 99 tiles of one item share a key, so history totals do not separate the two sizes.
            if(id==R.id.tasbhee1_33){
                targetCount = 33;
                selectedTasbhee = "tasbhee1";
                tasbhee1Layout33.setBackground(getResources().getDrawable(R.drawable.current_sc_bg));
                tasbhee1Background.setBackgroundResource(R.drawable.top_item_back_current);
                countShowText.setText("০");
                countText.setVisibility(View.VISIBLE);
                // The target label is fixed text and is not derived from targetCount. Changing a
                // target means updating both values.
                countText.setText("৩৩");
                countBarText.setVisibility(View.VISIBLE);
            }else if(id==R.id.tasbhee2_33){
                targetCount = 33;
                selectedTasbhee = "tasbhee2";
                tasbhee2Layout33.setBackground(getResources().getDrawable(R.drawable.current_sc_bg));
                tasbhee2Background.setBackgroundResource(R.drawable.top_item_back_current);
                countShowText.setText("০");
                countText.setVisibility(View.VISIBLE);
                countText.setText("৩৩");
                countBarText.setVisibility(View.VISIBLE);
            }else if(id==R.id.tasbhee3_33){
                targetCount = 33;
                selectedTasbhee = "tasbhee3";
                tasbhee3Layout33.setBackground(getResources().getDrawable(R.drawable.current_sc_bg));
                tasbhee3Background.setBackgroundResource(R.drawable.top_item_back_current);
                countShowText.setText("০");
                countText.setVisibility(View.VISIBLE);
                countText.setText("৩৩");
                countBarText.setVisibility(View.VISIBLE);
            }else if(id==R.id.tasbhee1_99){
                targetCount = 99;
                selectedTasbhee = "tasbhee1";
                tasbhee1Layout99.setBackground(getResources().getDrawable(R.drawable.current_sc_bg));
                tasbhee1Background.setBackgroundResource(R.drawable.top_item_back_current);
                countShowText.setText("০");
                countText.setVisibility(View.VISIBLE);
                countText.setText("৯৯");
                countBarText.setVisibility(View.VISIBLE);
            }else if(id==R.id.tasbhee2_99){
                targetCount = 99;
                selectedTasbhee = "tasbhee2";
                tasbhee2Layout99.setBackground(getResources().getDrawable(R.drawable.current_sc_bg));
                tasbhee2Background.setBackgroundResource(R.drawable.top_item_back_current);
                countShowText.setText("০");
                countText.setVisibility(View.VISIBLE);
                countText.setText("৯৯");
                countBarText.setVisibility(View.VISIBLE);
            }else if(id==R.id.tasbhee3_99){
                targetCount = 99;
                selectedTasbhee = "tasbhee3";
                tasbhee3Layout99.setBackground(getResources().getDrawable(R.drawable.current_sc_bg));
                tasbhee3Background.setBackgroundResource(R.drawable.top_item_back_current);
                countShowText.setText("০");
                countText.setVisibility(View.VISIBLE);
                countText.setText("৯৯");
                countBarText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every view id below must exist in activity_tasbhee with the type of its field. imgHistory
     * is treated as a Button.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tasbhee);
        this.progressBar = findViewById(R.id.progressBarTasbih);
        this.tasbhee1Background =  findViewById(R.id.tasbhee1bg);
        this.tasbhee2Background =  findViewById(R.id.tasbhee2bg);
        this.tasbhee3Background =  findViewById(R.id.tasbhee3bg);
        this.tasbhee1Layout33 = findViewById(R.id.tasbhee1_33);
        this.tasbhee2Layout33 = findViewById(R.id.tasbhee2_33);
        this.tasbhee3Layout33 = findViewById(R.id.tasbhee3_33);
        this.tasbhee1Layout99 = findViewById(R.id.tasbhee1_99);
        this.tasbhee2Layout99 = findViewById(R.id.tasbhee2_99);
        this.tasbhee3Layout99 = findViewById(R.id.tasbhee3_99);
        this.countLayout=findViewById(R.id.countLI);
        this.resetLayout=findViewById(R.id.resetLI);
        this.offSoundImage=findViewById(R.id.offSoundIMG);

        this.countShowText=findViewById(R.id.countShowTV);
        this.countText=findViewById(R.id.countTV);
        this.countBarText=findViewById(R.id.countBarTV);

        this.historyButton=findViewById(R.id.imgHistory);

        this.tasbhee1Layout33.setOnClickListener(this);
        this.tasbhee2Layout33.setOnClickListener(this);
        this.tasbhee3Layout33.setOnClickListener(this);
        this.tasbhee1Layout99.setOnClickListener(this);
        this.tasbhee2Layout99.setOnClickListener(this);
        this.tasbhee3Layout99.setOnClickListener(this);
        this.countLayout.setOnClickListener(this);
        this.resetLayout.setOnClickListener(this);
        this.offSoundImage.setOnClickListener(this);
        this.historyButton.setOnClickListener(this);
        // Both target labels start hidden because no tile is selected yet. Picking a tile shows
        // them, and reset hides them again.
        countText.setVisibility(View.GONE);
        countBarText.setVisibility(View.GONE);
        setSupportActionBar(findViewById(R.id.myToolbar));
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.tx_digital_tasbhi));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // MediaPlayer.create returns null if the clip cannot be prepared. In that case the null
        // check in onClick simply skips the click sound.
        clickPlayer = MediaPlayer.create(this, R.raw.click_tashbee);


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu inflated from normal_layout_menu appear; its rateUs item
        // is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    /**
     * The player is released before super and set to null, so the null check in onClick skips
     * playback afterwards. The tone generator of the saved rounds is released as well.
     */
    @Override
    public final void onDestroy() {
        if (clickPlayer != null) {
            clickPlayer.release();
            clickPlayer = null;
        }
        if (toneGen != null) {
            toneGen.release();
            toneGen = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            // The Up arrow closes the screen the same way as Back, and the item still falls
            // through to super afterwards.
            onBackPressed();
        }
        if(itemId==R.id.rateUs){
            AdManager.rateApp(this);
        }

        return super.onOptionsItemSelected(menuItem);
    }
}
