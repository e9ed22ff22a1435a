/*
 * Handles a tap on one bookmark row in one of two ways chosen by mode. Mode 0 builds a rename
 * dialog filled in from the bookmark at position. Any other mode deletes that bookmark from the
 * favoriteTable SQLite table and from the activity's list, then shows a confirmation dialog. All
 * shared state lives on the BookmarkActivity (bookmarks, adapter, dbHelper, and the exitDialog,
 * errorDialog and aboutDialog fields), which this listener replaces or dismisses. The rename
 * itself is handed to ClickHandler mode 2, and the dialogs' close, No and OK controls to
 * BookmarkClickListener.
 */
package app.listener;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads2.AdManager;
import com.google.android.material.textfield.TextInputLayout;
import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.BookmarkActivity;
import screen.listener.ClickHandler;
import model.BookmarkItem;

/**
 * Click handler for one row of the bookmark list. position is the list index captured when the
 * listener was built, so it must still point at the same bookmark when the click arrives.
 */
public final class BookmarkItemClickListener implements android.view.View.OnClickListener
{
    // 0 opens the rename dialog, anything else deletes the bookmark
    public final int mode;
    public final BookmarkActivity activity;
    public final int position;

    public BookmarkItemClickListener(BookmarkActivity bookMarkActivity, int position, int mode)
    {
        this.mode = mode;
        activity = bookMarkActivity;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        switch(mode){
        case 0:
        {
            BookmarkActivity bookMarkActivity = activity;
            // The item is read by index at click time, so the dialog shows whatever bookmark
            // currently sits at position.
            BookmarkItem bookmarkItem = (BookmarkItem) bookMarkActivity.bookmarks.get(position);

            // The new dialog replaces whatever exitDialog held before; earlier dialogs are not
            // dismissed here.
            bookMarkActivity.exitDialog = new Dialog(bookMarkActivity);
            bookMarkActivity.exitDialog.setContentView(R.layout.bookmark_add_dialog);
            // A transparent window background lets the layout's own shape show, the width fills
            // the screen and the height wraps the content.
            bookMarkActivity.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(bookMarkActivity.getResources().getColor(android.R.color.transparent)));
            bookMarkActivity.exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bookMarkActivity.exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Back presses and outside taps do not close this dialog; only the controls wired
            // below are given listeners.
            bookMarkActivity.exitDialog.setCancelable(false);
            TextView tvBookmarkDetail = (TextView) bookMarkActivity.exitDialog.findViewById(R.id.tvBookmarkDetail);
            EditText textView3 = (EditText) bookMarkActivity.exitDialog.findViewById(R.id.edtBookmark);
            Button button3 = (Button) bookMarkActivity.exitDialog.findViewById(R.id.btnAddbookmark);
            ImageView imageView = (ImageView) bookMarkActivity.exitDialog.findViewById(R.id.dialog_close);
            TextView textView4 = (TextView) bookMarkActivity.exitDialog.findViewById(R.id.tvNo);
            TextView textView2 = (TextView) bookMarkActivity.exitDialog.findViewById(R.id.tvDialogTitle);
            TextInputLayout textInputLayout = (TextInputLayout) bookMarkActivity.exitDialog.findViewById(R.id.gTextInput);

            // The bookmark-add layout is reused, and its hint, title, button text and the button's
            // end icon are relabelled for renaming.
            textInputLayout.setHint(bookMarkActivity.getString(R.string.bookmark_edt_new_text_title));
            textView2.setText(bookMarkActivity.getString(R.string.text_change_name));
            button3.setText(bookMarkActivity.getString(R.string.text_change_name));
            button3.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, bookMarkActivity.getResources().getDrawable(R.drawable.ic_text_edit), (Drawable) null);

            BookmarkClickListener bookmarkClickListener3 = new BookmarkClickListener(bookMarkActivity, 5);
            BookmarkClickListener bookmarkClickListener4 = new BookmarkClickListener(bookMarkActivity, 6);

            // The field is prefilled with the current title so the user edits rather than retypes
            // it.
            textView3.setText(bookmarkItem.title);
            imageView.setOnClickListener(bookmarkClickListener3);
            textView4.setOnClickListener(bookmarkClickListener4);
            // ClickHandler receives the EditText itself, not its text, together with the
            // BookmarkItem being renamed.
            button3.setOnClickListener(new ClickHandler(bookMarkActivity, textView3, bookmarkItem, 2));
            // Long.parseLong throws NumberFormatException unless page is a plain decimal integer,
            // and then the dialog is never shown; a page of "12" becomes 12L before
            // AdManager.toBengaliNumber.
            tvBookmarkDetail.setText("সোর্স : " + bookmarkItem.source + " | পৃষ্ঠা : " + AdManager.toBengaliNumber(Long.parseLong(bookmarkItem.page)));
            bookMarkActivity.exitDialog.show();

            // errorDialog is dismissed only after the new dialog is shown, and it must already
            // exist because there is no null check.
            bookMarkActivity.errorDialog.dismiss();
            break;
        }
        default:
            final BookmarkActivity bookmarkacitvity = activity;
            final int i = position;
            // The item has to be read before remove(i) below; reading it afterwards would return
            // the next row's bookmark.
            final BookmarkItem item = (BookmarkItem) bookmarkacitvity.bookmarks.get(i);

            final SQLiteOpenHelper dbHelper1 = bookmarkacitvity.dbHelper;
            final SQLiteDatabase db1 = dbHelper1.getWritableDatabase();
            final String[] whereArgs1 = new String[]{item.id};
            // Rows are matched on the id column through a bound argument; if no row has that id,
            // nothing is deleted, yet the row is still dropped from the list below.
            db1.delete("favoriteTable", "id=?", whereArgs1);
            Log.d("remove", item.id);

            // The list is changed before the adapter is notified, so its size already reflects the
            // removal when the notifications run.
            bookmarkacitvity.bookmarks.remove(i);
            bookmarkacitvity.adapter.notifyItemRemoved(i);
            // The range change rebinds the rows that shifted up by one, so their views pick up
            // their new indices.
            bookmarkacitvity.adapter.notifyItemRangeChanged(i, bookmarkacitvity.bookmarks.size());
            bookmarkacitvity.errorDialog.dismiss();

            // The confirmation dialog is stored in aboutDialog and, unlike the rename dialog, can
            // be cancelled with back or an outside tap.
            final Dialog dialog6 = new Dialog(bookmarkacitvity);
            (bookmarkacitvity.aboutDialog = dialog6).setContentView(R.layout.success_dialog);
            bookmarkacitvity.aboutDialog.getWindow().setBackgroundDrawable(new ColorDrawable(bookmarkacitvity.getResources().getColor(android.R.color.transparent)));
            bookmarkacitvity.aboutDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bookmarkacitvity.aboutDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            bookmarkacitvity.aboutDialog.setCancelable(true);
            final LinearLayout lyOk = (LinearLayout) bookmarkacitvity.aboutDialog.findViewById(R.id.lyOky);
            final TextView textView4 = (TextView) bookmarkacitvity.aboutDialog.findViewById(R.id.tvSuccess);
            textView4.setText(bookmarkacitvity.getString(R.string.boomark_remove_dialog_tv_details));
            // Its OK area is wired to BookmarkClickListener mode 1.
            lyOk.setOnClickListener(new BookmarkClickListener(bookmarkacitvity, 1));
            bookmarkacitvity.aboutDialog.show();
            break;
        }
    }   
}
