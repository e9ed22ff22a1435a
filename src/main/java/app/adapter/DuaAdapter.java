/*
 * Lists HadithItem entries by number and name in dua_list_item rows, searchable through a
 * ListFilter of type 0 that keeps items whose name contains the lowercased, trimmed query. The
 * constructor snapshots the given list into allItems. Each filter pass clears items, refills it
 * with the matches and calls notifyDataSetChanged.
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
import app.model.HadithItem;

public final class DuaAdapter extends RecyclerView.Adapter implements Filterable {

    public final List items;

    public final ArrayList allItems;

    public final ListFilter filter;

    public ItemClickListener listener;

    public DuaAdapter(ArrayList menuItems) {
        // items is the caller's own list, not a copy, so a search changes the list that was passed
        // in.
        this.items = menuItems;
        ArrayList items = new ArrayList();
        this.allItems = items;
        items.addAll(menuItems);
        this.filter = new ListFilter(0, this);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DuaViewHolder viewHolder = (DuaViewHolder) holder;
        HadithItem item = (HadithItem) this.items.get(position);
        viewHolder.numberView.setText(item.number);
        viewHolder.nameView.setText(item.name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dua_list_item, parent, false);
        // The listener is read when the holder is made, so it must be set before the RecyclerView
        // creates its first rows.
        return new DuaViewHolder(view, this.listener);
    }
}
