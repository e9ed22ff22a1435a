/*
 * Routes a view click to one of several actions chosen by an integer kind. Two untyped slots, data
 * and extra, hold objects whose types depend on that kind, and onClick casts them. The actions
 * start an Intent, pass a RecyclerView adapter position to a list listener, or build dialogs for
 * word details, bookmark edits and tasbih history deletion. Others open one of two offline PDFs
 * from a QuranFragment or toggle an activity's MediaPlayer between play and pause. The word-detail
 * action reads through the static QuranCursorHolder.cursor, so it shares that field with other
 * code that uses it. Each kind must be paired with the right objects, or the click throws
 * ClassCastException.
 */
package app.lifecycle;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.AllahnameActivity;
import com.dalteria.autoazanalarm.Screen.BookmarkActivity;
import com.dalteria.autoazanalarm.Screen.LearnQuranActivity;
import com.dalteria.autoazanalarm.Screen.ReadquranActivity;
import app.adapter.ArabicNameViewHolder;
import app.adapter.AllahNameViewHolder;
import app.adapter.AyahWordAdapter;
import adapter.BookmarkViewHolder;
import app.adapter.DuaListViewHolder;
import app.adapter.DuaViewHolder;
import app.adapter.SuraClickListener;
import app.adapter.SuraViewHolder;
import app.adapter.TasbihDeleteListener;
import app.adapter.TasbihHistoryAdapter;
import app.adapter.TasbihHistoryViewHolder;
import app.listener.BookmarkItemClickListener;
import app.listener.ItemClickListener;
import app.player.QuranFragment;
import database.AssetDatabaseHelper;
import datasource.QuranCursorHolder;
import model.WordData;

import android.view.View.OnClickListener;

/**
 * All three fields are final, so an instance keeps the same action and the same object references
 * for its whole life.
 */
public final class ClickHandler implements OnClickListener {

    /**
     * Branches exist for 0 and for 2 through 11; kind 1 and any other value run the default
     * branch.
     */
    public final int kind; // selects which action onClick performs
    /**
     * Holds the Intent for kind 0, the view holder for kinds 2 to 5, 7 and 8, the adapter or
     * fragment for 6, 9 and 10, and the ItemClickListener for 11 and default.
     */
    public final Object data;
    /**
     * Holds the Context for kind 0, the listener for kinds 2 to 5 and 8, the WordData for 6, the
     * TasbihHistoryViewHolder for 9, the book name String for 10 and the Button for 11 and
     * default.
     */
    public final Object extra;

