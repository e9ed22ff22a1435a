/*
 * Arranges child views in wrapping lines. onMeasure walks the visible children in order, measures
 * each, decides where a line must break, and writes each child's position into its
 * FlowLayoutParams. onLayout then only copies those stored positions into child.layout, so
 * measuring must come before layout. With orientation 0, rows fill across the width and stack
 * downward, and each finished row is bottom-aligned. Any other orientation fills columns down the
 * height and stacks them to the right.
 */
package com.dalteria.autoazanalarm.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ads2.AdResourceIds;
import flowlayout.FlowLayoutParams;

public class FlowLayout extends ViewGroup
{
    /**
     * Gap along a row for orientation 0 and between columns otherwise; a child whose params hold
     * anything but -1 uses its own value instead.
     */
    public int horizontalSpacing = 0;
    public int verticalSpacing = 0;
    /**
     * 0 lays children out in rows along the width; every other value lays them out in columns
     * along the height.
     */
    public int orientation = 0;
    /**
     * Read only for orientation 0: true fills each row from the right edge leftward, false from
     * the left edge rightward.
     */
    public boolean rightAligned = true;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context
                .obtainStyledAttributes(attrs, AdResourceIds.styleAttrIds);

        // The finally block returns the TypedArray even when a read throws; attributes absent from
        // the XML keep the defaults given here.
        try {
            // Values are read by position in AdResourceIds.styleAttrIds, so these indices must
            // match that array's order.
            horizontalSpacing = array.getDimensionPixelSize(0, 0);
            verticalSpacing = array.getDimensionPixelSize(5, 0);
            orientation = array.getInteger(3, 0);
            rightAligned = array.getBoolean(4, true);
        } finally {
            array.recycle();
        }
    }

    @Override
    public final LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams();
    }

    @Override
    public final boolean checkLayoutParams(LayoutParams p) {
        return p instanceof FlowLayoutParams;
    }

    @Override
    public final LayoutParams generateLayoutParams(LayoutParams p) {
        return new FlowLayoutParams(p);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            final FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();

            final int childLeft = lp.left;
            final int childTop = lp.top;

            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop
                    + child.getMeasuredHeight());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        final int sizeDimension = orientation == 0 ? widthSize : heightSize;
        final int modeDimension = orientation == 0 ? widthMode : heightMode;

        final int count = getChildCount();

        int secondarySize = 0;
        int primarySize = 0;

        int size = 0;

        int childWidthSize, childHeightSize;

        int lineBreakIndex = 0;
        int lineSecondarySize = 0;
        int lineMaxChildSize = 0;

        int totalHeight = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE)
                continue;

            // Each child is offered the whole content area, not what is left on the line; EXACTLY
            // becomes AT_MOST so the child may report less, while AT_MOST and UNSPECIFIED pass
            // through.
            child.measure(MeasureSpec.makeMeasureSpec(widthSize, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode),
                    MeasureSpec.makeMeasureSpec(heightSize, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode));

            final FlowLayoutParams lp = (FlowLayoutParams) child
                    .getLayoutParams();

            final int horizontalSpacing = (lp.horizontalSpacing != -1) ? lp.horizontalSpacing : this.horizontalSpacing;
            final int verticalSpacing = (lp.verticalSpacing != -1) ? lp.verticalSpacing : this.verticalSpacing;

            childWidthSize = child.getMeasuredWidth();

            childHeightSize = child.getMeasuredHeight();

            final int childPrimarySize = orientation == 0 ? childWidthSize : childHeightSize;

            final int childSecondarySize = orientation == 0 ? childHeightSize : childWidthSize;

            // far edge of this child along the line, without the spacing that follows it
            int posInLine = size + childPrimarySize;
            size = posInLine + (orientation == 0 ? horizontalSpacing : verticalSpacing);

            // An UNSPECIFIED parent never forces a break. Example: width 300, spacing 10, children
            // 120 wide end at 120, then 250, then 380, so the third starts a new line with
            // posInLine 120. A first child that breaks still sits at offset 0, because
            // lineSecondarySize is still 0.
            if (lp.newLine || (modeDimension != MeasureSpec.UNSPECIFIED && posInLine > sizeDimension)) {
                if (orientation == 0) {
                    // Rows only: the previous row spans children lineBreakIndex up to i, and its
                    // tallest child is now known, so they can be bottom-aligned. Columns never get
                    // this shift.
                    offsetChildrenVertically(lineBreakIndex, i, lineMaxChildSize);
                    lineBreakIndex = i;
                }

                // Advances by the finished line's cross extent, which already includes the spacing
                // after it.
                totalHeight += lineSecondarySize;
                lineMaxChildSize = childSecondarySize;

                size = childPrimarySize + (orientation == 0 ? horizontalSpacing : verticalSpacing);
                lineSecondarySize = childSecondarySize + (orientation == 0 ? verticalSpacing : horizontalSpacing);
                posInLine = childPrimarySize;
            }

            lineSecondarySize = Math.max(lineSecondarySize, childSecondarySize + (orientation == 0 ? verticalSpacing : horizontalSpacing));
            lineMaxChildSize = Math.max(lineMaxChildSize, childSecondarySize);

            int left, top;
            // Rows with rightAligned put the first child against the right edge and move leftward;
            // otherwise left is paddingLeft + posInLine - width, filling from the left.
            if (orientation == 0) {
                // With sizeDimension 300, paddingLeft 10 and posInLine 88, a right-aligned child
                // gets left 222.
                left = rightAligned ? (getPaddingLeft() + sizeDimension - posInLine) : (getPaddingLeft() + posInLine - childWidthSize);
                top = getPaddingTop() + totalHeight;
            }
            else {
                // Columns: totalHeight is this column's offset from the left padding, and
                // rightAligned has no effect.
                left = getPaddingLeft() + totalHeight;
                top = getPaddingTop() + posInLine - childHeightSize;
            }

            lp.left = left;
            lp.top = top;

            // secondarySize keeps the longest line along the fill direction, and primarySize the
            // extent across lines up to the current line's tallest child. For rows these become
            // width and height; for columns it is the reverse.
            secondarySize = Math.max(secondarySize, posInLine);
            primarySize = totalHeight + lineMaxChildSize;
        }
        if (orientation == 0) {
            // The last row never meets a break, so it is aligned here; resolveSize then fits the
            // wanted size to the parent's spec.
            offsetChildrenVertically(lineBreakIndex, count, lineMaxChildSize);
            setMeasuredDimension(View.resolveSize(secondarySize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    View.resolveSize(primarySize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        } else {
            setMeasuredDimension(View.resolveSize(primarySize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                    View.resolveSize(secondarySize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }
    }

    // Moves the children of a finished line down so that they line up with the line's bottom edge.
    public final void offsetChildrenVertically(int start, int end, int height) {
        for (int i = start; i < end; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE)
                continue;

            FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
            int childHeight = child.getMeasuredHeight();
            // Example: in a row whose tallest child is 50, a child 30 tall has its top moved down
            // by 20. The index range counts GONE children, which are skipped.
            lp.top += (height - childHeight);
        }
    }
}
