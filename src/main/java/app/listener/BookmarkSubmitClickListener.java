/*
 * Checks the label typed into a bookmark dialog and saves a bookmark for the PDF page shown in
 * ReadquranActivity. Mode 0 serves bookmarkDialog. Any other mode serves extraDialog and adds a
 * random number from 1 to 100 to the bookmark key. Both paths pass bookmarkHelper.addBookmark six
 * strings: title, label, PdfBookName, title again, a key made of title plus current page, and the
 * page number to display. After that the dialog is dismissed and
 * ReadquranActivity.showDownloadSuccessDialog runs. An empty label only sets an error on the field
 * and leaves the dialog open.
 */
package app.listener;

import android.view.View;
import android.widget.EditText;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.ReadquranActivity;

import java.util.Random;

public final class BookmarkSubmitClickListener implements android.view.View.OnClickListener
{
    /**
     * 0 selects the bookmarkDialog path; any other value selects the extraDialog path with the
     * randomised key.
     */
    public final int mode;
    public final ReadquranActivity activity;
    /**
     * The EditText is read at click time, not at construction, so it reflects whatever the user
     * typed last.
     */
    public final EditText input;

    public BookmarkSubmitClickListener(ReadquranActivity readquranActivity, EditText editText, int mode)
    {
        this.mode = mode;
        activity = readquranActivity;
        input = editText;
    }

    @Override
    public final void onClick(View view)
    {
        switch(mode){
        case 0:
            // isEmpty rejects only zero-length text; a label of spaces passes and is stored as
            // typed.
            if (!input.getText().toString().isEmpty()) {
                // activity.label is written first because the strings below read it back from the
                // activity.
                activity.label = input.getText().toString();
                // Page numbering depends on the book: for the title equal to tx_saudi_quran the
                // stored page is current page + 2, otherwise + 1.
                if (activity.title.equals(activity.getString(R.string.tx_saudi_quran))) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    sb.append(activity.title);
                    String sb2 = sb.toString();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("");
                    sb3.append(activity.label);
                    String sb4 = sb3.toString();
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append("");
                    sb5.append(activity.PdfBookName);
                    String sb6 = sb5.toString();
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append("");
                    sb7.append(activity.title);
                    String sb8 = sb7.toString();
                    StringBuilder sb9 = new StringBuilder();
                    // The key joins title and page with no separator; title "X" at current page 4
                    // gives "X4".
                    sb9.append(activity.title);
                    sb9.append(activity.pdfView.getCurrentPage());
                    String sb10 = sb9.toString();
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append("");
                    // Current page 4 is stored as "6" on this branch.
                    sb11.append(activity.pdfView.getCurrentPage() + 2);
                    String sb12 = sb11.toString();
                    activity.bookmarkHelper.addBookmark(sb2, sb4, sb6, sb8, sb10, sb12);
                } else {
                    StringBuilder sb13 = new StringBuilder();
                    sb13.append("");
                    sb13.append(activity.title);
                    String sb14 = sb13.toString();
                    StringBuilder sb15 = new StringBuilder();
                    sb15.append("");
                    sb15.append(activity.label);
                    String sb16 = sb15.toString();
                    StringBuilder sb17 = new StringBuilder();
                    sb17.append("");
                    sb17.append(activity.PdfBookName);
                    String sb18 = sb17.toString();
                    StringBuilder sb19 = new StringBuilder();
                    sb19.append("");
                    sb19.append(activity.title);
                    String sb20 = sb19.toString();
                    StringBuilder sb21 = new StringBuilder();
                    sb21.append(activity.title);
                    sb21.append(activity.pdfView.getCurrentPage());
                    String sb22 = sb21.toString();
                    StringBuilder sb23 = new StringBuilder();
                    sb23.append("");
                    // Current page 4 is stored as "5" on this branch.
                    sb23.append(activity.pdfView.getCurrentPage() + 1);
                    String sb24 = sb23.toString();
                    activity.bookmarkHelper.addBookmark(sb14, sb16, sb18, sb20, sb22, sb24);
                }
                // The dialog is dismissed only after addBookmark returns, so an exception there
                // leaves it open.
                activity.bookmarkDialog.dismiss();
                ReadquranActivity.showDownloadSuccessDialog(activity);
            } else {
                input.setError(activity.getString(R.string.bookmark_edt_text_title));
            }
            break;
        default:
            if (!input.getText().toString().isEmpty()) {
                activity.label = input.getText().toString();

                Random random = new Random();
                // nextInt(100) gives 0 to 99, so number ranges from 1 to 100.
                int number = random.nextInt(100) + 1;
                if (activity.title.equals(activity.getString(R.string.tx_saudi_quran))) {
                    StringBuilder sb25 = new StringBuilder();
                    sb25.append("");
                    sb25.append(activity.title);
                    String sb26 = sb25.toString();
                    StringBuilder sb27 = new StringBuilder();
                    sb27.append("");
                    sb27.append(activity.label);
                    String sb28 = sb27.toString();
                    StringBuilder sb29 = new StringBuilder();
                    sb29.append("");
                    sb29.append(activity.PdfBookName);
                    String sb30 = sb29.toString();
                    StringBuilder sb31 = new StringBuilder();
                    sb31.append("");
                    sb31.append(activity.title);
                    String sb32 = sb31.toString();
                    StringBuilder sb33 = new StringBuilder();
                    sb33.append(activity.title);
                    sb33.append(activity.pdfView.getCurrentPage());
                    // With title "X", current page 4 and number 37, the key becomes "X437".
                    sb33.append(number);
                    String sb34 = sb33.toString();
                    StringBuilder sb35 = new StringBuilder();
                    sb35.append("");
                    sb35.append(activity.pdfView.getCurrentPage() + 2);
                    String sb36 = sb35.toString();
                    activity.bookmarkHelper.addBookmark(sb26, sb28, sb30, sb32, sb34, sb36);
                } else {
                    StringBuilder sb37 = new StringBuilder();
                    sb37.append("");
                    sb37.append(activity.title);
                    String sb38 = sb37.toString();
                    StringBuilder sb39 = new StringBuilder();
                    sb39.append("");
                    sb39.append(activity.label);
                    String sb40 = sb39.toString();
                    StringBuilder sb41 = new StringBuilder();
                    sb41.append("");
                    sb41.append(activity.PdfBookName);
                    String sb42 = sb41.toString();
                    StringBuilder sb43 = new StringBuilder();
                    sb43.append("");
                    sb43.append(activity.title);
                    String sb44 = sb43.toString();
                    StringBuilder sb45 = new StringBuilder();
                    sb45.append(activity.title);
                    sb45.append(activity.pdfView.getCurrentPage());
                    sb45.append(number);
                    String sb46 = sb45.toString();
                    StringBuilder sb47 = new StringBuilder();
                    sb47.append("");
                    sb47.append(activity.pdfView.getCurrentPage() + 1);
                    String sb48 = sb47.toString();
                    activity.bookmarkHelper.addBookmark(sb38, sb40, sb42, sb44, sb46, sb48);
                }
                // This path closes extraDialog rather than bookmarkDialog, matching the dialog
                // that ReadquranDialogClickListener mode 3 wires to this listener with mode 1.
                activity.extraDialog.dismiss();
                ReadquranActivity.showDownloadSuccessDialog(activity);
            } else {
                input.setError(activity.getString(R.string.bookmark_edt_text_title));
            }
            break;


        }
    }
}
