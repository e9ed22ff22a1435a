/*
 * Dispatches clicks from the BookmarkActivity dialogs by mode, acting on the activity's shared
 * dialog fields, bookmark list and adapter. Mode 0 closes cancelDialog and shows AdManager's
 * interstitial ad if one is loaded. Mode 1 closes aboutDialog and switches to the empty layout
 * when no bookmarks remain. Mode 3 closes deleteDialog, and mode 5 or any unlisted mode closes
 * exitDialog.
 */
package app.listener;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.BookmarkActivity;

import ads2.AdManager;

/**
 * Click handling for the dialogs of {@link BookmarkActivity}.
 * <p>
 * mode 2 clears all bookmarks and shows a success dialog whose button uses mode 4.
 */
public final class BookmarkClickListener implements View.OnClickListener {

    private final BookmarkActivity activity;
    private final int mode;

    public BookmarkClickListener(BookmarkActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.cancelDialog.dismiss();
                // The ad is read at click time; when it is null the dialog is just closed.
                InterstitialAd interstitialAd = AdManager.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                }
                break;
            }
            case 1: {
                activity.aboutDialog.dismiss();
                // An empty list swaps the RecyclerView for emptyLayout and resets bookmarkCount to
                // 0; otherwise the list stays visible.
                if (activity.bookmarks.size() <= 0) {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.bookmarkCount = 0;
                }
                break;
            }
            case 2: {
                // clear the favorites table if it exists
                SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
                // Checks sqlite_master for a table named favoriteTable first, so the delete is
                // skipped when that table was never created.
                Cursor cursor = db.rawQuery("SELECT DISTINCT tbl_name FROM sqlite_master WHERE tbl_name = ?", new String[]{"favoriteTable"});

                boolean isTableExists = cursor != null && cursor.getCount() > 0;
                if (cursor != null) {
                    cursor.close();
                }
                if (isTableExists) {
                    // Null where-clause and arguments delete every row but keep the table itself.
                    db.delete("favoriteTable", null, null);
                    db.close();
                }

                // after removed from database, then remove from arraylist & notify adapter
                activity.bookmarks.clear();
                activity.adapter.notifyDataSetChanged();

                if (activity.bookmarks.size() <= 0) {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.bookmarkCount = 0;
                }

                // cancelDialog is replaced by the success dialog; mode 4 on its button dismisses
                // this same field, so it must not be reassigned before that tap.
                activity.cancelDialog = new Dialog(activity);
                activity.cancelDialog.setContentView(R.layout.success_dialog);
                activity.cancelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));
                activity.cancelDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.cancelDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                activity.cancelDialog.setCancelable(true);

                LinearLayout lyOky = activity.cancelDialog.findViewById(R.id.lyOky);
                TextView tvSuccess = activity.cancelDialog.findViewById(R.id.tvSuccess);
                tvSuccess.setText("আপনার পছন্দের তালিকা খালি করা সফল হ\u09dfেছে");

                lyOky.setOnClickListener(new BookmarkClickListener(activity, 4));
                activity.cancelDialog.show();
                // deleteDialog closes only after the success dialog is shown, so the confirm
                // dialog is dismissed beneath it.
                activity.deleteDialog.dismiss();
                break;
            }
            case 3: {
                activity.deleteDialog.dismiss();
                break;
            }
            case 4: {
                // Success dialog button
                activity.cancelDialog.dismiss();
                break;
            }
            case 5: {
                activity.exitDialog.dismiss();
                break;
            }
            default: {
                activity.exitDialog.dismiss();
                break;
            }
        }
    }
}
