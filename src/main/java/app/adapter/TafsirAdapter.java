/*
 * Each TafsirItem of tafsirs becomes one row whose WebView renders tafsirText as HTML. An element
 * of any other type throws ClassCastException on bind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.util.ArrayList;

import model.TafsirItem;

/** The passages of a tafsir, each shown as HTML. */
public final class TafsirAdapter extends RecyclerView.Adapter<TafsirViewHolder> {
    public final ArrayList tafsirs;

    public TafsirAdapter(ArrayList tafsirs) {
        this.tafsirs = tafsirs;
    }

    @Override
    public int getItemCount() {
        return tafsirs.size();
    }

    @Override
    public TafsirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TafsirViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tafsir, parent, false));
    }

    @Override
    public void onBindViewHolder(TafsirViewHolder holder, int position) {
        String text = ((TafsirItem) tafsirs.get(position)).tafsirText;
        // A null base URL loads the page as about:blank, so relative links and images in the HTML
        // have nothing to resolve against. The text is read as UTF-8.
        holder.tafsirWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }
}
