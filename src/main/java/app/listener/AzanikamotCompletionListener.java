/*
 * Completion callback shared by the two AzanikamotActivity players: mode 0 resets the azan play
 * button and any other mode resets the dua play button to the play icon when that track ends. The
 * drawable is loaded through the activity, which applies its theme.
 */
package app.listener;

import android.media.MediaPlayer;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.AzanikamotActivity;

public final class AzanikamotCompletionListener implements MediaPlayer.OnCompletionListener {

    private final AzanikamotActivity activity;
    private final int mode;

    public AzanikamotCompletionListener(AzanikamotActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (mode) {
            case 0:
                activity.playAzanButton.setBackground(activity.getDrawable(R.drawable.ic_play));
                break;
            default:
                activity.playDuaButton.setBackground(activity.getDrawable(R.drawable.ic_play));
                break;
        }
    }
}
