/*
 * Binds one bookmark row's three text views once, at creation, and wires its two tap targets;
 * BookmarkAdapter fills the texts again on every bind.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

/**
 * One row of the bookmark list: its label, source and page. A tap on the row opens the page; a tap
 * on the edit icon offers to rename or delete it.
 */
public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public final app.adapter.BookmarkAdapter adapter;
    public final TextView titleView;
    public final TextView sourceView;
    public final TextView pageView;

    public BookmarkViewHolder(app.adapter.BookmarkAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.tvBookmarkTitle);
        sourceView = view.findViewById(R.id.tvBookmarkSource);
        pageView = view.findViewById(R.id.tvBookmarkPage);
        // The row's listener is built from adapter.itemClickListener as it stands now, so a
        // listener set on the adapter later reaches only rows created after that.
        view.setOnClickListener(new screen.listener.ClickHandler(this, null, adapter.itemClickListener, 1));
        view.findViewById(R.id.imgBookmarkEdit).setOnClickListener(new app.lifecycle.ClickHandler(7, this, null));
    }
}
