/*
 * Shows SuraItem entries in a RecyclerView. onCreateViewHolder inflates a row and gives the new
 * SuraViewHolder whatever listener is set at that moment. onBindViewHolder copies five text fields
 * from the item at the bound index. A copy of the starting list is held in filteredSuras, and
 * getFilter returns a ListFilter built with this adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemClickListener;
import app.model.SuraItem;

public final class SuraAdapter extends RecyclerView.Adapter implements Filterable {
    public final ArrayList filteredSuras;
    public final List suras;
    /**
     * This field is read only in onCreateViewHolder, so setListener has to be called before rows
     * are created; holders made earlier keep the old value, which may be null.
     */
    public SuraClickListener listener;
    public final ListFilter filter = new ListFilter(4, this);

    public SuraAdapter(ArrayList suras) {
        this.suras = suras;
        // This is a new ArrayList, so adding or removing items in one list does not change the
        // other.
        this.filteredSuras = new ArrayList(suras);
    }

    public final void setListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final int getItemCount() {
        // The count comes from suras, the list onBindViewHolder indexes.
        return this.suras.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SuraViewHolder suraViewHolder = (SuraViewHolder)viewHolder;
        SuraItem suraItem = (SuraItem)this.suras.get(i);
        // Each call overwrites the values a recycled row showed before, so no stale text remains.
        suraViewHolder.suraNumberView.setText(suraItem.number);
        suraViewHolder.suraNameView.setText(suraItem.name);
        suraViewHolder.meaningView.setText(suraItem.meaning);
        suraViewHolder.descendedView.setText(suraItem.descended);
        suraViewHolder.ayahCountView.setText(suraItem.ayahCount);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quran_item, viewGroup, false);
        return new SuraViewHolder(view, this.listener);
    }
}
