/*
 * Loads every row of the favoriteTable SQLite table into a RecyclerView as bookmark items, or
 * shows an empty-state layout when there are none. The options menu offers a clear-all action.
 * When bookmarks exist, that action opens a confirmation dialog whose two rows get
 * BookmarkClickListener instances coded 2 and 3. Fields are public so the adapter and listener
 * classes can reach the list, dialog and helper.
 */
package com.dalteria.autoazanalarm.Screen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalteria.autoazanalarm.R;

import ads2.AdManager;

import app.adapter.AdapterListener;
import app.adapter.BookmarkAdapter;

import app.database.BookmarkDatabaseHelper;

import app.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import model.BookmarkItem;

import app.listener.BookmarkClickListener;

public class BookmarkActivity extends AppCompatActivity implements AdapterListener {

    /**
     * Raw List holding BookmarkItem objects. The adapter is built around this same list.
     */
    public List bookmarks = new ArrayList<BookmarkItem>();
    public LinearLayout emptyLayout;
    public BookmarkAdapter adapter;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Set once in onCreate from the adapter's count. The menu uses it to choose between the empty
     * toast and the delete dialog.
     */
    public int bookmarkCount = 0;
    public BookmarkDatabaseHelper dbHelper;
    public Dialog deleteDialog;

    public Dialog aboutDialog;
    public Dialog exitDialog;
    public Dialog cancelDialog;
    public Dialog errorDialog;

    @Override
    public void onBackPressed() {
        AdManager.showInterstitialAd(this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        emptyLayout = findViewById(R.id.layoutBookmarkEmpty);

        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.nav_bookmark));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbHelper = new BookmarkDatabaseHelper(this);

        recyclerView = findViewById(R.id.mRecyclerView);

        if (bookmarks != null) {
            bookmarks.clear();
        }
        // The finally block closes the cursor and then the database, even if reading a column
        // throws.
        SQLiteDatabase database = this.dbHelper.getReadableDatabase();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM favoriteTable", null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    // getColumnIndex returns -1 for an absent column, which the Range lint
                    // suppression hides.
                    @SuppressLint("Range") String title = cursor.getString(cursor.getColumnIndex("pdf_title"));
                    @SuppressLint("Range") String titleComment = cursor.getString(cursor.getColumnIndex("pdf_title_custom"));
                    @SuppressLint("Range") String id = cursor.getString(cursor.getColumnIndex("id"));
                    @SuppressLint("Range") String subtitle = cursor.getString(cursor.getColumnIndex("custom_text"));
                    @SuppressLint("Range") String pdfLink = cursor.getString(cursor.getColumnIndex("pdf_link"));
                    @SuppressLint("Range") String page = cursor.getString(cursor.getColumnIndex("pdf_page_number"));
                    // Appending "" turns a null column value into the text "null"; a null
                    // custom_text becomes subtitle "null".
                    BookmarkItem bookmarkItem = new BookmarkItem(title + "", titleComment + "", id + "", subtitle + "", pdfLink + "", page + "");
                    bookmarks.add(bookmarkItem);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            database.close();
        }

        adapter = new BookmarkAdapter(this, bookmarks);
        bookmarkCount = adapter.getItemCount();
        // With no rows, the adapter is never attached to the RecyclerView and its listener stays
        // unset. Only the item click listener below is assigned in both cases.
        if (bookmarkCount == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(adapter);
            adapter.listener = this;
        }
        adapter.itemClickListener = new ItemClickListener(10, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // Reverse layout with stack-from-end lists rows in the reverse of query order, with the
        // last row read at the top.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // some relayouts.
        recyclerView.setHasFixedSize(true);

        AdManager.showBannerAd(this);
        AdManager.loadInterstitialAd(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bookmark_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // bookmarkCount is not refreshed here, so the check uses the count from onCreate.
        if (item.getItemId() == R.id.removeDB) {
            if (bookmarkCount == 0) {
                Toast.makeText(BookmarkActivity.this, "আপনার পছন্দের তালিকা খালি", Toast.LENGTH_SHORT).show();
            } else {
                // Replaces the helper from onCreate with one bound to the application context.
                dbHelper = new BookmarkDatabaseHelper(getApplicationContext());
                deleteDialog = new Dialog(BookmarkActivity.this);
                deleteDialog.setContentView(R.layout.bookmark_edit_delete_dialog);
                // A transparent window background lets the dialog layout's own shape show,
                // stretched to full width and only as tall as its content.
                deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                deleteDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                deleteDialog.setCancelable(true);

                LinearLayout lyOpen = deleteDialog.findViewById(R.id.lyOky);
                LinearLayout lyCancel = deleteDialog.findViewById(R.id.lyCancel);
                TextView details = deleteDialog.findViewById(R.id.error_dialog_details);
                TextView cancelBtn = deleteDialog.findViewById(R.id.error_dialog_cancel_bt_text);
                TextView okBtn = deleteDialog.findViewById(R.id.error_dialog_yes_bt_text);

                String detailsBn = "এলার্ট! \n" + "আপনি কি বুকমার্ক থেকে সকল ডাটা রিমুভ করতে চান?";

                details.setText(detailsBn);
                cancelBtn.setText("না");
                okBtn.setText("হ্যাঁ, ডিলিট করুন");

                // Codes 2 and 3 select the confirm and cancel behaviour inside
                // BookmarkClickListener. This activity lets the listener reach deleteDialog and
                // dbHelper.
                lyOpen.setOnClickListener(new BookmarkClickListener(this, 2));
                lyCancel.setOnClickListener(new BookmarkClickListener(this, 3));
                deleteDialog.show();
            }
        }
        // The super call still runs after every branch, including home and removeDB.
        return super.onOptionsItemSelected(item);
    }
}
