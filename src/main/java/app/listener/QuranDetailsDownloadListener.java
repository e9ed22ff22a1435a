/*
 * Download callbacks for the QuranDetailsActivity audio, driving the download dialog, its progress
 * bar and text, and the cancel button. Start enables cancel, and each progress event updates the
 * percent and a megabyte text. Completion closes the dialog, prepares the player and calls
 * togglePlayback. Cancel and error both close the dialog and bring back the play button.
 */
package app.listener;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.QuranDetailsActivity;

import ads2.AdManager;

public final class QuranDetailsDownloadListener implements
        download.ResultCallback,
        download.ProgressListener,
        download.CancelCallback,
        download.DownloadCallback,
        download.CancelListener {

    private final QuranDetailsActivity activity;

    public QuranDetailsDownloadListener(QuranDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void h(download.DownloadError error) {
        activity.downloadDialog.dismiss();
        activity.progressBar.setVisibility(View.GONE);
        activity.playerLayout.setVisibility(View.GONE);
        activity.playButton.setVisibility(View.VISIBLE);
        activity.playFab.setVisibility(View.VISIBLE);
        activity.playButton.setBackground(activity.getResources().getDrawable(R.drawable.ic_play));
        Toast.makeText(activity, "ডাউনলোড করা সম্ভব হ\u09dfনি! পূনরা\u09df চেস্টা করুন", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void e() {
        activity.downloadDialog.dismiss();
        activity.preparePlayer();
        // togglePlayback runs after preparePlayer, so the toggle acts on the freshly prepared
        // player.
        activity.togglePlayback();
    }
    @Override
    public void onCancel() {
        activity.cancelDownloadButton.setEnabled(false);
        activity.downloadDialog.dismiss();
        activity.playFab.setVisibility(View.VISIBLE);
        activity.playerLayout.setVisibility(View.GONE);
        activity.downloadProgressBar.setProgress(0);
        activity.downloadProgressText.setText("");
        // Resetting downloadId to 0 means later cancel taps in QuranDetailsClickListener pass 0
        // instead of the old download's id.
        activity.downloadId = 0;
        activity.downloadProgressBar.setIndeterminate(false);
    }
    @Override
    public void a(download.DownloadProgress downloadProgress) {
        Log.i("123321", "" + downloadProgress);
        // Multiplying by 100L before dividing keeps the whole percent: 3,500,000 of 7,000,000
        // bytes gives 50.
        long percent = (downloadProgress.currentBytes * 100L) / downloadProgress.totalBytes;
        activity.downloadProgressBar.setProgress((int) percent);
        activity.downloadProgressText.setText(AdManager.formatMegabytes(downloadProgress.currentBytes, downloadProgress.totalBytes));
        activity.downloadProgressBar.setIndeterminate(false);
    }
    @Override
    public void b() {
        activity.downloadProgressBar.setIndeterminate(false);
        activity.cancelDownloadButton.setEnabled(true);
    }
    @Override
    public void onPause() {
    }
}
