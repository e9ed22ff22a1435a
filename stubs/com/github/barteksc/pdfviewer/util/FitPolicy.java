// Stand-in for AndroidPdfViewer's FitPolicy: how a page is scaled into PDFView; the app uses WIDTH.
package com.github.barteksc.pdfviewer.util;

/** How PDFView scales a page. */
public enum FitPolicy {
    /** The page fills the view's width; its height follows from the page's aspect ratio. */
    WIDTH
}
