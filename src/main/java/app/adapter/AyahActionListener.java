/*
 * Handles taps on the copy and share icons of one ayah row. The action code picks the path, the
 * bound holder supplies the current adapter position, and the adapter's ayahs list and context
 * supply the data. Both paths read the same AyahItem fields and turn the ayah number into extended
 * Arabic-Indic digits. They then join everything into one Bengali-labelled text. Action 0 puts
 * that text on the clipboard and shows a short toast; every other action sends it through a system
 * share chooser.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalteria.autoazanalarm.R;

import app.model.AyahItem;

/**
 * One instance exists per icon per row and it keeps no item data, so a recycled holder acts on
 * whatever item is bound when the tap happens.
 */
public final class AyahActionListener implements View.OnClickListener {
    /**
     * 0 selects copy and any other value selects share, because the switch falls through to
     * default; AyahViewHolder passes 0 and 1.
     */
    public final int action;
    public final AyahViewHolder holder;

    public AyahActionListener(AyahViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The position is read at click time, not at bind time, so the text follows the
                // item now shown in this row; it indexes adapter.ayahs, the same list
                // onBindViewHolder reads.
                int position = this.holder.getAdapterPosition();
                String suraName = ((AyahItem) this.holder.adapter.ayahs.get(position)).suraName;
                String ayat_number = ((AyahItem) this.holder.adapter.ayahs.get(position)).ayahNumber;
                String arabic_ayat = ((AyahItem) this.holder.adapter.ayahs.get(position)).arabic;

                // Bengali digits to extended Arabic-Indic digits
                String ayat_number_arabic = ((AyahItem) this.holder.adapter.ayahs.get(position)).ayahNumber.replace("\u09e6", "\u06f0");
                ayat_number_arabic = ayat_number_arabic.replace("\u09e7", "\u06f1");
                ayat_number_arabic = ayat_number_arabic.replace("\u09e8", "\u06f2");
                ayat_number_arabic = ayat_number_arabic.replace("\u09e9", "\u06f3");
                ayat_number_arabic = ayat_number_arabic.replace("\u09ea", "\u06f4");
                ayat_number_arabic = ayat_number_arabic.replace("\u09eb", "\u06f5");
                ayat_number_arabic = ayat_number_arabic.replace("\u09ec", "\u06f6");
                ayat_number_arabic = ayat_number_arabic.replace("\u09ed", "\u06f7");
                ayat_number_arabic = ayat_number_arabic.replace("\u09ee", "\u06f8");
                ayat_number_arabic = ayat_number_arabic.replace("\u09ef", "\u06f9");

                String uchcharon = ((AyahItem) this.holder.adapter.ayahs.get(position)).pronunciation;
                String onubad = ((AyahItem) this.holder.adapter.ayahs.get(position)).translation;
                // The app link comes from a string resource and closes the text.
                String app_link = this.holder.adapter.context.getResources().getString(R.string.app_link);
                // Layout: the sura name and ayah number on a labelled line, then the Arabic text
                // followed by the converted number between two fixed marks, then pronunciation and
                // translation each after its own label, then a fixed line of text and the link,
                // all separated by blank lines.
                String ayat_share_text = "\u09b8\u09c2\u09b0\u09be " + suraName + ", \u0986\u09df\u09be\u09a4 \u09a8\u0982\u0983 " + ayat_number + "\n\n" + arabic_ayat + " \ufd3f" + ayat_number_arabic + "\ufd3e" + "\n\n\u0989\u099a\u09cd\u099a\u09be\u09b0\u09a3\u0983 " + uchcharon + "\n\n\u0985\u09a8\u09c1\u09ac\u09be\u09a6\u0983 " + onubad + "\n\n" + "\u09b8\u09b9\u09bf \u09b6\u09c1\u09a6\u09cd\u09a7 \u09a8\u09be\u09ae\u09be\u099c \u09b6\u09bf\u0995\u09cd\u09b7\u09be \u098f\u09ac\u0982 \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a8 \u0995\u09c1\u09b0\u0986\u09a8 \u09ae\u09be\u099c\u09bf\u09a6 \u09aa\u09c7\u09a4\u09c7 \u098f\u0996\u09a8\u09bf \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u0987\u09a8\u09b8\u09cd\u099f\u09b2 \u0995\u09b0\u09c7 \u09a8\u09bf\u09a8 " + "\n\n" + app_link;
                //Copy Option
                ClipboardManager clipboard = (ClipboardManager) this.holder.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is just "text"; only the clip body is pasted.
                ClipData clip = ClipData.newPlainText("text", ayat_share_text);
                clipboard.setPrimaryClip(clip);
                // The toast uses the adapter's context and appears only after setPrimaryClip
                // returns.
                Toast.makeText(this.holder.adapter.context, "\u0986\u09df\u09be\u09a4 \u0995\u09aa\u09bf \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7...", Toast.LENGTH_SHORT).show();
                break;
            default:
                // The share path repeats the copy path's steps to build an identical text, so a
                // format change has to be made in both branches and in
                // AyahAdapter.onBindViewHolder, which repeats the digit mapping.
                position = this.holder.getAdapterPosition();
                suraName = ((AyahItem) this.holder.adapter.ayahs.get(position)).suraName;
                ayat_number = ((AyahItem) this.holder.adapter.ayahs.get(position)).ayahNumber;
                arabic_ayat = ((AyahItem) this.holder.adapter.ayahs.get(position)).arabic;

                // Bengali digits to extended Arabic-Indic digits
                String ayat_number_arabic2 = ((AyahItem) this.holder.adapter.ayahs.get(position)).ayahNumber.replace("\u09e6", "\u06f0");
                ayat_number_arabic2 = ayat_number_arabic2.replace("\u09e7", "\u06f1");
                ayat_number_arabic2 = ayat_number_arabic2.replace("\u09e8", "\u06f2");
                ayat_number_arabic2 = ayat_number_arabic2.replace("\u09e9", "\u06f3");
                ayat_number_arabic2 = ayat_number_arabic2.replace("\u09ea", "\u06f4");
                ayat_number_arabic2 = ayat_number_arabic2.replace("\u09eb", "\u06f5");
                ayat_number_arabic2 = ayat_number_arabic2.replace("\u09ec", "\u06f6");
                ayat_number_arabic2 = ayat_number_arabic2.replace("\u09ed", "\u06f7");
                ayat_number_arabic2 = ayat_number_arabic2.replace("\u09ee", "\u06f8");
                ayat_number_arabic2 = ayat_number_arabic2.replace("\u09ef", "\u06f9");

                uchcharon = ((AyahItem) this.holder.adapter.ayahs.get(position)).pronunciation;
                onubad = ((AyahItem) this.holder.adapter.ayahs.get(position)).translation;
                app_link = this.holder.adapter.context.getResources().getString(R.string.app_link);
                String app_share_text = "\u09b8\u09c2\u09b0\u09be " + suraName + ", \u0986\u09df\u09be\u09a4 \u09a8\u0982\u0983 " + ayat_number + "\n\n" + arabic_ayat + " \ufd3f" + ayat_number_arabic2 + "\ufd3e" + "\n\n\u0989\u099a\u09cd\u099a\u09be\u09b0\u09a3\u0983 " + uchcharon + "\n\n\u0985\u09a8\u09c1\u09ac\u09be\u09a6\u0983 " + onubad + "\n\n" + "\u09b8\u09b9\u09bf \u09b6\u09c1\u09a6\u09cd\u09a7 \u09a8\u09be\u09ae\u09be\u099c \u09b6\u09bf\u0995\u09cd\u09b7\u09be \u098f\u09ac\u0982 \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a8 \u0995\u09c1\u09b0\u0986\u09a8 \u09ae\u09be\u099c\u09bf\u09a6 \u09aa\u09c7\u09a4\u09c7 \u098f\u0996\u09a8\u09bf \u0985\u09cd\u09af\u09be\u09aa\u099f\u09bf \u0987\u09a8\u09b8\u09cd\u099f\u09b2 \u0995\u09b0\u09c7 \u09a8\u09bf\u09a8 " + "\n\n" + app_link;
                // ACTION_SEND with type text/plain and the text in EXTRA_TEXT lets any app that
                // accepts plain text receive it.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, app_share_text);
                // createChooser makes the system show a picker titled Share Via on each tap
                // instead of reusing a default app; the picker is started from the adapter's
                // context.
                this.holder.adapter.context.startActivity(Intent.createChooser(intent, "Share Via"));
                break;
        }
    }
}
