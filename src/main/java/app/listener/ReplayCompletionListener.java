/*
 * When a kalema player finishes playing, swaps a play button's icon to a replay icon: mode 0
 * updates playButton2 and any other mode updates playButton1.
 */
package app.listener;

import android.media.MediaPlayer;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.KalemaActivity;
import util.ImageLoader;

public final class ReplayCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final int mode;
    public final KalemaActivity activity;

    public ReplayCompletionListener(KalemaActivity kalemaActivity, int i)
    {
        mode = i;
        activity = kalemaActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer)
    {
        // Only the icon changes here; the finished MediaPlayer is neither reset nor released by
        // this listener.
        switch (mode){
        case 0:
            ImageLoader.setButtonIcon(activity, R.drawable.ic_replay_circle, activity.playButton2);
            break;
        default:
            ImageLoader.setButtonIcon(activity, R.drawable.ic_replay_circle, activity.playButton1);
            break;
        }
    }
}
