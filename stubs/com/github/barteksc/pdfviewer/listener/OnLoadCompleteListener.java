// Stand-in for AndroidPdfViewer's OnLoadCompleteListener: told when PDFView has opened a document.
package com.github.barteksc.pdfviewer.listener;

/** Called on the main thread once {@link com.github.barteksc.pdfviewer.PDFView} shows a document. */
public interface OnLoadCompleteListener {
    /** {@code nbPages} is the number of pages shown. */
    void loadComplete(int nbPages);
}
