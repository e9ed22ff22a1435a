/*
 * Holds the single WebView of a tafsir row, found once when the row view is created, so binding
 * code can load content into it without another lookup.
 */
package app.adapter;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

public final class TafsirViewHolder extends RecyclerView.ViewHolder {
    public final WebView tafsirWebView;

    public TafsirViewHolder(View view) {
        super(view);
        this.tafsirWebView = (WebView) view.findViewById(R.id.tafsirTextWebView);
    }
}
