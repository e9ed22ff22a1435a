/*
 * Completion callback for the QuranDetailsActivity player: once audio ends it hides the player
 * panel, brings back the floating play button and resets the play button to the play icon,
 * whichever mode it was created with.
 */
package app.listener;

import android.media.MediaPlayer;
import android.view.View;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.QuranDetailsActivity;

public final class QuranDetailsCompletionListener implements MediaPlayer.OnCompletionListener {
    private final QuranDetailsActivity activity;
    private final int mode;

    public QuranDetailsCompletionListener(QuranDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        switch (mode) {
            case 0:
                // This is the same end state the error path of QuranDetailsDownloadListener sets,
                // so a finished track and a failed download leave the screen alike.
                activity.playFab.setVisibility(View.VISIBLE);
                activity.playerLayout.setVisibility(View.GONE);
                activity.playButton.setBackground(activity.getResources().getDrawable(R.drawable.ic_play));
                break;
            default:
                activity.playFab.setVisibility(View.VISIBLE);
                activity.playerLayout.setVisibility(View.GONE);
                activity.playButton.setBackground(activity.getResources().getDrawable(R.drawable.ic_play));
                break;
        }
    }
}
