/*
 * Holds the views of one verse row: the verse id, the Arabic text, the translation and a
 * FlowLayout for word-by-word content. It only looks up these views and attaches no click handler;
 * flow_word_by_word must be a FlowLayout in the inflated layout, or the cast fails.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.layout.FlowLayout;

public final class VerseViewHolder extends RecyclerView.ViewHolder {

    public final FlowLayout wordsLayout;

    public final TextView arabicView;

    public final TextView translationView;

    public final TextView verseIdView;

    public VerseViewHolder(View itemView) {
        super(itemView);
        this.verseIdView = (TextView) itemView.findViewById(R.id.verse_id_textView);
        this.wordsLayout = (FlowLayout) itemView.findViewById(R.id.flow_word_by_word);
        this.translationView = (TextView) itemView.findViewById(R.id.translate_textView);
        this.arabicView = (TextView) itemView.findViewById(R.id.arabic_textView);
    }
}
