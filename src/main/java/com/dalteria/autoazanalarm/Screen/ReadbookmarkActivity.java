/*
 * Opens one bookmarked page of a PDF book, using the book, page and titles passed in intent
 * extras. onCreate turns the page extra into a zero-based index, then looks for a file named after
 * the title in a private app directory. If the file is there, displayPdf shows it straight away.
 * If not, a DownloadTask fetches it into that directory while the loading view is shown, with
 * ReadbookmarkDownloadListener instances reporting progress, start or resume, and cancel events.
 * onBackPressed asks before leaving while downloading is true, and otherwise shows an interstitial
 * if one is loaded and closes the screen.
 */
package com.dalteria.autoazanalarm.Screen;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.dalteria.autoazanalarm.R;

import java.io.File;
import java.util.Objects;

import ads2.AdManager;

import download.DownloadCompleteListener;
import download.DownloadRequest;
import download.DownloadTask;

import app.database.BookmarkDatabaseHelper;

import app.listener.ConfirmDialogClickListener;
import app.listener.ReadbookmarkDownloadListener;

public class ReadbookmarkActivity extends AppCompatActivity {
    public String title;
    public LinearLayout loadingView, pdfLayout, loadingLayout;
    public PDFView pdfView;
    /**
     * Zero-based page shown by displayPdf, derived from the "pdf_page" extra.
     */
    public int pageIndex = 0;
    public int downloadId;
    public File storageDir;
    public File pdfFile;
    public String bookName;
    public String customTitle;
    public String pdfPage;
    /**
     * When true, back and Up open a confirmation dialog instead of leaving.
     */
    public boolean downloading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readbookmark);

        new BookmarkDatabaseHelper(this);

        title = getIntent().getStringExtra("title");
        bookName = getIntent().getStringExtra("book_name");
        customTitle = getIntent().getStringExtra("title_custom");
        pdfPage = getIntent().getStringExtra("pdf_page");

        // title, and pdfPage for parseInt, must be non-null, and pdfPage must be numeric, or
        // onCreate throws. The Saudi Quran title is offset by two and every other title by one.
        // For example, "10" gives index 8 for the Saudi Quran and 9 for any other book.
        if (title.equals(getString(R.string.tx_saudi_quran))) {
            pageIndex = Integer.parseInt(pdfPage) - 2;
        } else {
            pageIndex = Integer.parseInt(pdfPage) - 1;
        }

        // initializing action bar
        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(customTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.setTitle(title);
        loadingView = findViewById(R.id.loading);
        pdfLayout = findViewById(R.id.layoutPDF);
        loadingLayout = findViewById(R.id.layoutLoading);
        // All three containers start hidden, and the branch below reveals only the one that
        // applies.
        loadingView.setVisibility(View.GONE);
        pdfLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        pdfView = findViewById(R.id.pdfView);

        // Initialize the directory where PDF files will be stored
        storageDir = getDir(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        // Initialize the PDF file object
        pdfFile = new File(storageDir, title);
        // Check if the PDF file already exists on the device
        if (pdfFile.exists()) {
            // If the file exists, load it into the PDF viewer
            loadingView.setVisibility(View.GONE);
            pdfLayout.setVisibility(View.VISIBLE);
            displayPdf();

        } else {
            // Only the loading view shows while the file is missing. The PDF layout stays hidden
            // until a download finishes.
            loadingView.setVisibility(View.VISIBLE);
            pdfLayout.setVisibility(View.GONE);

            // The file is saved under storageDir with title as its name, the same path pdfFile
            // points to, so the exists check finds it on later visits.
            DownloadRequest request = new DownloadRequest(bookName, storageDir.getPath(), title);
            DownloadTask downloadTask = new DownloadTask(request);
            // Each event hook gets its own listener instance, and each instance is bound to this
            // activity.
            downloadTask.onProgressListener = new ReadbookmarkDownloadListener(this);
            downloadTask.onStartOrResumeListener = new ReadbookmarkDownloadListener(this);
            downloadTask.onCancelListener = new ReadbookmarkDownloadListener(this);
            // Start the download and get the download ID
            downloadId = downloadTask.start(new DownloadCompleteListener(this, pdfFile, 28));
        }

    }

    /** Shows the bookmarked page of the downloaded PDF. */
    public final void displayPdf() {
        // pages(pageIndex) limits the document to that single page, so only the bookmarked page is
        // rendered. The page is fitted to the screen width, with vertical scrolling and a scroll
        // handle.
        pdfView.fromFile(pdfFile)
                .onLoad(numPg -> {
                })
                .pages(pageIndex)
                .pageSnap(true)
                .fitEachPage(true)
                .spacing(5)
                .swipeHorizontal(false)
                .enableAnnotationRendering(true)
                .pageFitPolicy(FitPolicy.WIDTH)
                .enableSwipe(true)
                .enableAntialiasing(true)
                .enableDoubletap(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show. Its rateUs item is handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up goes through onBackPressed, so it gets the same download confirmation and ad as
        // system back.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        if (itemId == R.id.rateUs) {
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // While downloading is true the screen stays open. The No button only dismisses the
        // dialog, and Yes passes control to ConfirmDialogClickListener with code 0 and this
        // activity.
        if (downloading) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.logo)
                    .setTitle("Stop downloading?")
                    .setMessage("আপনি কি আল-কুরআন ডাউনলোড বাতিল করতে চান...?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new ConfirmDialogClickListener(0, this))
                    .create()
                    .show();
        } else {
            // The interstitial is shown only if one has already loaded. Otherwise the screen
            // closes without an ad.
            if (AdManager.interstitialAd != null) {
                AdManager.interstitialAd.show(ReadbookmarkActivity.this);
            }
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
