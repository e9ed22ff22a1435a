/*
 * Measures and lays out a FlowLayout with padding and two fixed-size children, then checks where
 * they land. Under the default params the first child sits against the right padding and the next
 * one to its left. The measured height is one line plus top and bottom padding.
 */
package com.dalteria.autoazanalarm.layout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flowlayout.FlowLayoutParams;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    /** Right-aligned children end at the right padding, and the padding adds to the height. */
    @Test
    public void rightAlignedLinesKeepInsideThePadding() {
        Context context = RuntimeEnvironment.getApplication();
        FlowLayout flow = new FlowLayout(context, null);
        // Padding left 10, top 5, right 20, bottom 7.
        flow.setPadding(10, 5, 20, 7);
        View first = box(context);
        View second = box(context);
        flow.addView(first, new FlowLayoutParams());
        flow.addView(second, new FlowLayoutParams());

        // Width is exact at 200 and height unbounded, so the height the layout measures is what is
        // checked.
        flow.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());

        // Right edge 200 minus right padding 20 = 180.
        assertEquals(180, first.getRight());
        // The second child sits directly left of the first: 180 - 40 = 140, with no gap.
        assertEquals(140, second.getRight());
        assertEquals(5, first.getTop());
        // Both 40-wide children fit the 170 px content width on one line, so height = 5 + 30 + 7 =
        // 42.
        assertEquals(5 + 30 + 7, flow.getMeasuredHeight());
    }

    /**
     * A view that always measures 40 × 30, whatever specs it is given.
     */
    private static View box(Context context) {
        return new View(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(40, 30);
            }
        };
    }
}
