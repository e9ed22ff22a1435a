/*
 * Receives download events for one kalema audio slot on KalemaActivity, and its mode picks the
 * slot inside each callback. a logs the progress object under a fixed tag. b shows a "downloading"
 * toast. e announces completion, then prepares that slot's player and starts its progress updates.
 * h restores the slot's play button after a failure. The mode keys differ between methods: b
 * switches on 4, 9, 14 and 20, while e and h share 0, 5, 10, 15, 17 and 21. One instance therefore
 * reaches a named case in only some of its methods and the default case in the rest.
 */
package app.listener;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.KalemaActivity;
import download.CancelCallback;
import download.CancelListener;
import download.DownloadCallback;
import download.DownloadError;
import download.DownloadProgress;
import download.ProgressListener;
import download.ResultCallback;
import util.ImageLoader;

public final class KalemaDownloadListener implements ResultCallback, ProgressListener, CancelCallback, DownloadCallback, CancelListener
{
    /**
     * Selects the slot in each callback; values that match no case in a method fall through to
     * that method's default.
     */
    public final int mode;
    public final KalemaActivity activity;

    public KalemaDownloadListener(KalemaActivity kalemaActivity, int i)
    {
        mode = i;
        activity = kalemaActivity;
    }

    @Override
    public final void a(DownloadProgress downloadProgress)
    {
        // Every branch below does the same thing: it writes the progress object's string form to
        // the info log under the same tag.
        String str;
        switch (mode){
        case 1:
            str = "123321";
            StringBuilder sb4 = new StringBuilder();
            sb4.append((Object) downloadProgress);
            Log.i(str, sb4.toString());
            break;
        case 6:
            str = "123321";
            StringBuilder sb8 = new StringBuilder();
            sb8.append((Object) downloadProgress);
            Log.i(str, sb8.toString());
            break;
        case 11:
            str = "123321";
            StringBuilder sb12 = new StringBuilder();
            sb12.append((Object) downloadProgress);
            Log.i(str, sb12.toString());
            break;
        case 16:
            str = "123321";
            StringBuilder sb16 = new StringBuilder();
            sb16.append((Object) downloadProgress);
            Log.i(str, sb16.toString());
            break;
        case 22:
            str = "123321";
            StringBuilder sb20 = new StringBuilder();
            sb20.append((Object) downloadProgress);
            Log.i(str, sb20.toString());
            break;
        case 24:
            str = "123321";
            StringBuilder sb24 = new StringBuilder();
            sb24.append((Object) downloadProgress);
            Log.i(str, sb24.toString());
            break;
        default:
            str = "123321";
            StringBuilder sb28 = new StringBuilder();
            sb28.append((Object) downloadProgress);
            Log.i(str, sb28.toString());
            break;
        }
    }

    @Override
    public final void b()
    {
        // Mode 4 names Kalema Shahadat, 9 the second kalema, 14 Tamjid and 20 radde kufr; any
        // other value, including the keys used by e and h, shows the Iman E-Mujmal text.
        switch (mode){
        case 4:
            Toast.makeText(activity, "Downloading Kalema Shahadat", Toast.LENGTH_SHORT).show();
            break;
        case 9:
            Toast.makeText(activity, "কালেমা তাওহীদ ডাউনলোড করা হচ্ছে...", Toast.LENGTH_SHORT).show();
            break;
        case 14:
            Toast.makeText(activity, "Downloading Kalema Tamjid", Toast.LENGTH_SHORT).show();
            break;
        case 20:
            Toast.makeText(activity, "Downloading kalma radde kufr", Toast.LENGTH_SHORT).show();
            break;
        default:
            Toast.makeText(activity, "Downloading Iman E-Mujmal", Toast.LENGTH_SHORT).show();
            break;
        }
    }

    /**
     * Does nothing, so cancelling leaves the slot's loading indicator and play button as they are.
     */
    @Override
    public final void onCancel()
    {
    }

    /**
     * Also empty; pausing changes no views.
     */
    @Override
    public final void onPause()
    {
    }

