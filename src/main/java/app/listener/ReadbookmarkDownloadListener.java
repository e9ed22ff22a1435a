/*
 * Download callbacks for ReadbookmarkActivity that keep its downloading flag, the tvDownload
 * status text and progressBar in step with the transfer. Start and progress set the flag to true,
 * and cancel sets it to false. The views are looked up by id on every event rather than kept in
 * fields.
 */
package app.listener;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.ReadbookmarkActivity;

public final class ReadbookmarkDownloadListener implements
        download.ProgressListener,
        download.CancelCallback,
        download.CancelListener {

    private final ReadbookmarkActivity activity;

    public ReadbookmarkDownloadListener(ReadbookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.downloading = false;
        ((TextView) activity.findViewById(R.id.tvDownload)).setText("ডাউনলোডিং বাতিল হয়েছে!");
    }
    @Override
    public void a(download.DownloadProgress downloadProgress) {
        activity.downloading = true;
        // Example: 1,200 of 4,800 bytes gives 25, shown as "25%" and set on the progress bar.
        long progress = (100L * downloadProgress.currentBytes) / downloadProgress.totalBytes;
        String status = "ডাউনলোড হ\u09dfেছে : " + progress + "%";
        ((TextView) activity.findViewById(R.id.tvDownload)).setText(status);
        ((ProgressBar) activity.findViewById(R.id.progressBar)).setProgress((int) progress);
    }
    @Override
    public void b() {
        activity.downloading = true;
        Toast.makeText(activity, "ডাউনলোড শুরু হ\u09dfেছে...", Toast.LENGTH_SHORT).show();
    }
}
