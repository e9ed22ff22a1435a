/*
 * Passes a download's result to the activity that started it, chosen by kind. e() clears the
 * downloading flag, reveals the PDF views and displays the file. h() clears the flag and shows a
 * Bengali failure message in the screen's tvDownload text and in a toast. Both are called through
 * DownloadTask's main-thread queue, so touching views here is allowed.
 */
package download;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.ReadbookmarkActivity;
import com.dalteria.autoazanalarm.Screen.ReadquranActivity;

import java.io.File;

/**
 * How the download of a printed Quran ends on the screen that asked for it: kind 2 for
 * ReadquranActivity, any other kind for ReadbookmarkActivity. On completion the screen shows the
 * downloaded file; on failure it says so, and leaving the screen is no longer asked about.
 */
public final class DownloadCompleteListener implements ResultCallback {
    public final Activity activity;
    public final File file;
    public final int kind;

    public DownloadCompleteListener(Activity activity, File file, int kind) {
        this.activity = activity;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void e() {
        if (kind == 2) {
            // The activity must match kind, or this cast throws ClassCastException.
            ReadquranActivity reader = (ReadquranActivity) activity;
            reader.downloading = false;
            reader.layoutPDF.setVisibility(View.VISIBLE);
            reader.fltButton.setVisibility(View.VISIBLE);
            reader.displayPdf(file);
        } else {
            ReadbookmarkActivity reader = (ReadbookmarkActivity) activity;
            reader.downloading = false;
            // Only the bookmark screen hides a loading view; the Quran screen shows layoutPDF and
            // the floating button instead.
            reader.loadingView.setVisibility(View.GONE);
            reader.pdfLayout.setVisibility(View.VISIBLE);
            reader.displayPdf();
        }
    }

    @Override
    public void h(DownloadError error) {
        String text = "ডাউনলোড করা সম্ভব হয়নি! পুনরায় চেষ্টা করুন";
        if (kind == 2) {
            ReadquranActivity reader = (ReadquranActivity) activity;
            reader.downloading = false;
            reader.tvDownload.setText(text);
        } else {
            ReadbookmarkActivity reader = (ReadbookmarkActivity) activity;
            reader.downloading = false;
            ((TextView) reader.findViewById(R.id.tvDownload)).setText(text);
        }
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
