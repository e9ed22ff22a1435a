/*
 * Loads every saved round from the tasbih_data table into a list, then shows a total for each of
 * the four keys "tasbhee1" to "tasbhee4" and their sum. All reading happens once in onCreate, so
 * rounds saved afterwards appear only when this screen is created again. A click on imgDeleteData
 * is handed to a MultiActionClickListener built with this activity. onBackPressed shows the
 * interstitial that onCreate requested to load.
 */
package com.dalteria.autoazanalarm.Screen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.util.ArrayList;

import database.TasbihDatabaseHelper;

import ads2.AdManager;

import app.adapter.TasbihHistoryAdapter;

import app.database.TasbihEntry;

import app.player.MultiActionClickListener;

public class TasbheehistoryActivity extends AppCompatActivity {
    public TasbihHistoryAdapter historyAdapter;
    public LinearLayout emptyLayout;
    public TextView tasbhee1Text,tasbhee2Text,tasbhee3Text,tasbhee4Text,totalCountText,titleText;
    public static final int INITIAL_COUNT = 0;
    public RecyclerView historyList;
    public ImageView deleteImage;
    @Override
    public final void onBackPressed() {
        AdManager.showInterstitialAd(this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tasbheehistory);

        emptyLayout=findViewById(R.id.lyItemEmpty);
        deleteImage=findViewById(R.id.imgDeleteData);
        titleText=findViewById(R.id.tvTitle);
        totalCountText=findViewById(R.id.tvTotalCount);

        setSupportActionBar(findViewById(R.id.myToolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleText.setText(getString(R.string.tx_history_of_tasbhee));

        tasbhee1Text=findViewById(R.id.tvTasbhee1);
        tasbhee2Text=findViewById(R.id.tvTasbhee2);
        tasbhee3Text=findViewById(R.id.tvTasbhee3);
        tasbhee4Text=findViewById(R.id.tvTasbhee4);
        this.historyList = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Reverse layout with stack-from-end draws item 0 at the bottom and the last list item at
        // the top, with the list starting scrolled to the top item.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        this.historyList.setLayoutManager(linearLayoutManager);
        this.historyList.setHasFixedSize(true);
        TasbihHistoryAdapter tasbihHistoryAdapter = new TasbihHistoryAdapter(this);
        this.historyAdapter = tasbihHistoryAdapter;
        this.historyList.setAdapter(tasbihHistoryAdapter);

        TasbihDatabaseHelper dbHelper = new TasbihDatabaseHelper(this,2);

        // 👉 Read Data
        ArrayList<TasbihEntry> historyEntries = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // No ORDER BY is given, so the list order, and therefore which row ends up on top, is
        // whatever order SQLite returns the rows in.
        Cursor cursor = db.query(
                "tasbih_data",   // table name
                null,            // columns (null = all)
                null,            // where clause
                null,            // where args
                null,            // group by
                null,            // having
                null             // order by
        );

        while (cursor.moveToNext()) {
            // Columns are looked up by name. getColumnIndexOrThrow throws IllegalArgumentException
            // if one is missing, so these names must match the columns TasbheeActivity writes,
            // plus id.
            int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            String name = cursor.getString(cursor.getColumnIndexOrThrow("tasbih_name"));
            long count = cursor.getLong(cursor.getColumnIndexOrThrow("count"));
            long time = cursor.getLong(cursor.getColumnIndexOrThrow("date_time"));

            // The constructor takes name, count, time and then id, which is a different order from
            // the cursor reads above.
            historyEntries.add(new TasbihEntry(name,count,time,id));
        }


        cursor.close();
        db.close();
        // Now list me data already ache
        this.historyAdapter.items=historyEntries;
        historyAdapter.notifyDataSetChanged();

        if (this.historyAdapter.getItemCount() == 0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.GONE);
        }

        long totalCount = this.historyAdapter.getItemCount();
        TasbihDatabaseHelper dbHelper2 = new TasbihDatabaseHelper(this,2);

         // Each total is summed per tasbih_name by the helper, and "tasbhee4" covers rounds saved
         // with no tile selected. For example, totals of 33, 99, 0 and 66 give a grand total of
         // 198.
         totalCount = dbHelper2.getTotalCount("tasbhee1");
         long totalCount2 = dbHelper2.getTotalCount("tasbhee2");
         long totalCount3 = dbHelper2.getTotalCount("tasbhee3");
        long totalCount4 = dbHelper2.getTotalCount("tasbhee4");

       // Each long is converted with toBengaliNumber before display.
       tasbhee1Text.setText(AdManager.toBengaliNumber(totalCount));
        tasbhee2Text.setText(AdManager.toBengaliNumber(totalCount2));
        tasbhee3Text.setText(AdManager.toBengaliNumber(totalCount3));
        tasbhee4Text.setText(AdManager.toBengaliNumber(totalCount4));

        // The converted grand total fills the %s placeholder ahead of the fixed suffix.
        totalCountText.setText(String.format("%s বার", AdManager.toBengaliNumber(totalCount+totalCount2+totalCount3+totalCount4)));

        deleteImage.setOnClickListener(new MultiActionClickListener(7, this));
        // The banner and the interstitial load are requested only after the data has been shown.
        AdManager.showBannerAd(this);
        AdManager.loadInterstitialAd(this);

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
