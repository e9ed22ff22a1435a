/*
 * Hides the ReadquranActivity loading overlay once the PDF viewer reports that a document has
 * finished loading.
 */
package app.listener;

import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.dalteria.autoazanalarm.Screen.ReadquranActivity;

public final class PdfLoadCompleteListener implements OnLoadCompleteListener
{
    public final int mode;
    public final ReadquranActivity activity;

    public PdfLoadCompleteListener(ReadquranActivity readquranActivity, int i)
    {
        mode = i;
        activity = readquranActivity;
    }

    @Override
    public final void loadComplete(int i)
    {
        // Both modes hide the loading layout once the PDF has loaded. The page count i is not
        // used.
        switch(mode){
        case 0:
            // Only a VISIBLE overlay is switched to GONE; one that is INVISIBLE or already GONE
            // stays as it is.
            if (activity.layoutLoading.getVisibility() == View.VISIBLE)
            {
                activity.layoutLoading.setVisibility(View.GONE);
            }
            break;
        default:
            if (activity.layoutLoading.getVisibility() == View.VISIBLE)
            {
                activity.layoutLoading.setVisibility(View.GONE);
            }
            break;
        }
    }
}
