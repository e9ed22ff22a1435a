/*
 * Three constructors cover inflation from XML, a wrap-content default and conversion from another
 * ViewGroup.LayoutParams. Only the XML one reads the spacing and newLine attributes, so the other
 * two keep -1 and false.
 */
package flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import ads2.AdResourceIds;

/**
 * A FlowLayout child's params: where FlowLayout placed it (left, top), its own spacing (-1 means
 * the layout's) and whether it starts a new line.
 */
public class FlowLayoutParams extends ViewGroup.LayoutParams {
    public int left;
    public int top;
    public int horizontalSpacing = -1;
    public int verticalSpacing = -1;
    public boolean newLine = false;

    /**
     * Reads layout_horizontalSpacing, layout_newLine and layout_verticalSpacing, in the order of
     * AdResourceIds.layoutAttrIds.
     */
    public FlowLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indexes 0, 1 and 2 below are positions in that array, so reordering it swaps which
        // attribute fills which field.
        TypedArray array = context.obtainStyledAttributes(attrs, AdResourceIds.layoutAttrIds);
        try {
            horizontalSpacing = array.getDimensionPixelSize(0, -1);
            newLine = array.getBoolean(1, false);
            verticalSpacing = array.getDimensionPixelSize(2, -1);
        } finally {
            // recycle sits in finally so the TypedArray is returned even when a read throws, e.g.
            // for a spacing value that is not a dimension.
            array.recycle();
        }
    }

    public FlowLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
    }

    public FlowLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
