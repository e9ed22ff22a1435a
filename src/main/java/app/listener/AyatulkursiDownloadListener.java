/*
 * Receives events from the download package for the Ayatul Kursi audio and reflects them on
 * AyatulkursiActivity. Start shows a toast, and finish shows another toast, then calls
 * preparePlayer followed by updateProgress. An error hides the progress bar and restores the play
 * button with an error toast, while progress is only logged.
 */
package app.listener;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.AyatulkursiActivity;

public final class AyatulkursiDownloadListener implements
        download.ResultCallback,
        download.ProgressListener,
        download.CancelCallback,
        download.DownloadCallback,
        download.CancelListener {

    private final AyatulkursiActivity activity;

    public AyatulkursiDownloadListener(AyatulkursiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void h(download.DownloadError error) {
        // Returns the screen to its idle state: spinner hidden, play button shown again with the
        // play icon so the user can start another attempt.
        activity.progressBar.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.VISIBLE);
        activity.playButton.setBackground(activity.getResources().getDrawable(R.drawable.ic_play));
        Toast.makeText(activity, "Something Error! please try again..", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void e() {
        Toast.makeText(activity, "আ\u09dfাতুল কুরসী ডাউনলোড হ\u09dfেছে", Toast.LENGTH_SHORT).show();
        activity.preparePlayer();
        activity.updateProgress();
    }
    @Override
    public void onCancel() {
    }
    @Override
    public void a(download.DownloadProgress downloadProgress) {
        Log.i("123321", "" + downloadProgress);
    }
    @Override
    public void b() {
        Toast.makeText(activity, "আ\u09dfাতুল কুরসী ডাউনলোড হচ্ছে...", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onPause() {
    }
}
