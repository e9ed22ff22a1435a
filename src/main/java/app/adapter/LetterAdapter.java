/*
 * Shows a list of LetterItem entries, binding each into an ArabicNameViewHolder over the item_harf
 * layout with its Arabic and Bangla names. Unlike the adapters with a ListFilter, it has no
 * filter, so the given list is shown as it is.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemClickListener;
import app.model.LetterItem;

public final class LetterAdapter extends RecyclerView.Adapter {

    public final List letters;

    public ItemClickListener listener;

    public LetterAdapter(ArrayList letters) {
        this.letters = letters;
    }

    @Override
    public int getItemCount() {
        return this.letters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ArabicNameViewHolder viewHolder = (ArabicNameViewHolder) holder;

        LetterItem item = (LetterItem) this.letters.get(position);

        viewHolder.arabicNameView.setText(item.arabicName);
        viewHolder.banglaNameView.setText(item.banglaName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_harf, parent, false);

        // listener is read here, when a holder is made, so it must be set before the RecyclerView
        // creates its first rows.
        return new ArabicNameViewHolder(itemView, this.listener);
    }
}
