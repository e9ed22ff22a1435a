/*
 * Finds the views of one ayah row once, when the row is created. It wires the row's copy and share
 * icons to AyahActionListener instances, which read the current position from this holder and the
 * data from the adapter it keeps.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

public final class AyahViewHolder extends RecyclerView.ViewHolder {
    public final AyahAdapter adapter;
    public final TextView ayahNumberView;
    public final TextView arabicView;
    public final TextView translationView;
    public final TextView pronunciationView;
    public final TextView suraNameView;

    public AyahViewHolder(AyahAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        this.ayahNumberView = (TextView) view.findViewById(R.id.tv_ayat_number);
        this.suraNameView = (TextView) view.findViewById(R.id.tv_sura_number);
        this.arabicView = (TextView) view.findViewById(R.id.tvArabic);
        this.translationView = (TextView) view.findViewById(R.id.tvOnubad);
        this.pronunciationView = (TextView) view.findViewById(R.id.tvUchharon);
        // Both icons are looked up as ImageView, but they only need to be a View to take a
        // listener.
        View copyView = (ImageView) view.findViewById(R.id.imgv_copy);
        View shareView = (ImageView) view.findViewById(R.id.imgv_share);
        // Action 0 copies and action 1 shares; the listeners are set here rather than at bind
        // time, so a recycled row keeps them.
        copyView.setOnClickListener(new AyahActionListener(this, 0));
        shareView.setOnClickListener(new AyahActionListener(this, 1));
    }
}
