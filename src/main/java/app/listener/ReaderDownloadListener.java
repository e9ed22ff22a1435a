/*
 * Connects download callbacks to ReadquranActivity's download screen. Each callback first updates
 * the activity's downloading flag. The progress callback writes a percentage to a text view and
 * the progress bar, b loads an interstitial ad and shows a toast, and cancellation clears the flag
 * and reports it.
 */
package app.listener;

import android.widget.Toast;

import ads2.AdManager;
import com.dalteria.autoazanalarm.Screen.ReadquranActivity;

public final class ReaderDownloadListener implements download.ProgressListener, download.CancelCallback, download.CancelListener {
    public final ReadquranActivity activity;

    public ReaderDownloadListener(ReadquranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(download.DownloadProgress downloadProgress) {
        ReadquranActivity readquranActivity = this.activity;
        readquranActivity.downloading = true;
        // Integer percentage using long division, which rounds down: 250 of 1000 bytes gives 25,
        // and 999 of 1000 gives 99.
        long j = (downloadProgress.currentBytes * 100L) / downloadProgress.totalBytes;
        readquranActivity.tvDownload.setText("ডাউনলোড হয়েছে : " + j + "%");
        // Casting to int is enough for the progress bar, since currentBytes never exceeding
        // totalBytes keeps the value from 0 to 100.
        readquranActivity.progressBar.setProgress((int) j);
    }

    @Override
    public final void b() {
        ReadquranActivity readquranActivity = this.activity;
        // The ad load is requested before the flag is set and the toast is shown.
        AdManager.loadInterstitialAd(readquranActivity);
        readquranActivity.downloading = true;
        Toast.makeText(readquranActivity, "ডাউনলোড শুরু হয়েছে...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCancel() {
        ReadquranActivity readquranActivity = this.activity;
        // Clearing the flag here is the only place in these callbacks that sets downloading back
        // to false.
        readquranActivity.downloading = false;
        readquranActivity.tvDownload.setText("ডাউনলোডিং বাতিল হয়েছে!");
        Toast.makeText(readquranActivity, "ডাউনলোড বাতিল করা হয়েছে", Toast.LENGTH_SHORT).show();
    }
}
