/*
 * Extends the PDF viewer's default scroll handle and replaces only its label text; the
 * package-private constructor lets the subclass pass another offset.
 */
package scroll;

import android.content.Context;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

/**
 * The page label of the Saudi print: it shows the printed page number, which runs two ahead of the
 * page index (the reader's bookmark dialog counts the same way).
 */
public class ReadScrollHandle extends DefaultScrollHandle {
    public final int pageOffset;

    public ReadScrollHandle(Context context) {
        this(context, 2);
    }

    ReadScrollHandle(Context context, int pageOffset) {
        super(context);
        this.pageOffset = pageOffset;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is zero-based, so with pageOffset 2 index 0 is labelled 2 and index 10 is labelled
        // 12.
        setText(String.valueOf(page + pageOffset));
    }
}
