/*
 * Shows a searchable list of hadith entries, loaded from a bundled JSON resource only when the
 * category name passed in the launching intent equals the hadith string resource. onCreate picks
 * the stream, parses the array into HadithItem objects and hands the list to a DuaAdapter in a
 * vertical RecyclerView. The adapter's click listener is an ItemClickListener built with 11 and
 * this activity. onCreateOptionsMenu attaches a HadisSearchListener to the toolbar search view.
 * The hardware back key and the toolbar up arrow both end in onBackPressed.
 */
package com.dalteria.autoazanalarm.Screen;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import ads2.AdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.DuaAdapter;

import app.listener.HadisSearchListener;

import app.listener.ItemClickListener;

import app.model.HadithItem;

public class HadisitemActivity extends AppCompatActivity {
    /**
     * Comes from the launching intent; it also serves as the toolbar title and appears in the
     * error message when no list exists.
     */
    public String catName;
    /**
     * Opened in onCreate and closed by readInputStreamToString once read, so it can only be read
     * once.
     */
    public InputStream inputStream;
    /**
     * Holds HadithItem objects and is handed to the adapter itself, not a copy built here.
     */
    public ArrayList items;
    public SearchView searchView;
    public DuaAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rvitem);
        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // The launching intent must carry a catName extra, because the next line calls isEmpty on
        // it.
        catName = intent.getStringExtra("catName");
        // The stream field stays null unless catName equals the hadith string. It is the only
        // source readInputStreamToString reads; without it the list stays empty.
        if (!catName.isEmpty() && catName.equals(getString(R.string.hadith))) {
            inputStream = getResources().openRawResource(R.raw.hadis_item);
        }
        getSupportActionBar().setTitle(catName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before parsing, so the adapter gets a list even when parsing fails, in which
        // case the list is empty or partly filled.
        items = new ArrayList();
        try {
            JSONArray hadithArray = new JSONArray(readInputStreamToString());
            for (int i = 0; i < hadithArray.length(); i++) {
                JSONObject hadis = hadithArray.getJSONObject(i);
                // The keys no, name and des become the title, subtitle and details. A missing key
                // throws and stops the loop, keeping the items already added.
                String title = hadis.getString("no");
                String subtitle = hadis.getString("name");
                String details = hadis.getString("des");
                items.add(new HadithItem(title, subtitle, details));
            }
        } catch (JSONException | IOException e) {
            // Only logged; the list then shows whatever entries were parsed before the failure.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }

        recyclerView = findViewById(R.id.recyclerViewId);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DuaAdapter(items);
        recyclerView.setAdapter(adapter);
        // Set on the adapter's listener field after the adapter is attached to the RecyclerView.
        adapter.listener = new ItemClickListener(11, this);

        AdManager.showBannerAd(this);
    }

    /**
     * Reads the field stream rather than opening a resource itself. When onCreate opened no
     * stream, it throws an IOException whose message is "No list for " followed by catName. Lines
     * are joined without separators, and the finally block closes the stream after reading.
     */
    public final String readInputStreamToString() throws IOException {
        StringBuilder result = new StringBuilder();
        InputStream inputStream = null;
        try {
            // A local copy, so the finally block closes exactly the stream that was read.
            inputStream = this.inputStream;
            if (inputStream == null) {
                throw new IOException("No list for " + catName);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return new String(result);
    }

    @Override
    public final void onBackPressed() {
        AdManager.showInterstitialAd(this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.mySearch);
        searchView = (SearchView) item.getActionView();
        searchView.setQueryHint("খুঁজুন...");
        // The listener gets this activity, which owns the adapter and item list that a query would
        // act on.
        searchView.setOnQueryTextListener(new HadisSearchListener(this));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == android.R.id.home) {
            onBackPressed();
        }
        if (itemID == R.id.rateUs) {
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }
}
