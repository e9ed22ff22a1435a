/*
 * Shows items as bookmark rows. onCreateViewHolder passes the adapter itself to each
 * BookmarkViewHolder, so the holder can take its tap listener from it, and onBindViewHolder writes
 * a bookmark's title, source and page after fixed Bengali prefixes. Every element of items must be
 * a BookmarkItem.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.BookmarkActivity;

import java.util.List;

import adapter.BookmarkViewHolder;
import app.listener.ItemClickListener;
import model.BookmarkItem;

/**
 * The adapter of the bookmark list (BookmarkActivity): one row per bookmark, with its label, the
 * book it belongs to and its printed page.
 */
public final class BookmarkAdapter extends RecyclerView.Adapter<BookmarkViewHolder> {
    /**
     * Not final, so a screen can set a different list; getItemCount reads whatever list is set
     * now.
     */
    public List items;
    public final BookmarkActivity context;
    public AdapterListener listener;
    /** Hears a tap on a row; rows made before it is set don't. */
    public ItemClickListener itemClickListener;

    public BookmarkAdapter(BookmarkActivity context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated against the parent for its layout params but not attached;
        // RecyclerView attaches it.
        return new BookmarkViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark, parent, false));
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        BookmarkItem bookmark = (BookmarkItem) items.get(position);
        holder.titleView.setText(bookmark.title);
        holder.sourceView.setText("সোর্স : " + bookmark.source);
        holder.pageView.setText("পৃষ্ঠা : " + bookmark.page);
    }
}
