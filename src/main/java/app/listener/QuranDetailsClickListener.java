/*
 * Holds no state beyond the activity and a fixed mode. It reads the activity's mediaPlayer and
 * downloadId at tap time, so it sees later changes to those fields.
 */
package app.listener;

import android.view.View;

import com.dalteria.autoazanalarm.Screen.QuranDetailsActivity;

/**
 * Click handling for {@link QuranDetailsActivity}.
 *
 * <p>modes:
 * <ul>
 *   <li>case 0&nbsp;– toggles playback</li>
 *   <li>case 1&nbsp;– hides the player and pauses it</li>
 *   <li>other&nbsp;– cancels the running download</li>
 * </ul>
 */
public final class QuranDetailsClickListener implements View.OnClickListener {

    private final QuranDetailsActivity activity;
    private final int mode;

    public QuranDetailsClickListener(QuranDetailsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.togglePlayback();
                break;
            }
            case 1: {
                activity.playerLayout.setVisibility(View.GONE);
                activity.playFab.setVisibility(View.VISIBLE);
                // The null check covers taps before any audio has been prepared; the panel is
                // hidden either way.
                if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
                    activity.mediaPlayer.pause();
                }
                break;
            }
            case 2: {
                // downloadId is read when tapped; QuranDetailsDownloadListener sets it to 0 on
                // cancel, so a later tap passes 0.
                download.Downloader.cancel(activity.downloadId);
                break;
            }
            default: {
                download.Downloader.cancel(activity.downloadId);
                break;
            }
        }
    }
}
