/*
 * Holds the four views of one item_allah_name row that AllahNameAdapter fills, and attaches a
 * ClickHandler built with code 5, this holder and the adapter's listener to the whole row.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import app.lifecycle.ClickHandler;
import app.listener.ItemClickListener;

public final class AllahNameViewHolder extends RecyclerView.ViewHolder {

    public final TextView counterView;

    public final TextView banglaNameView;

    public final TextView meaningView;

    public final ImageView arabicNameView;

    public AllahNameViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        this.counterView = (TextView) itemView.findViewById(R.id.tvCounter);
        this.banglaNameView = (TextView) itemView.findViewById(R.id.txtVwBanglaNam);
        this.meaningView = (TextView) itemView.findViewById(R.id.tvNameMeaning);
        this.arabicNameView = (ImageView) itemView.findViewById(R.id.txtVwArbiNam);
        // The listener is the one the adapter held when this holder was created; setting the
        // adapter's listener later does not reach this holder.
        itemView.setOnClickListener(new ClickHandler(5, this, listener));
    }
}
