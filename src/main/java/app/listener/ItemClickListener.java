/*
 * One SuraClickListener serves every list. kind is fixed at construction and decides how
 * onItemClick reads the tapped item and what it opens, and activity is cast to the screen that
 * kind belongs to. Navigation branches put the item's fields into Intent extras and start a screen
 * with a fade through open. Dialog branches build a Dialog on the activity, replace the activity's
 * MediaPlayer with one for the item's sound, and hand the buttons to listeners that take this
 * listener back. A kind paired with the wrong screen throws ClassCastException, and a position
 * past the list's end throws IndexOutOfBoundsException.
 */
package app.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.AllahnameActivity;
import com.dalteria.autoazanalarm.Screen.BookmarkActivity;
import com.dalteria.autoazanalarm.Screen.HadisitemActivity;
import com.dalteria.autoazanalarm.Screen.LearnQuranActivity;
import com.dalteria.autoazanalarm.Screen.QuranActivity;
import com.dalteria.autoazanalarm.Screen.QuranDetailsActivity;
import com.dalteria.autoazanalarm.Screen.QuranSuraActivity;
import com.dalteria.autoazanalarm.Screen.ReadbookmarkActivity;
import com.dalteria.autoazanalarm.Screen.RvitemActivity;
import com.dalteria.autoazanalarm.Screen.RvitemdetailsActivity;

import app.adapter.SuraClickListener;
import app.lifecycle.ClickHandler;
import app.model.AllahNameItem;
import app.model.DuaListItem;
import app.model.HadithItem;
import app.model.LetterItem;
import app.model.SuraItem;
import app.player.MultiActionClickListener;
import model.BookmarkItem;

/**
 * Row tap of the app's lists. kind says what a tap on a row does and what activity holds: 8 the
 * surah list fragment (its rows open their surah themselves), 9 Allah's names (a dialog with the
 * name, its recitation, copy and share), 10 bookmarks (opens the bookmarked page), 11 hadith and 15
 * duas (open the item's details), 12 Arabic letters (a dialog with the letter and its sound), 13 and
 * 14 surah lists (open the surah). The position indexes the list that the screen's adapter shows.
 */
public final class ItemClickListener implements SuraClickListener {
    public final int kind;
    /**
     * The screen whose list was tapped (for kind 8 the surah list fragment).
     */
    public final Object activity;

