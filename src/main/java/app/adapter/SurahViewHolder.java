/*
 * Holds one surah row and opens the ayah screen when the row is tapped. The click reads the
 * adapter's callback and casts the callback's activity field to SurahListFragment. It takes the
 * SurahItem at the row's layout position from that fragment's adapter. It packs the item's id,
 * ayah count, translated name and an mp3 location into an Intent for AyahWordActivity. The
 * fragment then starts the activity, and its host activity applies a fade transition.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.AyahWordActivity;

import app.listener.ItemClickListener;
import app.model.SurahItem;
import app.player.SurahListFragment;

public final class SurahViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SurahAdapter adapter;
    public final RelativeLayout rowLayout;
    public final TextView surahIdView;
    public final TextView translateView;
    public final TextView arabicView;

    public SurahViewHolder(SurahAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        this.translateView = (TextView) view.findViewById(R.id.translate_textView);
        this.arabicView = (TextView) view.findViewById(R.id.arabic_textView);
        this.surahIdView = (TextView) view.findViewById(R.id.surah_idTextView);
        this.rowLayout = (RelativeLayout) view.findViewById(R.id.row_surah);
        // The holder itself is the row's click listener, so onClick runs for a tap anywhere on the
        // row.
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemClickListener itemClickListener = this.adapter.callback;
        // With no callback set, a tap does nothing.
        if (itemClickListener != null) {
            // The layout position is the one the user sees; it indexes the fragment adapter's
            // surahs list, not this holder's adapter field.
            int layoutPosition = getLayoutPosition();
            SurahItem surahItem = (SurahItem) ((SurahListFragment) itemClickListener.activity).adapter.surahs.get(layoutPosition);
            long surahId = surahItem.id;
            long totalAyat = surahItem.ayahNumber;
            String suraName = surahItem.translation;
            // The audio location is built from the surah id alone and ends in the id plus .mp3.
            String fileNameurl = "https://files.example/AppSettings/quranbn/" + surahItem.id + ".mp3";
            Log.d("SurahFragment", "ID: " + surahId + " Surah Name: " + suraName + " Surah URL: " + fileNameurl);
            Bundle bundle = new Bundle();
            bundle.putLong("surah_id", surahId);
            // ayah_number carries the item's ayahNumber field as a long.
            bundle.putLong("ayah_number", totalAyat);
            bundle.putString("name_translate", suraName);
            Intent intent = new Intent(((SurahListFragment) itemClickListener.activity).getActivity(), AyahWordActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("fileNameurl", fileNameurl);
            // fileName repeats the id-based name, for example 36.mp3 for id 36, apart from the
            // full location.
            intent.putExtra("fileName", surahId + ".mp3");
            ((SurahListFragment) itemClickListener.activity).startActivity(intent);
            ((SurahListFragment) itemClickListener.activity).getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
