/*
 * Feeds AyahItem data into ayah rows of a RecyclerView. onCreateViewHolder inflates a row and
 * wraps it in an AyahViewHolder that keeps a back reference to this adapter. onBindViewHolder
 * fills the row's five text views from the item at the same index in ayahs. The click listeners
 * reach back through that reference to ayahs and context, so the list and context are shared with
 * them. A copy of the starting list is kept in filteredAyahs, and getFilter returns a ListFilter
 * built with this adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.util.ArrayList;
import java.util.List;

import app.model.AyahItem;

public final class AyahAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * This is a separate ArrayList copied in the constructor, so adding or removing items in it
     * does not alter ayahs, and the reverse also holds.
     */
    public final ArrayList filteredAyahs;
    public final List ayahs;
    public final Context context;
    public final ListFilter filter = new ListFilter(3, this);

    public AyahAdapter(Context context, ArrayList ayahs) {
        this.ayahs = ayahs;
        this.filteredAyahs = new ArrayList(ayahs);
        this.context = context;
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final int getItemCount() {
        // The count comes from ayahs, the list that binding and the click listeners index, so
        // positions stay in range for all of them.
        return this.ayahs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AyahViewHolder ayahViewHolder = (AyahViewHolder)viewHolder;
        AyahItem ayahItem = (AyahItem)this.ayahs.get(i);
        // The number is shown after a fixed label in its original digits, and again in converted
        // digits at the end of the Arabic text.
        ayahViewHolder.ayahNumberView.setText("\u0986\u09df\u09be\u09a4 \u09a8\u0982\u0983 " + ayahItem.ayahNumber);
        ayahViewHolder.suraNameView.setText(ayahItem.suraName);
        String ayat_number_arabic = ayahItem.ayahNumber.replace("\u09e6", "\u06f0");
        ayat_number_arabic = ayat_number_arabic.replace("\u09e7", "\u06f1");
        ayat_number_arabic = ayat_number_arabic.replace("\u09e8", "\u06f2");
        ayat_number_arabic = ayat_number_arabic.replace("\u09e9", "\u06f3");
        ayat_number_arabic = ayat_number_arabic.replace("\u09ea", "\u06f4");
        ayat_number_arabic = ayat_number_arabic.replace("\u09eb", "\u06f5");
        ayat_number_arabic = ayat_number_arabic.replace("\u09ec", "\u06f6");
        ayat_number_arabic = ayat_number_arabic.replace("\u09ed", "\u06f7");
        ayat_number_arabic = ayat_number_arabic.replace("\u09ee", "\u06f8");
        ayat_number_arabic = ayat_number_arabic.replace("\u09ef", "\u06f9");
        // Two spaces separate the verse from its number, which sits between the same two marks
        // used in the copied and shared text, here padded by single spaces.
        ayahViewHolder.arabicView.setText(ayahItem.arabic + "  \ufd3f " + ayat_number_arabic + " \ufd3e");
        ayahViewHolder.pronunciationView.setText(ayahItem.pronunciation);
        ayahViewHolder.translationView.setText(ayahItem.translation);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so that layout params from the XML apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quran_ayat_item, viewGroup, false);
        return new AyahViewHolder(this, view);
    }
}
