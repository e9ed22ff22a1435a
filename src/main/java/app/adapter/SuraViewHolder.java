/*
 * Finds the five text views of one sura row once, when the row is created. It sets on the whole
 * row a ClickHandler built with the code 8, this holder and the adapter's listener.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import app.lifecycle.ClickHandler;

public final class SuraViewHolder extends RecyclerView.ViewHolder {
    public final TextView suraNumberView;
    public final TextView meaningView;
    public final TextView ayahCountView;
    public final TextView descendedView;
    public final TextView suraNameView;

    public SuraViewHolder(View view, SuraClickListener listener) {
        super(view);
        this.suraNumberView = (TextView) view.findViewById(R.id.tv_Sura_Number);
        this.suraNameView = (TextView) view.findViewById(R.id.tv_Sura_Name);
        this.meaningView = (TextView) view.findViewById(R.id.tv_Sura_Meaning);
        this.descendedView = (TextView) view.findViewById(R.id.tv_Sura_Discended);
        this.ayahCountView = (TextView) view.findViewById(R.id.tv_Sura_Ayat_No);
        // The listener is fixed here at creation, so replacing the adapter's listener later does
        // not reach this row.
        view.setOnClickListener(new ClickHandler(8, this, listener));
    }
}
