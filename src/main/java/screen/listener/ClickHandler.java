/*
 * Handles two kinds of click, chosen by kind: it either passes a list row's adapter position to an
 * ItemClickListener, or saves a new custom title for a bookmark. The rename path writes
 * pdf_title_custom for the bookmark's row in favoriteTable. If a row changed, it reloads every row
 * into the activity's bookmarks list, refreshes the adapter from that list and shows a success
 * dialog. If no row changed, it shows a toast. Both outcomes close the activity's exitDialog,
 * while an empty title only marks the field with an error.
 */
package screen.listener;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.BookmarkActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.BookmarkViewHolder;
import app.listener.ItemClickListener;
import model.BookmarkItem;

import app.listener.BookmarkClickListener;

/**
 * 通用点击事件封装
 */
public final class ClickHandler implements View.OnClickListener {

	/**
	 * Picks the branch in onClick. 1 is a list item, and any other value is a bookmark rename.
	 */
	public final int kind;
	/**
	 * For kind 1 this is a BookmarkViewHolder; for any other kind it is the BookmarkActivity.
	 */
	public final Object target;
	/**
	 * Read only by the rename path, as the EditText that holds the new title.
	 */
	public final Object data;
	/**
	 * For kind 1 this is the ItemClickListener, which may be null; for any other kind it is the
	 * BookmarkItem being renamed.
	 */
	public final Object context;

	public ClickHandler(Object target, Object data, Object context, int kind) {
		this.kind = kind;
		this.target = target;
		this.data = data;
		this.context = context;
	}

	public final void onClick(View v) {
		int kind = this.kind;
		Object target = this.target;
		Object data = this.data;
		Object context = this.context;

		switch (kind) {
			case 1: {
				int position = ((BookmarkViewHolder) target).getAdapterPosition();

				if (position != -1) { // -1 means there is no valid position
					ItemClickListener listener = (ItemClickListener) context;
					if (listener != null) {
						listener.onItemClick(position);
					}
				}
				break;
			}

			default:
				// Only a zero-length title is rejected, so a title of spaces still gets saved.
				if (!((EditText) data).getText().toString().isEmpty()) {
					String bookmarkId = ((BookmarkItem) context).id.toString();
					String newTitle = ((EditText) data).getText().toString();
					BookmarkActivity bookmarkActivity = (BookmarkActivity) target;

					SQLiteDatabase db = bookmarkActivity.dbHelper.getWritableDatabase();

					ContentValues values = new ContentValues();
					values.put("pdf_title_custom", newTitle); // Update the custom title

					String selection = "id = ?";
					String[] selectionArgs = {bookmarkId};

					// Rows are matched by id, so count is 0 when no row has this bookmark's id.
					int count = db.update(
							"favoriteTable",
							values,
							selection,
							selectionArgs
					);
					db.close();

					boolean rowsUpdated = count > 0;
					if (rowsUpdated) {

						SQLiteDatabase db1 = bookmarkActivity.dbHelper.getReadableDatabase();
						// The whole table is reloaded rather than one item patched, so the list
						// mirrors the stored rows.
						Cursor cursor1 = db1.rawQuery("SELECT * FROM favoriteTable", null);
						List<BookmarkItem> bookmarkList = new ArrayList<>();

						if (cursor1 != null && cursor1.moveToFirst()) {
							do {
								String pdfTitle =
										cursor1.getString(cursor1.getColumnIndex("pdf_title"));

								String pdfTitleCustom =
										cursor1.getString(cursor1.getColumnIndex("pdf_title_custom"));

								String id = cursor1.getString(cursor1.getColumnIndex("id"));

								String customText =
										cursor1.getString(cursor1.getColumnIndex("custom_text"));

								String pdfLink =
										cursor1.getString(cursor1.getColumnIndex("pdf_link"));
								String pageNumber =
										cursor1.getString(cursor1.getColumnIndex("pdf_page_number"));

								// Concatenation turns a null column value into the text "null", so
								// BookmarkItem never receives a null field.
								pdfTitle = "" + pdfTitle;
								pdfLink = "" + pdfLink;
								pdfTitleCustom = "" + pdfTitleCustom;
								id = "" + id;
								pageNumber = "" + pageNumber;
								customText = "" + customText;

								BookmarkItem bookmarkItem = new BookmarkItem(
										pdfTitle,
										pdfTitleCustom,
										id,
										customText,
										pdfLink,
										pageNumber
								);
								bookmarkList.add(bookmarkItem);

								// The existing list object is reused when present and is refilled
								// after each row, so it holds every row once the loop ends.
								if (bookmarkActivity.bookmarks != null) {
									bookmarkActivity.bookmarks.clear();
									bookmarkActivity.bookmarks.addAll(bookmarkList);
								} else {
									bookmarkActivity.bookmarks = bookmarkList;
								}

							} while (cursor1.moveToNext());

							cursor1.close();
						}

						// adapter instance update
						bookmarkActivity.adapter.items = bookmarkActivity.bookmarks;

						// The refresh runs after the adapter is pointed at the reloaded list, so
						// the new title is drawn.
						bookmarkActivity.adapter.notifyDataSetChanged();
						bookmarkActivity.adapter.notifyDataSetChanged();

						// The dialog is kept on the activity as cancelDialog, and its OK area gets
						// a BookmarkClickListener of kind 0.
						bookmarkActivity.cancelDialog = new Dialog(bookmarkActivity);
						bookmarkActivity.cancelDialog.setContentView(R.layout.success_dialog);
						bookmarkActivity.cancelDialog.getWindow().setBackgroundDrawable(
								new ColorDrawable(bookmarkActivity.getResources().getColor(android.R.color.transparent))
						);
						bookmarkActivity.cancelDialog.getWindow().setLayout(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT
						);

						// Allow the dialog to be cancelled
						bookmarkActivity.cancelDialog.setCancelable(true);

						LinearLayout lyOky = (LinearLayout) bookmarkActivity.cancelDialog.findViewById(R.id.lyOky);
						TextView tvSuccess = (TextView) bookmarkActivity.cancelDialog.findViewById(R.id.tvSuccess);

						tvSuccess.setText(R.string.boomark_success_dialog_tv_details);
						lyOky.setOnClickListener(new BookmarkClickListener(bookmarkActivity, 0));

						bookmarkActivity.cancelDialog.show();

					} else {
						// Shown when the update changed no rows.
						Toast.makeText(
								bookmarkActivity,
								"\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u09a8\u09be\u09ae \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8 \u0995\u09b0\u09be \u09af\u09be\u09df\u09a8\u09bf",
								Toast.LENGTH_SHORT
						).show();
					}

					// Runs after both a successful and a zero-row update.
					bookmarkActivity.exitDialog.dismiss();
				} else {
					((EditText) data).setError(((BookmarkActivity) target).getString(R.string.bookmark_edt_new_text_title));
				}
				break;

		}
	}
}
