// Stand-in for AndroidPdfViewer's DefaultScrollHandle: a label at the top right of the PDFView that
// shows "page / pages". It cannot be dragged.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

/** Shows the current page number, counted from 1, and the number of pages. */
public class DefaultScrollHandle extends TextView implements ScrollHandle {
    public DefaultScrollHandle(Context context) {
        super(context);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setBackgroundColor(0x99000000);
        setTextColor(Color.WHITE);
    }

    /** Adds this label to the top right corner of the view. */
    @Override
    public void setupLayout(PDFView pdfView) {
        pdfView.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Shows e.g. "3 / 10" for the third of ten pages. */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // The library's handle shows only the page number; this stub adds the count, so 0-based
        // page 2 of 10 gives "3 / 10".
        setText((page + 1) + " / " + pageCount);
    }
}