    public ItemClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Kind 8 and any kind not listed do nothing here.
        switch (kind) {
            case 9:
                showAllahNameDialog(position);
                break;
            // Four extras describe the bookmarked page: the PDF title and link, the user's label
            // and the page number.
            case 10: {
                BookmarkActivity bookmarkActivity = (BookmarkActivity) activity;
                // The bookmark is read from the activity's own bookmarks list, so that list must
                // be the one the adapter shows, in the same order.
                BookmarkItem bookmark = (BookmarkItem) bookmarkActivity.bookmarks.get(position);
                Intent intent = new Intent(bookmarkActivity, ReadbookmarkActivity.class);
                intent.putExtra("title", bookmark.pdfTitle);
                intent.putExtra("book_name", bookmark.pdfLink);
                intent.putExtra("title_custom", bookmark.title);
                intent.putExtra("pdf_page", bookmark.page);
                open(bookmarkActivity, intent);
                break;
            }
            case 11: {
                // A hadith has no Arabic text: "none" makes the details screen title it by number.
                HadisitemActivity hadisitemActivity = (HadisitemActivity) activity;
                HadithItem hadith = (HadithItem) hadisitemActivity.items.get(position);
                openDetails(hadisitemActivity, hadith.number, hadith.name, "none", hadith.details);
                break;
            }
            case 12:
                showLetterDialog(position);
                break;
            case 13:
                // Kinds 13 and 14 differ only in which list field holds the SuraItem; both open
                // the same screen with the same extras.
                openSura((Activity) activity, (SuraItem) ((QuranActivity) activity).surahs.get(position));
                break;
            case 14:
                openSura((Activity) activity, (SuraItem) ((QuranSuraActivity) activity).suraList.get(position));
                break;
            case 15: {
                RvitemActivity rvitemActivity = (RvitemActivity) activity;
                DuaListItem dua = rvitemActivity.items.get(position);
                openDetails(rvitemActivity, dua.number, dua.name, dua.arabic, dua.details);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens the details screen of one hadith, dua or niyot.
     */
    private static void openDetails(Activity from, String number, String name, String arabic, String details) {
        Intent intent = new Intent(from, RvitemdetailsActivity.class);
        intent.putExtra("itemNumber", number);
        intent.putExtra("itemName", name);
        // The "none" passed by the hadith branch travels as itemArb like any Arabic text.
        intent.putExtra("itemArb", arabic);
        intent.putExtra("itemDetails", details);
        open(from, intent);
    }

    /**
     * Opens the ayahs of a surah, with its files, place of revelation and ayah count.
     */
    private static void openSura(Activity from, SuraItem sura) {
        Intent intent = new Intent(from, QuranDetailsActivity.class);
        intent.putExtra("SURANAME", sura.name);
        intent.putExtra("SURAARABIC", sura.arabicFile);
        intent.putExtra("SHANENAJUL", sura.shaneNuzulFile);
        intent.putExtra("FAZILOT", sura.fazilotFile);
        intent.putExtra("fileName", sura.audioFile);
        intent.putExtra("najil_place", sura.descended);
        // The keys are plain strings that the receiving screen must look up exactly, including
        // their mixed case.
        intent.putExtra("ayat_no", sura.ayahCount);
        open(from, intent);
    }

    private static void open(Activity from, Intent intent) {
        from.startActivity(intent);
        // overridePendingTransition applies to the transition just started, so it must come after
        // startActivity.
        from.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Shows the tapped name in the activity's dialog with its recitation ready to play; close, copy
     * and share act on the same name.
     */
    private void showAllahNameDialog(int position) {
        AllahnameActivity allahnameActivity = (AllahnameActivity) activity;
        AllahNameItem name = (AllahNameItem) allahnameActivity.nameList.get(position);
        Dialog dialog = new Dialog(allahnameActivity);
        dialog.setContentView(R.layout.dialog_allah_name);
        ((ImageView) dialog.findViewById(R.id.imgDialogArabicName)).setImageResource(name.arabicNameImage);
        ((TextView) dialog.findViewById(R.id.tvDialogBanglaName)).setText(name.counter + ". " + name.banglaName);
        ((TextView) dialog.findViewById(R.id.tvDialogMeaning)).setText(name.meaning);
        ((TextView) dialog.findViewById(R.id.tvDialogVirtue)).setText(name.virtue);
        Button playButton = dialog.findViewById(R.id.btnPlayName);
        // The previous item's player is released before a new one is created, so repeated taps
        // keep only one player alive at a time.
        if (allahnameActivity.mediaPlayer != null) {
            allahnameActivity.mediaPlayer.release();
        }
        // MediaPlayer.create returns a prepared player, so playback can start without a separate
        // prepare call.
        allahnameActivity.mediaPlayer = MediaPlayer.create(allahnameActivity, name.audio);
        // Kind 0 marks the names screen for MediaCompletionListener, which also gets the play
        // button; the letter dialog below uses kind 1.
        allahnameActivity.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, playButton, 0));
        playButton.setOnClickListener(new ClickHandler(11, this, playButton));
        dialog.findViewById(R.id.btnCloseName).setOnClickListener(new MultiActionClickListener(3, this));
        // Copy and share get the position rather than the item, with 0 for copy and 1 for share.
        dialog.findViewById(R.id.btnCopyName).setOnClickListener(new AllahnameShareClickListener(this, position, 0));
        dialog.findViewById(R.id.btnShareName).setOnClickListener(new AllahnameShareClickListener(this, position, 1));
        // The dialog is stored on the activity before show, so the activity holds the dialog that
        // is open.
        allahnameActivity.dialog = dialog;
        dialog.show();
    }

    /**
     * Shows the tapped letter in the activity's dialog with its sound ready to play.
     */
    private void showLetterDialog(int position) {
        LearnQuranActivity learnQuranActivity = (LearnQuranActivity) activity;
        // Works like the names dialog, but with four texts, letter audio from getQuranAudioPath,
        // and no copy or share buttons.
        LetterItem letter = learnQuranActivity.items.get(position);
        Dialog dialog = new Dialog(learnQuranActivity);
        dialog.setContentView(R.layout.dialog_letter);
        ((TextView) dialog.findViewById(R.id.tvLetterArabic)).setText(letter.arabicName);
        ((TextView) dialog.findViewById(R.id.tvLetterName)).setText(letter.banglaName);
        ((TextView) dialog.findViewById(R.id.tvLetterPronunciation)).setText(letter.pronunciation);
        ((TextView) dialog.findViewById(R.id.tvLetterDescription)).setText(letter.description);
        Button playButton = dialog.findViewById(R.id.playQuranButton);
        // The same release-then-create step as the names dialog, here on the learn screen's
        // player.
        if (learnQuranActivity.mediaPlayer != null) {
            learnQuranActivity.mediaPlayer.release();
        }
        learnQuranActivity.mediaPlayer = MediaPlayer.create(learnQuranActivity, letter.getQuranAudioPath());
        learnQuranActivity.mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this, playButton, 1));
        // Kinds past 11 toggle the learn-Quran player.
        playButton.setOnClickListener(new ClickHandler(12, this, playButton));
        // The close button uses kind 5 of MultiActionClickListener here, against kind 3 for the
        // names dialog.
        dialog.findViewById(R.id.btnCloseLetter).setOnClickListener(new MultiActionClickListener(5, this));
        learnQuranActivity.dialog = dialog;
        dialog.show();
    }
}
