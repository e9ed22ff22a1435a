package app.listener;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.dalteria.autoazanalarm.Screen.ReadquranActivity;

/**
 * Swaps the loading view for the PDF view and download button once the document finishes loading.
 */
public final class PdfLoadListener implements OnLoadCompleteListener {
    public final int index;
    public final PdfLoadTask task;

    public PdfLoadListener(PdfLoadTask task, int index) {
        this.index = index;
        this.task = task;
    }

    @Override
    public final void loadComplete(int i) {
        int i2 = this.index;
        PdfLoadTask pdfLoadTask = this.task;
        // Both branches do the same thing, so the index does not change the result.
        switch (i2) {
            case 0:
                ReadquranActivity readquranActivity = pdfLoadTask.activity;
                // 8 is View.GONE and 0 is View.VISIBLE.
                readquranActivity.layoutLoad.setVisibility(8);
                readquranActivity.layoutPDF.setVisibility(0);
                readquranActivity.fltButton.setVisibility(0);
                return;
            default:
                ReadquranActivity readquranActivity2 = pdfLoadTask.activity;
                readquranActivity2.layoutLoad.setVisibility(8);
                readquranActivity2.layoutPDF.setVisibility(0);
                readquranActivity2.fltButton.setVisibility(0);
                return;
        }
    }
}
