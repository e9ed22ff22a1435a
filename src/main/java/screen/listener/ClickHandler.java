package screen.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.BookmarkActivity;

import messaging.DismissType;
import messaging.DisplayCallbacks;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemViewHolder;
import async.Operation;
import bookmark.BookmarkItem;
import callback.ItemClickListener;
import constants.AppConstants;
import core.BrowserTabIntent;
import helper.BrowserTabIntentBuilder;
import internal.ActionOperation;
import log.Logging;
import metrics.MetricsCallbacks;
import model.MessageAction;
import tasks.ActionRunnable;

import config.DataCollectionSwitch;
import config.SchedulerHolder;

import app.listener.BookmarkClickListener;

/**
 * 通用点击事件封装
 */
public final class ClickHandler implements View.OnClickListener {

	/**
	 * Picks the branch in onClick. 0 is a message action, 1 is a list item, and any other value is
	 * a bookmark rename.
	 */
	public final int kind;
	public final Object target;
	public final Object data;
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
			// Here target is a QuizCategory, data is a MessageAction and context is an Activity.
			case 0: {
				//Cast the target object
				QuizCategory inAppMessage = (QuizCategory) target;

				//Cast the data object to the clicked action
				final MessageAction message = (MessageAction) data;

				//If callbacks are set on the message, notify them of the click
				if (inAppMessage.displayCallbacks != null) {

					Logging.logInfo("Calling callback for click action");

					final DisplayCallbacks metricsListener = inAppMessage.displayCallbacks;

					//Cast metrics listener to proper class implementation
					final MetricsCallbacks statsListener = (MetricsCallbacks) metricsListener;

					//Only record the click while data collection is enabled
					if (((DataCollectionSwitch) statsListener.dataCollection).isEnabled()) {

						//Check that the action contains data
						if (message.actionUrl == null) {
							//If not, just notify that the message was clicked
							statsListener.messageDismissed(DismissType.CLICK);
						} else {
							//If there is action data, record the click action
							String logMessage = "message click to metrics logger";
							Logging.logDebug("Attempting to record: " + logMessage);

							ActionRunnable action = new ActionRunnable(7, statsListener, message);
							Operation task = new ActionOperation(1, action);

							// The listener is set up on first use, before any work is subscribed.
							if(!statsListener.initialized) {
								statsListener.initialize();
							}

							// The click is recorded on the background scheduler, not on the UI
							// thread.
							MetricsCallbacks.subscribe(task.prepare(), ((SchedulerHolder) statsListener.schedulers).background);
						}
					}else{
						statsListener.logNotRecording("message click to metrics logger");
					}
				}

				// cast the context
				final Activity currentActivity = (Activity) context;
				Uri link = Uri.parse(message.actionUrl);

				//Check to see if the url can be opened in a browser tab
				String scheme;
				// Only http and https links try a browser tab. Other schemes go straight to the
				// ACTION_VIEW path.
				boolean canBeHandled = link != null
						&& (scheme = link.getScheme()) != null
						&& (scheme.equalsIgnoreCase("http")
						|| scheme.equalsIgnoreCase("https"));

				//Check to see if Chrome Custom Tab is installed before sending custom tab intent
				if(canBeHandled) {
					// A non-empty result for the custom tabs service in this package means tabs
					// can be used.
					Intent chromeCustomTabIntent = new Intent("android.support.customtabs.action.CustomTabsService");
					chromeCustomTabIntent.setPackage("com.android.chrome");
					List<ResolveInfo> resolveInfos = currentActivity.getPackageManager()
							.queryIntentServices(chromeCustomTabIntent, 0);
					boolean customTabsAllowed = resolveInfos != null && !resolveInfos.isEmpty();

					if (customTabsAllowed) {
						BrowserTabIntent intent = new BrowserTabIntentBuilder().build();
						((Intent) intent.intent).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						((Intent) intent.intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						// launch the link
						intent.launchUrl(currentActivity, link);

						// dismiss the in-app message
						inAppMessage.dismissMessage(currentActivity);

						//Clear the references
						inAppMessage.shownMessage = null;
						inAppMessage.displayCallbacks = null;
						// Leaves the switch, so the ACTION_VIEW launch below does not run as well.
						break;
					}
				}

				// start the activity for view intents
				Intent intent = new Intent(Intent.ACTION_VIEW, link);

				PackageManager packageManager = currentActivity.getPackageManager();
				// Checked before launching because startActivity with no matching activity throws
				// ActivityNotFoundException.
				ResolveInfo activityInfo = packageManager.resolveActivity(intent, 0);

				// add the launch flags
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				// NO_HISTORY keeps the opened page out of the back stack.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				if (activityInfo != null) {
					currentActivity.startActivity(intent);
				}else{
					String UNABLE_TO_HANDLE_INTENT_MESSAGE = "Device cannot resolve intent for: " + intent.getAction();
					Logging.logWarning(UNABLE_TO_HANDLE_INTENT_MESSAGE);
				}
				// dismiss the in-app message
				inAppMessage.dismissMessage(currentActivity);

				//Clear the references
				inAppMessage.shownMessage = null;
				// The message is dismissed and its references cleared even when no activity could
				// open the link.
				inAppMessage.displayCallbacks = null;

				break;
			}

