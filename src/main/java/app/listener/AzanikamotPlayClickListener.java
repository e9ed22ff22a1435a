/*
 * Play/pause toggle for the two AzanikamotActivity tracks: mode 0 drives the azan player and any
 * other mode drives the dua player. Before toggling its own track, each branch pauses the other
 * player if it is playing, so only one track sounds at a time. Starting sets the pause icon and
 * calls the activity's static progress updater. Pausing removes the matching progress task from
 * its handler.
 */
package app.listener;

import android.view.View;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.AzanikamotActivity;

public final class AzanikamotPlayClickListener implements View.OnClickListener {

    private final AzanikamotActivity activity;
    private final int mode;

    public AzanikamotPlayClickListener(AzanikamotActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // region Play Button
                if (activity.duaPlayer != null && activity.duaPlayer.isPlaying()) {
                    activity.duaPlayer.pause();
                    activity.playDuaButton.setBackground(activity.getDrawable(R.drawable.ic_play));
                }
                if (activity.azanPlayer.isPlaying()) {
                    // Removing the queued progress task before pausing keeps it from running and
                    // updating the screen while the track is paused.
                    activity.azanHandler.removeCallbacks(activity.azanProgressTask);
                    activity.azanPlayer.pause();
                    activity.playAzanButton.setBackground(activity.getDrawable(R.drawable.ic_play));
                } else {
                    activity.azanPlayer.start();
                    activity.playAzanButton.setBackground(activity.getDrawable(R.drawable.ic_pause_circle));
                    AzanikamotActivity.updateAzanProgress(activity);
                }
                break;
                // endregion
            }
            default: {
                // region Play Button
                if (activity.azanPlayer != null && activity.azanPlayer.isPlaying()) {
                    activity.azanPlayer.pause();
                    activity.playAzanButton.setBackground(activity.getDrawable(R.drawable.ic_play));
                }
                if (activity.duaPlayer.isPlaying()) {
                    activity.duaHandler.removeCallbacks(activity.duaProgressTask);
                    activity.duaPlayer.pause();
                    activity.playDuaButton.setBackground(activity.getDrawable(R.drawable.ic_play));
                } else {
                    activity.duaPlayer.start();
                    activity.playDuaButton.setBackground(activity.getDrawable(R.drawable.ic_pause_circle));
                    AzanikamotActivity.updateDuaProgress(activity);
                }
                // endregion
                break;
            }
        }
    }
}