    /**
     * Stores the values without checking them, so a wrong pairing of kind and objects only fails
     * later, inside onClick.
     */
    public ClickHandler(int kind, Object data, Object extra) {
        this.kind = kind;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Shortcut for kind 0 that stores the context in extra and the intent in data, the reverse of
     * the parameter order, to match the casts in case 0.
     */
    public ClickHandler(Context context, Intent target) {
        this.kind = 0;
        this.extra = context;
        this.data = target;
    }


    @Override
    public final void onClick(View v) {
        // Each case casts data and extra to the types its kind expects and ends with break, so
        // exactly one action runs per click.
        switch (kind) {
            case 0: {
                Context context = (Context) this.extra;
                Intent target = (Intent) this.data;
                // Only ActivityNotFoundException is caught and logged, so a click with no matching
                // activity shows nothing; other exceptions from startActivity propagate.
                try {
                    context.startActivity(target);
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                }
                break;
            }
            case 2: {
                ItemClickListener dl = (ItemClickListener) this.extra;
                // A null listener makes the click do nothing. NO_POSITION means the holder no
                // longer maps to an adapter item, for instance while it is being removed, so the
                // click is dropped instead of passing -1.
                if (dl != null) {
                    int pos = ((DuaViewHolder) this.data).getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        dl.onItemClick(pos);
                    }
                }
                break;
            }

            // Same pattern as case 2 for an ArabicNameViewHolder; cases 4, 5 and 8 repeat it for
            // their own holders, and case 8 calls a SuraClickListener instead.
            case 3: {
                ItemClickListener dl = (ItemClickListener) this.extra;
                if (dl != null) {
                    int pos = ((ArabicNameViewHolder) this.data).getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        dl.onItemClick(pos);
                    }
                }
                break;
            }
            case 4: {
                ItemClickListener dl = (ItemClickListener) this.extra;
                if (dl != null) {
                    int pos = ((DuaListViewHolder) this.data).getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        dl.onItemClick(pos);
                    }
                }
                break;
            }
            case 5: {
                ItemClickListener dl = (ItemClickListener) this.extra;
                if (dl != null) {
                    int pos = ((AllahNameViewHolder) this.data).getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        dl.onItemClick(pos);
                    }
                }
                break;
            }
            case 6: {

                // The adapter supplies the context, the surah number, the formatting helpers and
                // the type names; the clicked WordData supplies the verse and word ids that form
                // the lookup key.
                AyahWordAdapter adapter = (AyahWordAdapter) this.data;
                Dialog infoDialog;
                infoDialog = new Dialog(adapter.context);
                infoDialog.setContentView(R.layout.corpus_layout);
                WordData word = (WordData) this.extra;

                String wordStr = AyahWordAdapter.formatText(word.arabic);
                infoDialog.setTitle(wordStr);
                AssetDatabaseHelper db = new AssetDatabaseHelper(adapter.context);
                long ayahNum = word.verseId;
                long wordNum = word.wordId;
                // These initial values remain when no row matches: the type ids stay 0 and the
                // strings stay null.
                long wordTypeId1 = 0;
                long wordTypeId2 = 0;
                long wordTypeId3 = 0;
                long wordTypeId4 = 0;
                long wordTypeId5 = 0;
                String arabic1 = null;
                String arabic2 = null;
                String arabic3 = null;
                String arabic4 = null;
                String arabic5 = null;
                String root = null;
                SQLiteDatabase dbRead = db.openDatabase();
                // Selects the root, up to five Arabic segments and their five type ids for one
                // surah, ayah and word. The cursor is kept in the static QuranCursorHolder.cursor
                // field rather than in a local.
                QuranCursorHolder.cursor = dbRead.rawQuery("SELECT quran_corpus.root,quran_corpus.arabic1,quran_corpus.arabic2,quran_corpus.arabic3,quran_corpus.arabic4,quran_corpus.arabic5,quran_corpus.word_type_id1,quran_corpus.word_type_id2,quran_corpus.word_type_id3,quran_corpus.word_type_id4,quran_corpus.word_type_id5 from quran_corpus where quran_corpus.surah = " + adapter.surah + " and quran_corpus.ayah = " + ayahNum + " and quran_corpus.word = " + wordNum, null);
                QuranCursorHolder.cursor.moveToFirst();
                // Each matching row overwrites the locals, so with several rows the last one wins;
                // with no rows the loop body never runs.
                while (QuranCursorHolder.cursor.isAfterLast() == false) {

                    root = QuranCursorHolder.cursor.getString(QuranCursorHolder.cursor.getColumnIndex("root"));
                    arabic1 = QuranCursorHolder.cursor.getString(QuranCursorHolder.cursor.getColumnIndex("arabic1"));
                    arabic2 = QuranCursorHolder.cursor.getString(QuranCursorHolder.cursor.getColumnIndex("arabic2"));
                    arabic3 = QuranCursorHolder.cursor.getString(QuranCursorHolder.cursor.getColumnIndex("arabic3"));
                    arabic4 = QuranCursorHolder.cursor.getString(QuranCursorHolder.cursor.getColumnIndex("arabic4"));
                    arabic5 = QuranCursorHolder.cursor.getString(QuranCursorHolder.cursor.getColumnIndex("arabic5"));

                    wordTypeId1 = QuranCursorHolder.cursor.getLong(QuranCursorHolder.cursor.getColumnIndex("word_type_id1"));
                    wordTypeId2 = QuranCursorHolder.cursor.getLong(QuranCursorHolder.cursor.getColumnIndex("word_type_id2"));
                    wordTypeId3 = QuranCursorHolder.cursor.getLong(QuranCursorHolder.cursor.getColumnIndex("word_type_id3"));
                    wordTypeId4 = QuranCursorHolder.cursor.getLong(QuranCursorHolder.cursor.getColumnIndex("word_type_id4"));
                    wordTypeId5 = QuranCursorHolder.cursor.getLong(QuranCursorHolder.cursor.getColumnIndex("word_type_id5"));
                    QuranCursorHolder.cursor.moveToNext();
                }
                // Cursor and database are closed before any view is filled, because every needed
                // value has already been copied into locals.
                QuranCursorHolder.cursor.close();
                dbRead.close();

                Log.e("arabic", "" + arabic1 + arabic2 + arabic3 + arabic4 + arabic5);

                TextView corpus_word_arabic_textView = (TextView) infoDialog.findViewById(R.id.corpus_word_arabic_textView);
                TextView corpus_word_trans_textView = (TextView) infoDialog.findViewById(R.id.corpus_word_trans_textView);
                // Sizes are in sp and come from the static values that AyahWordAdapter holds.
                corpus_word_arabic_textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AyahWordAdapter.arabicTextSize);
                corpus_word_trans_textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AyahWordAdapter.transTextSize);
                corpus_word_arabic_textView.setText(AyahWordAdapter.formatText(word.arabic));
                corpus_word_trans_textView.setText(word.translation);

                TextView arabicRootTextView = (TextView) infoDialog.findViewById(R.id.rootArabicTextView);
                TextView rootTextView = (TextView) infoDialog.findViewById(R.id.rootTextView);
                // setVisibility follows formatRoot, so if formatRoot throws
                // StringIndexOutOfBoundsException the two root views keep their layout visibility
                // and the dialog still opens.
                try {
                    arabicRootTextView.setText(adapter.formatRoot(root));
                    arabicRootTextView.setVisibility(View.VISIBLE);
                    rootTextView.setVisibility(View.VISIBLE);
                } catch (java.lang.StringIndexOutOfBoundsException e1) {
                    e1.printStackTrace();
                }

                // The first segment is filled unconditionally; segments 2 to 5 are filled only
                // when their string is not empty, and otherwise their views keep the layout's
                // defaults.
                TextView arabic1TextView = (TextView) infoDialog.findViewById(R.id.arabic1TextView);
                TextView arabic1TypeTextView = (TextView) infoDialog.findViewById(R.id.arabic1TypeTextView);
                arabic1TextView.setTypeface(AyahWordAdapter.arabicTypeface);
                arabic1TextView.setVisibility(View.VISIBLE);
                arabic1TextView.setText(new String(AyahWordAdapter.toArabicChars(arabic1)));
                // typeName turns the numeric word_type_id into the label shown beside the segment.
                arabic1TypeTextView.setText(adapter.typeName(wordTypeId1));

                if (!arabic2.equals("")) {
                    TextView arabic2TextView = (TextView) infoDialog.findViewById(R.id.arabic2TextView);
                    TextView arabic2TypeTextView = (TextView) infoDialog.findViewById(R.id.arabic2TypeTextView);
                    arabic2TextView.setTypeface(AyahWordAdapter.arabicTypeface);
                    arabic2TextView.setVisibility(View.VISIBLE);
                    arabic2TextView.setText(new String(AyahWordAdapter.toArabicChars(arabic2)));
                    arabic2TypeTextView.setText(adapter.typeName(wordTypeId2));
                }

                if (!arabic3.equals("")) {
                    TextView arabic3TextView = (TextView) infoDialog.findViewById(R.id.arabic3TextView);
                    TextView arabic3TypeTextView = (TextView) infoDialog.findViewById(R.id.arabic3TypeTextView);
                    arabic3TextView.setTypeface(AyahWordAdapter.arabicTypeface);
                    arabic3TextView.setVisibility(View.VISIBLE);
                    arabic3TextView.setText(new String(AyahWordAdapter.toArabicChars(arabic3)));
                    arabic3TypeTextView.setText(adapter.typeName(wordTypeId3));
                }

                if (!arabic4.equals("")) {
                    TextView arabic4TextView = (TextView) infoDialog.findViewById(R.id.arabic4TextView);
                    TextView arabic4TypeTextView = (TextView) infoDialog.findViewById(R.id.arabic4TypeTextView);
                    arabic4TextView.setTypeface(AyahWordAdapter.arabicTypeface);
                    arabic4TextView.setVisibility(View.VISIBLE);
                    arabic4TextView.setText(new String(AyahWordAdapter.toArabicChars(arabic4)));
                    arabic4TypeTextView.setText(adapter.typeName(wordTypeId4));
                }

                if (!arabic5.equals("")) {
                    TextView arabic5TextView = (TextView) infoDialog.findViewById(R.id.arabic5TextView);
                    TextView arabic5TypeTextView = (TextView) infoDialog.findViewById(R.id.arabic5TypeTextView);
                    arabic5TextView.setTypeface(AyahWordAdapter.arabicTypeface);
                    arabic5TextView.setVisibility(View.VISIBLE);
                    arabic5TextView.setText(new String(AyahWordAdapter.toArabicChars(arabic5)));
                    arabic5TypeTextView.setText(adapter.typeName(wordTypeId5));
                }
                // show runs only after every view has been filled.
                infoDialog.show();
                break;
            }
            case 7: {
                BookmarkViewHolder holder = (BookmarkViewHolder) this.data;
                // The position is read once and captured by value in the two listeners below, so
                // they act on the item that was clicked even if this holder is rebound later.
                final int pos = holder.getAdapterPosition();

                if (pos != RecyclerView.NO_POSITION) {
                    if (holder.adapter.context != null) {
                        // The adapter's context must be a BookmarkActivity. The new dialog
                        // replaces whatever that activity's errorDialog field referenced before.
                        final BookmarkActivity bookmarkActivity = ((BookmarkActivity) holder.adapter.context);

                        int width = ViewGroup.LayoutParams.MATCH_PARENT;
                        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        bookmarkActivity.errorDialog = new Dialog(bookmarkActivity);
                        bookmarkActivity.errorDialog.setContentView(R.layout.bookmark_edit_delete_dialog);
                        // The window gets a transparent background, full width and content height,
                        // and windowAnimations applies the DialogAnimation style.
                        bookmarkActivity.errorDialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(bookmarkActivity.getResources().getColor(android.R.color.transparent)));
                        bookmarkActivity.errorDialog.getWindow().setLayout(width, height);
                        bookmarkActivity.errorDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                        bookmarkActivity.errorDialog.setCancelable(true);
                        LinearLayout lyOk = (LinearLayout) bookmarkActivity.errorDialog.findViewById(R.id.lyOky);
                        LinearLayout lyCancel = (LinearLayout) bookmarkActivity.errorDialog.findViewById(R.id.lyCancel);


                        // The last argument tells the shared listener class which area fired: 0
                        // for the OK area, 1 for the cancel area.
                        lyOk.setOnClickListener(new BookmarkItemClickListener(bookmarkActivity, pos, 0));
                        lyCancel.setOnClickListener(new BookmarkItemClickListener(bookmarkActivity, pos, 1));
                        bookmarkActivity.errorDialog.show();
                    }
                }
                break;
            }

            case 8: {
                SuraClickListener dl = (SuraClickListener) this.extra;
                if (dl != null) {
                    int pos = ((SuraViewHolder) this.data).getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        dl.onItemClick(pos);
                    }
                }
                break;
            }

            case 9: {
                TasbihHistoryAdapter adapter = (TasbihHistoryAdapter) this.data;
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                // The position is read when this view is clicked and handed to
                // TasbihDeleteListener, which runs only on the positive button; the null negative
                // listener just dismisses the dialog.
                int position = ((TasbihHistoryViewHolder) this.extra).getAdapterPosition();
                builder.setTitle("ডিলিট করুন");
                builder.setMessage("আপনি কি আইটেমটি হিস্টোরি লিস্ট থেকে ডিলিট করতে চান?");
                builder.setPositiveButton("হ্যাঁ", new TasbihDeleteListener(adapter, position));
                builder.setNegativeButton("না", null);
                builder.show();
                break;
            }
            case 10: {
                QuranFragment f = (QuranFragment) this.data;
                String clickedBook = (String) this.extra;

                // Only an exact match with saudiFileName opens saudi_print_quran.pdf; any other
                // value, including a null-free madina name, opens ar_mushaf_almadina.pdf.
                if (clickedBook.equals(f.saudiFileName)) {
                    // Both branches store the intent in the fragment's intent field and pass the
                    // title, the PDF path under baseUrl and a view_type of offline. They then
                    // start the activity, set a fade transition and close downloadDialog.
                    f.intent = new Intent(f.getActivity(), ReadquranActivity.class);
                    f.intent.putExtra("title", f.saudiFileName);
                    f.intent.putExtra("book_name", f.baseUrl + "saudi_print_quran.pdf");
                    f.intent.putExtra("view_type", "offline");
                    f.startActivity(f.intent);
                    // overridePendingTransition has to come after startActivity to apply to that
                    // transition.
                    f.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    f.downloadDialog.dismiss();
                } else {
                    f.intent = new Intent(f.getActivity(), ReadquranActivity.class);
                    f.intent.putExtra("title", f.madinaFileName);
                    f.intent.putExtra("book_name", f.baseUrl + "ar_mushaf_almadina.pdf");
                    f.intent.putExtra("view_type", "offline");
                    f.startActivity(f.intent);
                    f.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    f.downloadDialog.dismiss();
                }
                break;
            }
            case 11: {
                ItemClickListener dl = (ItemClickListener) this.data;
                // dl.activity must be an AllahnameActivity; the click does nothing while it has no
                // MediaPlayer.
                if (null != ((AllahnameActivity) dl.activity).mediaPlayer) {
                    // The button icon shows the next action: play after pausing, pause after
                    // starting. Pausing keeps the player ready to start again.
                    if (((AllahnameActivity) dl.activity).mediaPlayer.isPlaying()) {
                        ((AllahnameActivity) dl.activity).mediaPlayer.pause();
                        ((Button) this.extra).setBackground(((AllahnameActivity) dl.activity).getResources().getDrawable(R.drawable.ic_play));
                    } else {

                        ((AllahnameActivity) dl.activity).mediaPlayer.start();
                        ((Button) this.extra).setBackground(((AllahnameActivity) dl.activity).getResources().getDrawable(R.drawable.ic_pause_circle));
                    }
                }
                break;
            }
            default: {

                // Runs the same play and pause toggle as case 11, but for a LearnQuranActivity,
                // and also handles kind 1 and any other unlisted kind.
                ItemClickListener dl = (ItemClickListener) this.data;
                if (null != ((LearnQuranActivity) dl.activity).mediaPlayer) {
                    if (((LearnQuranActivity) dl.activity).mediaPlayer.isPlaying()) {
                        ((LearnQuranActivity) dl.activity).mediaPlayer.pause();
                        ((Button) this.extra).setBackground(((LearnQuranActivity) dl.activity).getResources().getDrawable(R.drawable.ic_play));
                    } else {

                        ((LearnQuranActivity) dl.activity).mediaPlayer.start();
                        ((Button) this.extra).setBackground(((LearnQuranActivity) dl.activity).getResources().getDrawable(R.drawable.ic_pause_circle));
                    }
                }
                break;
            }
        }
    }
}
