/*
 * Finds the name and number views of one dua_list_item row for DuaListAdapter and sets a
 * ClickHandler built with code 4, this holder and the given listener on the whole row.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import app.lifecycle.ClickHandler;
import app.listener.ItemClickListener;

public final class DuaListViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;

    public final TextView numberView;

    public DuaListViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.nameView = (TextView) itemView.findViewById(R.id.tv_dua_Name);
        this.numberView = (TextView) itemView.findViewById(R.id.tv_dua_Number);
        itemView.setOnClickListener(new ClickHandler(4, this, listener));
    }
}
