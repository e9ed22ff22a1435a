/*
 * Switches one audio row's play button to the replay icon when a MediaPlayer it is registered on
 * finishes playing.
 */
package app.listener;

import android.media.MediaPlayer;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.KalemaActivity;
import util.ImageLoader;

public final class KalemaCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    /**
     * Fixed at construction, so a listener built with the wrong index changes another row's button
     * every time it fires.
     */
    public final int index;
    public final KalemaActivity activity;

    public KalemaCompletionListener(KalemaActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The index alone picks the button: 0 to 3 map to playButton3 to playButton6, and any
        // other value, such as 4 or -1, maps to playButton7. The MediaPlayer passed in is never
        // read.
        switch (index) {
            case 0:
                ImageLoader.setButtonIcon(activity, R.drawable.ic_replay_circle, activity.playButton3);
                break;
            case 1:
                ImageLoader.setButtonIcon(activity, R.drawable.ic_replay_circle, activity.playButton4);
                break;
            case 2:
                ImageLoader.setButtonIcon(activity, R.drawable.ic_replay_circle, activity.playButton5);
                break;
            case 3:
                ImageLoader.setButtonIcon(activity, R.drawable.ic_replay_circle, activity.playButton6);
                break;
            default:
                ImageLoader.setButtonIcon(activity, R.drawable.ic_replay_circle, activity.playButton7);
                break;
        }
    }
}
