/*
 * Fetches a PDF over HTTP in the background and hands the stream to the activity's PDF view,
 * falling back to the activity's own loader when the fetch gives nothing. doInBackground returns a
 * buffered stream only for a 200 response and null otherwise. onPostExecute, which AsyncTask runs
 * on the main thread, switches the screen to its loading layout and loads the stream, with one of
 * two scroll handles chosen by the screen title.
 */
package app.listener;

import android.os.AsyncTask;
import android.view.View;

import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.ReadquranActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import scroll.ReadScrollHandle;
import scroll.ReadScrollHandleAlt;

public final class PdfLoadTask extends AsyncTask<String, Void, InputStream> {
    public final ReadquranActivity activity;

    public PdfLoadTask(ReadquranActivity activity) {
        this.activity = activity;
    }

    @Override
    public final InputStream doInBackground(String[] strArr) {
        try {
            // Only the first argument is read, so execute must be given at least one string; an
            // empty array throws an exception that the IOException catch does not handle. A
            // malformed address raises MalformedURLException, which is an IOException, and ends in
            // null.
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(strArr[0]).openConnection();

            // Any other status code disconnects and falls through to the null return below.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                // The connection is not disconnected on this path because the returned stream
                // still reads from it.
                return new BufferedInputStream(urlConnection.getInputStream());
            }
            urlConnection.disconnect();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    @Override
    public final void onPostExecute(InputStream result) {
        if (result != null) {
            // The loading layout is shown and the PDF layout and floating button are hidden before
            // loading starts. Nothing in this class switches them back.
            activity.layoutLoad.setVisibility(View.VISIBLE);
            activity.layoutPDF.setVisibility(View.GONE);
            activity.fltButton.setVisibility(View.GONE);
            // A title equal to the string resource selects PdfLoadListener index 0 with
            // ReadScrollHandle; any other title selects index 1 with ReadScrollHandleAlt. The
            // other builder settings are the same in both branches, so a setting changed in one
            // has to be changed in the other.
            if (activity.title.equals(activity.getString(R.string.tx_saudi_quran))) {
                activity.pdfView.fromStream(result)
                        .onLoad(new PdfLoadListener(this, 0))
                        .pageSnap(true)
                        .fitEachPage(true)
                        .spacing(5)
                        .swipeHorizontal(false)
                        .enableAnnotationRendering(true)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .enableSwipe(true)
                        .enableAntialiasing(true)
                        .enableDoubletap(true)

                        .scrollHandle(new ReadScrollHandle(activity))
                        .load();
            } else {
                activity.pdfView.fromStream(result)
                        .onLoad(new PdfLoadListener(this, 1))
                        .pageSnap(true)
                        .fitEachPage(true)
                        .spacing(5)
                        .swipeHorizontal(false)
                        .enableAnnotationRendering(true)
                        .pageFitPolicy(FitPolicy.WIDTH)
                        .enableSwipe(true)
                        .enableAntialiasing(true)
                        .enableDoubletap(true)
                        .scrollHandle(new ReadScrollHandleAlt(activity))
                        .load();
            }

        } else {
            // The network fetch failed
            activity.loadOrDownloadPdf();
        }
    }
}
