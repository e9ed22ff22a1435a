/*
 * Shows AllahNameItem rows in a RecyclerView and makes them searchable through a ListFilter of
 * type 2, which matches the query against each item's banglaName. The filter rebuilds the shown
 * list from a snapshot of the full list. Each row's holder receives the click listener the adapter
 * holds at the moment that holder is created.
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
import app.model.AllahNameItem;

public final class AllahNameAdapter extends RecyclerView.Adapter implements Filterable {

    public final List items;

    /**
     * Snapshot of every item, taken in the constructor; filtering reads only this list, so an
     * empty or null query restores all rows.
     */
    public final ArrayList allItems;

    public final ListFilter filter;

    public ItemClickListener listener;

    public AllahNameAdapter(ArrayList allahNameItems) {
        // items keeps the caller's own list rather than a copy, so publishing filter results
        // clears and refills the list the caller passed in.
        this.items = allahNameItems;
        ArrayList items = new ArrayList();
        this.allItems = items;
        items.addAll(allahNameItems);
        this.filter = new ListFilter(2, this);
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        AllahNameViewHolder viewHolder = (AllahNameViewHolder) holder;
        AllahNameItem item = (AllahNameItem) this.items.get(pos);
        viewHolder.counterView.setText(item.counter);
        viewHolder.banglaNameView.setText(item.banglaName);
        viewHolder.meaningView.setText(item.meaning);
        viewHolder.arabicNameView.setImageResource(item.arabicNameImage);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allah_name, parent, false);
        return new AllahNameViewHolder(view, this.listener);
    }
}
