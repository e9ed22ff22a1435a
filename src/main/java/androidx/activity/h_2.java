/*
 * A Runnable posted to a Handler, where kind picks the branch of run and so the type that target
 * must have, since each branch casts it. Branches 20, 22 and 23 read the current position of the
 * screen's MediaPlayer, format it with the screen's own formatter, show it, and then call that
 * screen's updateProgress.
 */
package androidx.activity;

import android.content.Intent;
import android.view.WindowManager;

import com.dalteria.autoazanalarm.Screen.AyahWordActivity;
import com.dalteria.autoazanalarm.Screen.AyatulkursiActivity;
import com.dalteria.autoazanalarm.Screen.MainActivity;
import com.dalteria.autoazanalarm.Screen.QuranDetailsActivity;
import com.dalteria.autoazanalarm.Screen.SplashActivity;

import app.player.AyahWordFragment;

/**
 * The delayed steps that screens post to a Handler; kind says which, and what target is:
 * 20, 22 and 23 show the playing position of the recitation of AyahWordFragment,
 * AyatulkursiActivity or QuranDetailsActivity and go on updating its seek bar; 21 lets the screen of
 * AyahWordActivity turn off again; 24 leaves SplashActivity for MainActivity.
 */
public final class h_2 implements Runnable {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // A kind paired with a target of the wrong type throws ClassCastException when the
        // Runnable runs.
        switch (kind) {
            case 20: {
                AyahWordFragment fragment = (AyahWordFragment) target;
                // formatDuration is static on the fragment, while the two activities below use
                // instance formatters.
                fragment.currentTimeText.setText(AyahWordFragment.formatDuration(fragment.mediaPlayer.getCurrentPosition()));
                fragment.updateProgress();
                break;
            }
            case 21:
                ((AyahWordActivity) target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 22: {
                AyatulkursiActivity activity = (AyatulkursiActivity) target;
                activity.currentTimeView.setText(activity.formatTime(activity.mediaPlayer.getCurrentPosition()));
                activity.updateProgress();
                break;
            }
            case 23: {
                QuranDetailsActivity activity = (QuranDetailsActivity) target;
                activity.currentTimeView.setText(activity.formatDuration(activity.mediaPlayer.getCurrentPosition()));
                activity.updateProgress();
                break;
            }
            // Kind 24 and every kind not listed above land here, so target must then be a
            // SplashActivity.
            default: {
                SplashActivity splash = (SplashActivity) target;
                splash.startActivity(new Intent(splash, MainActivity.class));
                // Calling finish after startActivity drops the splash from the back stack, so Back
                // from MainActivity does not return to it.
                splash.finish();
                break;
            }
        }
    }
}
