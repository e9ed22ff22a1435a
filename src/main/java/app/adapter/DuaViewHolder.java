/*
 * Finds the name and number views of a dua_list_item row for DuaAdapter; it matches
 * DuaListViewHolder except that its row ClickHandler is built with code 2 rather than 4.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import app.lifecycle.ClickHandler;
import app.listener.ItemClickListener;

public final class DuaViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;

    public final TextView numberView;

    public DuaViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.nameView = (TextView) itemView.findViewById(R.id.tv_dua_Name);
        this.numberView = (TextView) itemView.findViewById(R.id.tv_dua_Number);
        itemView.setOnClickListener(new ClickHandler(2, this, listener));
    }
}
