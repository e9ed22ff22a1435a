/*
 * Called when the PDF viewer finishes loading a document in ReadquranActivity. It swaps the
 * loading layout for the PDF layout and shows the floating button.
 */
package app.listener;

import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.dalteria.autoazanalarm.Screen.ReadquranActivity;

public final class PdfLoadListener implements OnLoadCompleteListener {
    /**
     * Index chosen at construction; each index value leads to the same visibility changes.
     */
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
        switch (i2) {
            case 0:
                ReadquranActivity readquranActivity = pdfLoadTask.activity;
                // GONE removes the loading layout from layout passes, so the PDF view can take its
                // space.
                readquranActivity.layoutLoad.setVisibility(View.GONE);
                readquranActivity.layoutPDF.setVisibility(View.VISIBLE);
                readquranActivity.fltButton.setVisibility(View.VISIBLE);
                return;
            default:
                ReadquranActivity readquranActivity2 = pdfLoadTask.activity;
                readquranActivity2.layoutLoad.setVisibility(View.GONE);
                readquranActivity2.layoutPDF.setVisibility(View.VISIBLE);
                readquranActivity2.fltButton.setVisibility(View.VISIBLE);
                return;
        }
    }
}
