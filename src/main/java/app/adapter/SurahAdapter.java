/*
 * Lists SurahItem entries in a RecyclerView. Each row shows the id with a trailing dot, the
 * translation and the Arabic name, and rows alternate between two background colors. The activity
 * is kept as the context for color lookups. SurahViewHolder reads the callback field when a row is
 * tapped, so the field must be set for taps to do anything.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.util.ArrayList;

import app.listener.ItemClickListener;
import app.model.SurahItem;

public final class SurahAdapter extends RecyclerView.Adapter {
    public final ArrayList surahs;
    public final Context context;
    /**
     * Null until set; while it is null, SurahViewHolder ignores clicks.
     */
    public ItemClickListener callback;

    public SurahAdapter(Activity activity, ArrayList arrayList) {
        this.surahs = arrayList;
        this.context = activity;
    }

    @Override
    public final int getItemCount() {
        return this.surahs.size();
    }

    @Override
    public final long getItemId(int i) {
        // Returns the item's own id instead of its position; for example, an item at position 0
        // with id 1 reports 1.
        return ((SurahItem) this.surahs.get(i)).id;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SurahViewHolder surahViewHolder = (SurahViewHolder)viewHolder;
        SurahItem surahItem = (SurahItem)this.surahs.get(i);
        // For id 1 the label reads "1.".
        surahViewHolder.surahIdView.setText(surahItem.id + ".");
        surahViewHolder.translateView.setText(surahItem.translation);
        surahViewHolder.arabicView.setText(surahItem.nameArabic);
        // Alternate row background colors
        if (i % 2 == 0) {
            // The color is set in both branches because rows are recycled; position 0 and the
            // other even positions get mushaf3, and odd positions get mushaf2.
            surahViewHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.mushaf3));
        } else {
            surahViewHolder.rowLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.mushaf2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each holder receives this adapter so that its click handler can read callback.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_surah, viewGroup, false);
        return new SurahViewHolder(this, view);
    }
}
