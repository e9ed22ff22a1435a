/*
 * Lists entries read from a bundled JSON resource chosen by the category name in the intent, and
 * shows them in a RecyclerView with search. onCreate picks the raw resource, readStreamAsString
 * turns it into one string, and each array element becomes a DuaListItem from its "no", "name",
 * "arb" and "des" fields. The list goes to DuaListAdapter, item clicks go to an ItemClickListener
 * with code 15, and the menu's search box gets an RvitemSearchListener built on this activity.
 * Back and Up show an interstitial ad before finishing.
 */
package com.dalteria.autoazanalarm.Screen;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import app.listener.ItemClickListener;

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

import app.adapter.DuaListAdapter;

import app.model.DuaListItem;

import app.listener.RvitemSearchListener;

public class RvitemActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Set in onCreate and then read and closed by readStreamAsString; it stays null for any other
     * category.
     */
    public InputStream rawData;
    public ArrayList<DuaListItem> items;
    public DuaListAdapter myAdapter;
    public SearchView searchView;
    public String category;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rvitem);

        category = getIntent().getStringExtra("catName");

        // Only these two categories pick a resource. A null extra throws here, and any other name
        // leaves rawData unset, so the list stays empty.
        if (!category.isEmpty()) {
            if(category.equals(getString(R.string.tx_namajer_niyot))) {
                rawData = getResources().openRawResource(R.raw.niyot_item);
            }

            if(category.equals(getString(R.string.dua))) {
                rawData = getResources().openRawResource(R.raw.dua_item);
            }
        }

        Toolbar toolbar = this.findViewById(R.id.myToolbar);
        this.setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(category);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Prepare the data source
        items = new ArrayList<>();

        // A read or parse failure is only logged; items then holds whatever was added before it,
        // possibly nothing, and the screen still shows.
        try {

            // Read the raw data
            String jsonString = readStreamAsString();

            JSONArray jsonArray = new JSONArray(jsonString);

            // Parse the JSON data and add items to the list
            for (int i = 0; i < jsonArray.length(); i++) {
                // getString throws if a key is missing, which ends the loop at that element;
                // elements already added stay in the list.
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String itemNo = jsonObject.getString("no");
                String itemName = jsonObject.getString("name");
                String itemArb = jsonObject.getString("arb");
                String itemDes = jsonObject.getString("des");
                items.add(new DuaListItem(itemNo, itemName, itemArb,itemDes));
            }

        }catch (JSONException | IOException e) {
            Log.d("TAG", "addItemsFromJSON: ", e);
        }

        // get a reference to the RecyclerView
        recyclerView = findViewById(R.id.recyclerViewId);

        // improve performance if you know that changes in content do not change
        // the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        myAdapter = new DuaListAdapter(items);
        recyclerView.setAdapter(myAdapter);

        // Set after the adapter is attached; the listener is given code 15 and this activity.
        myAdapter.listener = new ItemClickListener(15, this);

        //Load Banner Ad
        AdManager.showBannerAd(this);
        AdManager.loadInterstitialAdWithCount(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = this.getMenuInflater();

        inflater.inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.mySearch);
        // The search view is the menu item's action view, so it exists only after this menu has
        // been inflated.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint("খুঁজুন...");

        searchView.setOnQueryTextListener(new RvitemSearchListener(this));

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int item_id = item.getItemId();

        if(item_id == android.R.id.home){
            onBackPressed();
        }


        if(item_id == R.id.rateUs) {
            AdManager.rateApp(this);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads rawData as UTF-8 line by line and joins the lines without separators, which keeps JSON
     * intact because line breaks between tokens carry no meaning. A null stream becomes an
     * IOException naming the category. The stream is closed in finally, so it can be read only
     * once.
     */
    public final String readStreamAsString() throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        InputStream inputStream = null;
        try {

            inputStream = this.rawData;
            if (inputStream == null) {
                throw new IOException("No list for " + category);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return stringBuilder.toString();
    }


    @Override
    public final void onBackPressed() {
        AdManager.showInterstitialAd(RvitemActivity.this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
