/*
 * Shows a fixed, searchable list of sura entries and closes with a fade when the user leaves.
 * onCreate takes the toolbar title from the launching intent and builds the list of SuraItem
 * objects in code. It hands that list to a SuraAdapter, whose click handling comes from an
 * ItemClickListener. The options menu adds a SearchView whose text changes go to a
 * QuranSuraSearchListener. Both listeners receive this activity, which exposes its list, adapter
 * and search view as public fields. The menu is built after onCreate, so the adapter already
 * exists when a search listener is attached.
 */
package com.dalteria.autoazanalarm.Screen;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Objects;

import ads2.AdManager;

import app.adapter.SuraAdapter;

import app.model.SuraItem;

import app.listener.QuranSuraSearchListener;

public class QuranSuraActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public SuraAdapter adapter;
    /**
     * Raw list filled only in onCreate with SuraItem objects, in display order; the adapter
     * receives this same list instance, not a separate one.
     */
    public ArrayList suraList;
    /**
     * Assigned only when the options menu is inflated, so it stays null until onCreateOptionsMenu
     * has run.
     */
    public SearchView searchView;
    /**
     * Read from the intent extra "catName"; if the launching intent left it out this is null and
     * the toolbar shows no title text.
     */
    public String categoryName;

    /**
     * Both the system back key and the toolbar up arrow end here: the activity is finished and the
     * default exit animation is replaced by a fade. overridePendingTransition is called right
     * after finish so that it applies to this exit.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_sura);

        categoryName = getIntent().getStringExtra("catName");

        Toolbar myToolbar = findViewById(R.id.myToolbar);
        // Makes the layout's toolbar the action bar, so the title, the up arrow and the search
        // menu below all appear on it.
        setSupportActionBar(myToolbar);

        ActionBar supportActionBar = getSupportActionBar();
        // Fails at once with a NullPointerException if no action bar is present, rather than
        // failing later inside the calls below.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(categoryName);  // set toolbar title
        // Shows the up arrow; its click reaches onOptionsItemSelected with the id
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Each entry takes nine strings: five escaped display strings, then one .json name, two
        // .txt names and one .mp3 name. All four file names share a single number, e.g. 1 and 001
        // in the first entry, 93 and 093 in the second. The numbers run 1, then 93 through 114,
        // which gives 23 entries.
        suraList = new ArrayList();
        suraList.add(new SuraItem("\u09e7", "\u0986\u09b2 \u09ab\u09be\u09a4\u09bf\u09b9\u09be", "\u09b8\u09c2\u099a\u09a8\u09be", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09ed", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_1.json", "bn_sn_1.txt", "bn_fz_1.txt", "001-al-fatihah.mp3"));
        suraList.add(new SuraItem("\u09e8", "\u0986\u09a6\u09cd\u09ac-\u09a6\u09cd\u09ac\u09c7\u09be\u09b9\u09be", "\u09aa\u09c2\u09b0\u09cd\u09ac\u09be\u09b9\u09cd\u09a8\u09c7\u09b0 \u09b8\u09c2\u09b0\u09cd\u09af\u0995\u09bf\u09b0\u09a3", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09e7\u09e7", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_93.json", "bn_sn_93.txt", "bn_fz_93.txt", "093-ad-duha.mp3"));
        suraList.add(new SuraItem("\u09e9", "\u0986\u09b2 \u0987\u09a8\u09b6\u09bf\u09b0\u09be\u09b9", "\u09ac\u0995\u09cd\u09b7 \u09aa\u09cd\u09b0\u09b6\u09b8\u09cd\u09a4\u0995\u09b0\u09a3", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09ee", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_94.json", "bn_sn_94.txt", "bn_fz_94.txt", "094-ash-sharh.mp3"));
        suraList.add(new SuraItem("\u09ea", "\u09a4\u09cd\u09ac\u09c0\u09a8", "\u09a1\u09c1\u09ae\u09c1\u09b0", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09ee", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_95.json", "bn_sn_95.txt", "bn_fz_95.txt", "095-at-tin.mp3"));
        suraList.add(new SuraItem("\u09eb", "\u0986\u09b2\u09be\u0995", "\u09b0\u0995\u09cd\u09a4\u09aa\u09bf\u09a8\u09cd\u09a1", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09e7\u09ef", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_96.json", "bn_sn_96.txt", "bn_fz_96.txt", "096-al-alaq.mp3"));
        suraList.add(new SuraItem("\u09ec", "\u0995\u09a6\u09b0", "\u09aa\u09b0\u09bf\u09ae\u09be\u09a3", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09eb", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_97.json", "bn_sn_97.txt", "bn_fz_97.txt", "097-al-qadr.mp3"));
        suraList.add(new SuraItem("\u09ed", "\u09ac\u09be\u0987\u09df\u09cd\u09af\u09bf\u09a8\u09be\u09b9", "\u09b8\u09c1\u09b8\u09cd\u09aa\u09b7\u09cd\u099f \u09aa\u09cd\u09b0\u09ae\u09be\u09a3", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09ee", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_98.json", "bn_sn_98.txt", "bn_fz_98.txt", "098-al-baiyyinah.mp3"));
        suraList.add(new SuraItem("\u09ee", "\u09af\u09bf\u09b2\u09af\u09be\u09b2", "\u09ad\u09c2\u09ae\u09bf\u0995\u09ae\u09cd\u09aa", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09ee", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_99.json", "bn_sn_99.txt", "bn_fz_99.txt", "099-az-zalzalah.mp3"));
        suraList.add(new SuraItem("\u09ef", "\u0986\u09b2 \u0986\u09a6\u09bf\u09df\u09be\u09a4", "\u0985\u09ad\u09bf\u09af\u09be\u09a8\u0995\u09be\u09b0\u09c0", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09e7\u09e7", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_100.json", "bn_sn_100.txt", "bn_fz_100.txt", "100-al-adiyat.mp3"));
        suraList.add(new SuraItem("\u09e7\u09e6", "\u0995\u09cd\u09ac\u09be\u09b0\u09bf\u09df\u09be\u09b9", "\u09ae\u09b9\u09be\u09b8\u0982\u0995\u099f", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09e7\u09e7", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_101.json", "bn_sn_101.txt", "bn_fz_101.txt", "101-al-qariah.mp3"));
        suraList.add(new SuraItem("\u09e7\u09e7", "\u09a4\u09be\u0995\u09be\u09b8\u09c2\u09b0", "\u09aa\u09cd\u09b0\u09be\u099a\u09c1\u09b0\u09cd\u09af\u09cd\u09af\u09c7\u09b0 \u09aa\u09cd\u09b0\u09a4\u09bf\u09af\u09cb\u0997\u09bf\u09a4\u09be", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09ee", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_102.json", "bn_sn_102.txt", "bn_fz_102.txt", "102-at-takathur.mp3"));
        suraList.add(new SuraItem("\u09e7\u09e8", "\u0986\u09b8\u09b0", "\u0985\u09aa\u09b0\u09be\u09b9\u09cd\u09a8", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09e9", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_103.json", "bn_sn_103.txt", "bn_fz_103.txt", "103-al-asr.mp3"));
        suraList.add(new SuraItem("\u09e7\u09e9", "\u09b9\u09c1\u09ae\u09be\u09af\u09be\u09b9", "\u09aa\u09b0\u09a8\u09bf\u09a8\u09cd\u09a6\u09be\u0995\u09be\u09b0\u09c0", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09ef", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_104.json", "bn_sn_104.txt", "bn_fz_104.txt", "104-al-humazah.mp3"));
        suraList.add(new SuraItem("\u09e7\u09ea", "\u09ab\u09c0\u09b2", "\u09b9\u09be\u09a4\u09bf", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09eb", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_105.json", "bn_sn_105.txt", "bn_fz_105.txt", "105-al-fil.mp3"));
        suraList.add(new SuraItem("\u09e7\u09eb", "\u0995\u09c1\u09b0\u09be\u0987\u09b6", "\u0995\u09c1\u09b0\u09be\u0987\u09b6 \u0997\u09cb\u09a4\u09cd\u09b0", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09ea", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_106.json", "bn_sn_106.txt", "bn_fz_106.txt", "106-quraish.mp3"));
        suraList.add(new SuraItem("\u09e7\u09ec", "\u09ae\u09be\u0989\u09a8", "\u09b8\u09be\u09b9\u09be\u09af\u09cd\u09af-\u09b8\u09b9\u09be\u09af\u09bc\u09a4\u09be", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09ed", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_107.json", "bn_sn_107.txt", "bn_fz_107.txt", "107-al-maun.mp3"));
        suraList.add(new SuraItem("\u09e7\u09ed", "\u0995\u09be\u0993\u09b8\u09be\u09b0", "\u09aa\u09cd\u09b0\u09be\u099a\u09c1\u09b0\u09cd\u09af", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09e9", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_108.json", "bn_sn_108.txt", "bn_fz_108.txt", "108-al-kauthar.mp3"));
        suraList.add(new SuraItem("\u09e7\u09ee", "\u0995\u09be\u09ab\u09bf\u09b0\u09c1\u09a8", "\u0985\u09b8\u09cd\u09ac\u09c0\u0995\u09be\u09b0\u0995\u09be\u09b0\u09c0\u0997\u09a3", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09ec", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_109.json", "bn_sn_109.txt", "bn_fz_109.txt", "109-al-kafirun.mp3"));
        suraList.add(new SuraItem("\u09e7\u09ef", "\u09a8\u09be\u09b8\u09b0", "\u09ac\u09bf\u099c\u09af\u09bc,\u09b8\u09be\u09b9\u09be\u09af\u09cd\u09af", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09e9", "\u09ae\u09a6\u09c0\u09a8\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_110.json", "bn_sn_110.txt", "bn_fz_110.txt", "110-an-nasr.mp3"));
        suraList.add(new SuraItem("\u09e8\u09e6", "\u09b2\u09be\u09b9\u09be\u09ac", "\u099c\u09cd\u09ac\u09b2\u09a8\u09cd\u09a4 \u0985\u0999\u09cd\u0997\u09be\u09b0", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09eb", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_111.json", "bn_sn_111.txt", "bn_fz_111.txt", "111-al-masad.mp3"));
        suraList.add(new SuraItem("\u09e8\u09e7", "\u0986\u09b2 \u0987\u0996\u09b2\u09be\u09b8", "\u098f\u0995\u09a8\u09bf\u09b7\u09cd\u09a0\u09a4\u09be", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09ea", "\u09ae\u0995\u09cd\u0995\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_112.json", "bn_sn_112.txt", "bn_fz_112.txt", "112-al-ikhlas.mp3"));
        suraList.add(new SuraItem("\u09e8\u09e8", "\u0986\u09b2 \u09ab\u09be\u09b2\u09be\u0995", "\u09a8\u09bf\u09b6\u09bf\u09ad\u09cb\u09b0", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09eb", "\u09ae\u09a6\u09c0\u09a8\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_113.json", "bn_sn_113.txt", "bn_fz_113.txt", "113-al-falaq.mp3"));
        suraList.add(new SuraItem("\u09e8\u09e9", "\u0986\u09a8 \u09a8\u09be\u09b8", "\u09ae\u09be\u09a8\u09ac\u099c\u09be\u09a4\u09bf", "\u09b0\u09c1\u0995\u09c1-\u09e7, \u0986\u09df\u09be\u09a4-\u09ec", "\u09ae\u09a6\u09c0\u09a8\u09be\u09df \u0985\u09ac\u09a4\u09c0\u09b0\u09cd\u09a3", "ar_114.json", "bn_sn_114.txt", "bn_fz_114.txt", "114-an-nas.mp3"));


        // Without a layout manager a RecyclerView draws no items, so a vertical
        // LinearLayoutManager is attached before the adapter.
        recyclerView = findViewById(R.id.mRecyclerView);
        // Declares that the view's own size does not depend on the adapter contents, which lets it
        // skip resizing itself when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is built on the list filled above, so entries appear in the order they were
        // added.
        adapter = new SuraAdapter(suraList);
        recyclerView.setAdapter(adapter);

        // The click listener is stored in the adapter's public field after the adapter is
        // attached; it receives the number 14 unchanged, along with this activity.
        adapter.listener = new ItemClickListener(14, this);

        // The banner ad is requested last, after the list and its listener are fully set up.
        AdManager.showBannerAd(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search menu into the action bar; the search item must be found after this
        // call, since it does not exist before inflation.
        getMenuInflater().inflate(R.menu.search_menu,menu);
        MenuItem menuItem = menu.findItem(R.id.mySearch);
        // The cast requires the mySearch item's action view to be an androidx SearchView; any
        // other class throws ClassCastException. If the item has no action view, this yields null
        // and the next line fails.
        searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint("সূরা'র নাম লিখুন..");

        // Every change or submit of the query text goes to a listener that holds this activity,
        // giving it access to the public list and adapter.
        searchView.setOnQueryTextListener(new QuranSuraSearchListener(this));

        // Returning true makes the inflated menu appear.
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow enabled in onCreate is handled here; it takes the same path as the
        // back key, including the fade.
        if (item.getItemId() == android.R.id.home){
            QuranSuraActivity.this.onBackPressed();
        }
        // Every item, including home after the activity is already finishing, is still passed to
        // the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
}