    @Override
    public final void e()
    {
        int mode = this.mode;
        // Mode to slot: 0 is player 2, 5 is 3, 10 is 4, 15 is 5, 17 is 1, 21 is 6, and anything
        // else is 7; h below uses the same map.
        switch(mode) {
        case 0:
            Toast.makeText(activity, "Kalema Shahadat Download Complete", Toast.LENGTH_SHORT).show();
            // Each case calls preparePlayerN before updateProgressN, so progress tracking starts
            // on a player that has already been prepared.
            activity.preparePlayer2();
            activity.updateProgress2();
            break;
        case 5:
            Toast.makeText(activity, "কালেমা তাওহীদ Download Complete", Toast.LENGTH_SHORT).show();
            activity.preparePlayer3();
            activity.updateProgress3();
            break;
        case 10:
            Toast.makeText(activity, "Kalema Tamjid Download Complete", Toast.LENGTH_SHORT).show();
            activity.preparePlayer4();
            activity.updateProgress4();
            break;
        case 15:
            Toast.makeText(activity, "kalma radde kufr Download Complete", Toast.LENGTH_SHORT).show();
            activity.preparePlayer5();
            activity.updateProgress5();
            break;
        case 17:
            Toast.makeText(activity, "Kalema Tayyab Download Complete", Toast.LENGTH_SHORT).show();
            activity.preparePlayer1();
            activity.updateProgress1();
            break;
        case 21:
            Toast.makeText(activity, "Iman E-Mujmal Download Complete", Toast.LENGTH_SHORT).show();
            activity.preparePlayer6();
            activity.updateProgress6();
            break;
        default:
            Toast.makeText(activity, "Iman E-Mufassal Download Complete", Toast.LENGTH_SHORT).show();
            activity.preparePlayer7();
            activity.updateProgress7();
            break;
        }
    }

    @Override
    public final void h(DownloadError error)
    {
        switch (mode){
        case 0:
            // Hiding the loading view and showing the play button with the ic_play icon puts the
            // slot back in its idle look, so the user can tap to retry.
            activity.loading2.setVisibility(View.GONE);
            activity.playButton2.setVisibility(View.VISIBLE);
            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton2);
            Toast.makeText(activity, "Something Error! please try again..", Toast.LENGTH_SHORT).show();
            break;
        case 5:
            activity.loading3.setVisibility(View.GONE);
            activity.playButton3.setVisibility(View.VISIBLE);
            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton3);
            Toast.makeText(activity, "কালেমা তাওহীদ Something Error! please try again..", Toast.LENGTH_SHORT).show();
            break;
        case 10:
            activity.loading4.setVisibility(View.GONE);
            activity.playButton4.setVisibility(View.VISIBLE);
            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton4);
            Toast.makeText(activity, "Something Error! please try again..", Toast.LENGTH_SHORT).show();
            break;
        case 15:
            activity.loading5.setVisibility(View.GONE);
            activity.playButton5.setVisibility(View.VISIBLE);
            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton5);
            Toast.makeText(activity, "Something Error! please try again..", Toast.LENGTH_SHORT).show();
            break;
        case 17:
            activity.loading1.setVisibility(View.GONE);
            activity.playButton1.setVisibility(View.VISIBLE);
            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton1);
            Toast.makeText(activity, "Something Error! please try again..", Toast.LENGTH_SHORT).show();
            break;
        case 21:
            activity.loading6.setVisibility(View.GONE);
            activity.playButton6.setVisibility(View.VISIBLE);
            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton6);
            Toast.makeText(activity, "Something Error! please try again..", Toast.LENGTH_SHORT).show();
            break;
        default:
            activity.loading7.setVisibility(View.GONE);
            activity.playButton7.setVisibility(View.VISIBLE);
            ImageLoader.setButtonIcon(activity, R.drawable.ic_play, activity.playButton7);
            Toast.makeText(activity, "Something Error! please try again..", Toast.LENGTH_SHORT).show();
            break;
        }
    }
}
