/*
 * Task run for the AzanikamotActivity players: mode 0 refreshes the azan track, any other mode the
 * dua track. Each run first calls the activity's static progress updater. It then writes the
 * player's current position in milliseconds, formatted by formatDuration, into the matching time
 * label.
 */
package app.listener;

import com.dalteria.autoazanalarm.Screen.AzanikamotActivity;

public final class AzanikamotProgressRunnable implements Runnable {

    private final AzanikamotActivity activity;
    private final int mode;

    public AzanikamotProgressRunnable(AzanikamotActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                AzanikamotActivity.updateAzanProgress(activity);
                long currentI = activity.azanPlayer.getCurrentPosition();
                activity.azanCurrentTime.setText(activity.formatDuration(currentI));
                break;
            }
            default: {
                AzanikamotActivity.updateDuaProgress(activity);
                long currentI = activity.duaPlayer.getCurrentPosition();
                activity.duaCurrentTime.setText(activity.formatDuration(currentI));
                break;
            }
        }
    }
}
