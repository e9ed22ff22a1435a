// Stand-in for the RecyclerViewHeader library's RecyclerViewHeader: a FrameLayout laid over the
// top of a RecyclerView that makes room for itself above the first item and scrolls with the list.
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A header for a vertical RecyclerView. The layout places it over the list's top edge (both in one
 * FrameLayout, the header after the list); {@link #attachTo} then keeps the first item below it and
 * moves it up and down with the list's scrolling.
 */
public class RecyclerViewHeader extends FrameLayout {
    public RecyclerViewHeader(Context context) {
        super(context);
    }

    /** Used when the view is inflated from a layout. */
    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Attaches this header to the list: item 0 gets a top offset of the header's height, and the
     * header follows item 0 as the list scrolls, moving out of sight once item 0 has left the screen.
     * {@code alreadyAligned} says that the layout already puts the header at the list's top edge, as
     * the app's layout does; the header is not moved there otherwise.
     */
    public void attachTo(RecyclerView recyclerView, boolean alreadyAligned) {
        // alreadyAligned is never read here; in the library, false makes attachTo move the list
        // and this header into a new FrameLayout itself, so that the two line up.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = getHeight();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                follow(list);
            }
        });
        addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            if (b - t != oldB - oldT) {
                recyclerView.invalidateItemDecorations();
            }
        });
    }

    /** Puts the header just above item 0, or out of sight above the list when item 0 is not shown. */
    private void follow(RecyclerView list) {
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        if (first == null) {
            setTranslationY(-getHeight());
        } else {
            View item = first.itemView;
            setTranslationY(item.getTop() - getHeight() - list.getPaddingTop());
        }
    }
}
