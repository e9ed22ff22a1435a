/*
 * Touch handler for the azan (mode 0) and dua (other modes) seek bars of AzanikamotActivity. On
 * each touch event it maps the bar's progress to a position in the track, seeks the player there
 * and refreshes the time label from the player's new position.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.dalteria.autoazanalarm.Screen.AzanikamotActivity;

public final class AzanikamotSeekBarTouchListener implements View.OnTouchListener {

    private final AzanikamotActivity activity;
    private final int mode;

    public AzanikamotSeekBarTouchListener(AzanikamotActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0: {
                // region Seekbar Azan
                SeekBar azanSeekBar = (SeekBar) v;
                int totalDuration = activity.azanPlayer.getDuration();
                // Progress is read as a percentage of the track: for a 61,250 ms track
                // currentPercent is 612, so progress 50 seeks to 30,600 ms.
                int currentPosition,currentPercent = totalDuration / 100;
                currentPosition = azanSeekBar.getProgress() * currentPercent;
                activity.azanPlayer.seekTo(currentPosition);
                activity.azanCurrentTime.setText(activity.formatDuration(activity.azanPlayer.getCurrentPosition()));
                // Returning false leaves the event unconsumed, so the SeekBar still handles the
                // touch itself and moves its thumb.
                return false;
                // endregion
            }
            default: {
                // region Seekbar Dua
                SeekBar duaSeekBar = (SeekBar) v;
                int totalDuration = activity.duaPlayer.getDuration();
                int currentPosition,currentPercent = totalDuration / 100;
                currentPosition = duaSeekBar.getProgress() * currentPercent;
                activity.duaPlayer.seekTo(currentPosition);
                activity.duaCurrentTime.setText(activity.formatDuration(activity.duaPlayer.getCurrentPosition()));
                return false;
                // endregion
            }
        }
    }
}
