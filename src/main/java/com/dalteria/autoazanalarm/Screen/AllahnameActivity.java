/*
 * Builds the fixed list of names, shows it in a RecyclerView and wires up three inputs. The search
 * field refilters the adapter on every change, and a row tap goes to ItemClickListener kind 9 with
 * this activity. Back and the up arrow both show an interstitial and then finish with a fade. Of
 * the public fields mediaPlayer, dialog and label, only mediaPlayer is touched here, released when
 * the activity is destroyed.
 */
package com.dalteria.autoazanalarm.Screen;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.util.ArrayList;
import java.util.List;

import ads2.AdManager;
import app.adapter.AllahNameAdapter;
import app.listener.ItemClickListener;
import app.model.AllahNameItem;

/**
 * Searchable list of Allah's names. A tapped name opens a dialog (ItemClickListener kind 9) with
 * its meaning, virtue and recitation, and buttons to copy or share it.
 */
public class AllahnameActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * The list that the adapter shows and its filter rewrites, so a row's position indexes it.
     */
    public List nameList;
    public AllahNameAdapter adapter;
    public RecyclerView recyclerView;
    public MediaPlayer mediaPlayer;
    public Dialog dialog;
    /**
     * The text last copied or shared.
     */
    public String label;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allahname);
        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // two calls must stay in this order.
        getSupportActionBar().setTitle(getString(R.string.allah_names));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The ten names are built here in code. Their counters are Bengali digits, shown as
        // written.
        ArrayList<AllahNameItem> names = new ArrayList<>();
        names.add(new AllahNameItem("১", "আর-রাহমান", "পরম দয়াময়", "এই নামে ডেকে আল্লাহর অসীম দয়া চাওয়া হয়; তাঁর দয়া সব সৃষ্টিকে ঘিরে আছে।", R.drawable.allah_name_1, R.raw.allah_name_1));
        names.add(new AllahNameItem("২", "আর-রাহীম", "পরম দয়ালু", "মুমিনদের প্রতি আল্লাহর বিশেষ দয়ার কথা এই নাম মনে করিয়ে দেয়।", R.drawable.allah_name_2, R.raw.allah_name_2));
        names.add(new AllahNameItem("৩", "আল-মালিক", "সার্বভৌম অধিপতি", "সব কিছুর প্রকৃত মালিক একমাত্র আল্লাহ, এই বিশ্বাস দৃঢ় করে।", R.drawable.allah_name_3, R.raw.allah_name_3));
        names.add(new AllahNameItem("৪", "আল-কুদ্দুস", "পূত-পবিত্র", "অন্তরের পবিত্রতা চেয়ে এই নামে আল্লাহকে ডাকা হয়।", R.drawable.allah_name_4, R.raw.allah_name_4));
        names.add(new AllahNameItem("৫", "আস-সালাম", "শান্তির উৎস", "বিপদ থেকে নিরাপত্তা ও শান্তি চেয়ে এই নামে আল্লাহকে ডাকা হয়।", R.drawable.allah_name_5, R.raw.allah_name_5));
        names.add(new AllahNameItem("৬", "আল-মু'মিন", "নিরাপত্তা দানকারী", "ভয় ও শঙ্কার সময় আশ্রয় চেয়ে এই নাম স্মরণ করা হয়।", R.drawable.allah_name_6, R.raw.allah_name_6));
        names.add(new AllahNameItem("৭", "আল-মুহাইমিন", "রক্ষণাবেক্ষণকারী", "আল্লাহ সব কিছুর তত্ত্বাবধান করেন, এই নাম তা মনে করিয়ে দেয়।", R.drawable.allah_name_7, R.raw.allah_name_7));
        names.add(new AllahNameItem("৮", "আল-আযীয", "মহাপরাক্রমশালী", "দুর্বলতার সময় শক্তি ও সম্মান চেয়ে এই নামে ডাকা হয়।", R.drawable.allah_name_8, R.raw.allah_name_8));
        names.add(new AllahNameItem("৯", "আল-জাব্বার", "প্রবল, ক্ষতিপূরণকারী", "ভাঙা মন জোড়া লাগানো ও ক্ষতি পূরণের জন্য এই নামে দোয়া করা হয়।", R.drawable.allah_name_9, R.raw.allah_name_9));
        names.add(new AllahNameItem("১০", "আল-মুতাকাব্বির", "সর্বশ্রেষ্ঠ মহিমান্বিত", "অহংকার শুধু আল্লাহরই সাজে; এই নাম বিনয় শেখায়।", R.drawable.allah_name_10, R.raw.allah_name_10));
        // nameList refers to the same list object that is passed to the adapter below, not a copy.
        nameList = names;

        recyclerView = findViewById(R.id.recyclerViewId);
        // With a fixed size, RecyclerView can skip re-measuring itself when the filter changes its
        // rows.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllahNameAdapter(names);
        // Set before the list lays out its rows, which take the listener when they are created.
        adapter.listener = new ItemClickListener(9, this);
        recyclerView.setAdapter(adapter);

        // The banner shows at once. The interstitial loaded here is the one onBackPressed tries to
        // show on leaving.
        AdManager.showBannerAd(this);
        AdManager.loadInterstitialAdWithCount(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.mySearch).getActionView();
        searchView.setQueryHint("খুঁজুন...");
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        // Every keystroke refilters, including an empty query. Returning false lets the SearchView
        // also run its default handling.
        adapter.getFilter().filter(query);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, because filtering already happened as the text changed.
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The two checks are independent ifs. The up arrow behaves exactly like back:
        // interstitial, finish and fade.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.rateUs) {
            AdManager.rateApp(this);
        }
        // super is called for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // The ad is requested before finish. super.onBackPressed is never called, because finish
        // closes the screen instead.
        AdManager.showInterstitialAd(this);
        finish();
        // Must follow finish to replace the default exit animation with the fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Releases the recitation player of the last opened name.
     */
    @Override
    public final void onDestroy() {
        // Setting the field to null after release keeps a second pass from releasing the same
        // player twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
