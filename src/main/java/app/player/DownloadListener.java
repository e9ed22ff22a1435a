/*
 * Routes the events of one download task into an AyahWordFragment's progress dialog and player
 * views. Progress events set a percentage and a megabyte label. b() leaves indeterminate mode and
 * enables cancel. e() closes the dialog and starts playback. An error or a cancel restores the
 * play controls. Cancelling also resets the dialog and clears the stored download id.
 */
package app.player;

import android.util.Log;
import android.widget.Toast;

import com.dalteria.autoazanalarm.R;

import ads2.AdManager;
import download.CancelCallback;
import download.CancelListener;
import download.DownloadCallback;
import download.DownloadError;
import download.DownloadProgress;
import download.ProgressListener;
import download.ResultCallback;

public final class DownloadListener implements ResultCallback, ProgressListener, CancelCallback, DownloadCallback, CancelListener {
    public final AyahWordFragment owner;

    public DownloadListener(AyahWordFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void a(DownloadProgress progress) {
        Log.i("123321", progress + "");
        // Multiplying by 100 before dividing keeps integer precision; 30 of 120 bytes give 25. The
        // total must be non-zero.
        long percent = (progress.currentBytes * 100L) / progress.totalBytes;
        // The cast to int is safe for any currentBytes up to totalBytes, since the percentage then
        // stays within 0 to 100.
        owner.dialogProgressOne.setProgress((int) percent);
        owner.dialogProgressTextOne.setText(AdManager.formatMegabytes(progress.currentBytes, progress.totalBytes));
        // Switching to determinate mode after the value is set lets the bar show the percentage
        // instead of an endless animation.
        owner.dialogProgressOne.setIndeterminate(false);
    }

    @Override
    public final void b() {
        owner.dialogProgressOne.setIndeterminate(false);
        owner.cancelButton.setEnabled(true);
    }

    @Override
    public final void e() {
        owner.downloadProgressDialog.dismiss();
        // startPlayback runs before togglePlayback, so the toggle acts on the newly downloaded
        // audio.
        owner.startPlayback();
        owner.togglePlayback();
    }

    @Override
    public final void h(DownloadError error) {
        owner.downloadProgressDialog.dismiss();
        // 8 and 0 are View.GONE and View.VISIBLE. The spinner and player panel are hidden, and the
        // play button and FAB are shown again with the play icon.
        owner.progressBar.setVisibility(8);
        owner.playerLayout.setVisibility(8);
        owner.playButton.setVisibility(0);
        owner.playFab.setVisibility(0);
        owner.playButton.setBackground(owner.getResources().getDrawable(R.drawable.ic_play));
        Toast.makeText(owner.getActivity(), "ডাউনলোড করা সম্ভব হয়নি! পুনরায় চেষ্টা করুন", Toast.LENGTH_SHORT).show();

    }

    @Override
    public final void onCancel() {
        owner.cancelButton.setEnabled(false);
        owner.downloadProgressDialog.dismiss();
        owner.playFab.setVisibility(0);
        owner.playerLayout.setVisibility(8);
        owner.dialogProgressOne.setProgress(0);
        owner.dialogProgressTextOne.setText("");
        // Zeroing the id means a later Downloader.cancel from PlaybackClickListener receives 0
        // rather than this task's id.
        owner.downloadId = 0;
        owner.dialogProgressOne.setIndeterminate(false);

    }

    @Override
    public final void onPause() {
    }
}