			case 1: {
				// Read at click time, so it reflects items added or removed since binding.
				int position = ((ItemViewHolder) target).getAdapterPosition();

				if (position != -1) { // -1 means there is no valid position
					ItemClickListener listener = (ItemClickListener) context;
					if (listener != null) {
						listener.onItemClick(position);
					}
				}
				break;
			}

			default:
				// An empty title only marks the field with an error and leaves the dialog open.
				if (!((EditText) data).getText().toString().isEmpty()) {
					String name = ((BookmarkItem) context).id.toString();
					String newText_title = ((EditText) data).getText().toString();
					BookmarkActivity bookmarkActivity = (BookmarkActivity) target;

					SQLiteDatabase db = bookmarkActivity.dbHelper.getWritableDatabase();

					ContentValues values = new ContentValues();
					values.put("pdf_title_custom", newText_title); // Update the custom title

					// The id goes in as a bound argument, so it is never spliced into the SQL.
					String selection = "id = ?";
					String[] selectionArgs = {name};

					int count = db.update(
							"favoriteTable",
							values,
							selection,
							selectionArgs
					);
					// Closed before the table is read back.
					db.close();

					// A count of zero means no row has this id. The user gets a toast instead of
					// the success dialog.
					boolean rowsUpdated = count > 0;
					if (rowsUpdated) {

						SQLiteDatabase db1 = bookmarkActivity.dbHelper.getReadableDatabase();
						// The whole table is reloaded rather than patching the one edited item.
						Cursor cursor1 = db1.rawQuery("SELECT * FROM favoriteTable", null);
						List<BookmarkItem> bookmarkList = new ArrayList<>();

						if (cursor1 != null && cursor1.moveToFirst()) {
							do {
								String label = AppConstants.label;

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

								pdfTitle = android.support.v4.media.session.a_2.q("", pdfTitle);
								pdfLink = android.support.v4.media.session.a_2.q("", pdfLink);
								pdfTitleCustom = android.support.v4.media.session.a_2.q("", pdfTitleCustom);
								id = android.support.v4.media.session.a_2.q("", id);
								pageNumber = android.support.v4.media.session.a_2.q("", pageNumber);
								customText = android.support.v4.media.session.a_2.q("", customText);

								BookmarkItem bookmarkItem = new BookmarkItem(
										pdfTitle,
										pdfTitleCustom,
										id,
										customText,
										pdfLink,
										pageNumber
								);
								bookmarkList.add(bookmarkItem);

								// This runs on every row, so after the loop bookmarks holds all
								// rows. An existing list is refilled in place, so anything holding
								// it sees the change.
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

						bookmarkActivity.adapter.notifyDataSetChanged();
						bookmarkActivity.adapter.notifyDataSetChanged();

						// A new success dialog is built on each successful rename.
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
						Toast.makeText(
								bookmarkActivity,
								"\u09a6\u09c1\u0983\u0996\u09bf\u09a4, \u09a8\u09be\u09ae \u09aa\u09b0\u09bf\u09ac\u09b0\u09cd\u09a4\u09a8 \u0995\u09b0\u09be \u09af\u09be\u09df\u09a8\u09bf",
								Toast.LENGTH_SHORT
						).show();
					}

					// The rename dialog closes whether or not a row was updated.
					bookmarkActivity.exitDialog.dismiss();
				} else {
					((EditText) data).setError(((BookmarkActivity) target).getString(R.string.bookmark_edt_new_text_title));
				}
				break;

		}
	}
}
