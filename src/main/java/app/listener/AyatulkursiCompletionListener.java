/*
 * Completion callback for the Ayatul Kursi player that sets the activity's play button background
 * to the replay icon once the clip ends, with the same result for any mode value it was created
 * with.
 */
package app.listener;

import android.media.MediaPlayer;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.AyatulkursiActivity;

public final class AyatulkursiCompletionListener implements MediaPlayer.OnCompletionListener {

    private final AyatulkursiActivity activity;
    private final int mode;

    public AyatulkursiCompletionListener(AyatulkursiActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (mode) {
            case 0:
                activity.playButton.setBackground(activity.getResources().getDrawable(R.drawable.ic_replay_circle));
                break;
            default:
                activity.playButton.setBackground(activity.getResources().getDrawable(R.drawable.ic_replay_circle));
                break;
        }
    }
}
