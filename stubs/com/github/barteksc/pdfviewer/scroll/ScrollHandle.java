// Stand-in for AndroidPdfViewer's ScrollHandle: the page indicator PDFView shows over a document.
// The members are this stand-in's own: PDFView calls them, the app only passes handles in.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/** A view over a PDFView that follows the current page. */
public interface ScrollHandle {
    /**
     * Called on the main thread once a document is shown. The handle adds its own view to
     * {@code pdfView} (a FrameLayout); PDFView removes it again when it loads another document.
     */
    void setupLayout(PDFView pdfView);

    /**
     * Called on the main thread after {@link #setupLayout} and whenever the current page changes.
     * {@code page} is the 0-based index among the {@code pageCount} pages shown, the same number
     * as {@link PDFView#getCurrentPage()}.
     */
    void onPageChanged(int page, int pageCount);
}
