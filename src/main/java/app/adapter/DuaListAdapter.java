/*
 * Lists DuaListItem entries by number and name, reusing the dua_list_item layout with
 * DuaListViewHolder. It is searched through a ListFilter of type 1 that keeps the items whose name
 * contains the trimmed, lowercased query. An empty or null query brings back every item from the
 * allItems snapshot.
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
import app.model.DuaListItem;

public final class DuaListAdapter extends RecyclerView.Adapter implements Filterable {

    public final List items;

    public final ArrayList allItems;

    public final ListFilter filter;

    public ItemClickListener listener;

    public DuaListAdapter(ArrayList menuItems) {
        this.items = menuItems;
        ArrayList items = new ArrayList();
        this.allItems = items;
        // The snapshot is taken only once, here; items added to the caller's list later are not in
        // it and drop out at the next filter pass.
        items.addAll(menuItems);
        this.filter = new ListFilter(1, this);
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
        DuaListViewHolder viewHolder = (DuaListViewHolder) holder;
        DuaListItem item = (DuaListItem) this.items.get(pos);
        viewHolder.numberView.setText(item.number);
        viewHolder.nameView.setText(item.name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dua_list_item, parent, false);
        return new DuaListViewHolder(itemView, this.listener);
    }
}
