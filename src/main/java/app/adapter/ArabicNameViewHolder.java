/*
 * Holds the Arabic and Bangla text views of one item_harf row, as used by LetterAdapter, and
 * attaches a ClickHandler built with code 3, this holder and the given listener to the whole row.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import app.lifecycle.ClickHandler;
import app.listener.ItemClickListener;

public final class ArabicNameViewHolder extends RecyclerView.ViewHolder {

    public final TextView arabicNameView;

    public final TextView banglaNameView;

    public ArabicNameViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        // Here txtVwArbiNam must be a TextView in the layout, unlike the ImageView with the same
        // id in item_allah_name.
        this.arabicNameView = (TextView) itemView.findViewById(R.id.txtVwArbiNam);
        this.banglaNameView = (TextView) itemView.findViewById(R.id.txtbngNam);
        itemView.setOnClickListener(new ClickHandler(3, this, listener));
    }
}
