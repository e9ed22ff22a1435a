package app.listener;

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
        // Both modes hide the loading layout once the PDF has loaded. 0 is View.VISIBLE and 8 is
        // View.GONE. The page count i is not used.
        switch(mode){
        case 0:
            if (activity.layoutLoading.getVisibility() == 0)
            {
                activity.layoutLoading.setVisibility(8);
            }
            break;
        default:
            if (activity.layoutLoading.getVisibility() == 0)
            {
                activity.layoutLoading.setVisibility(8);
            }
            break;
        }
    }
}
