/*
 * Shows a PDF book named by the launching intent, downloading it first into a private app
 * directory when it is not on disk, and lets the user bookmark the current page. onCreate reads
 * the title, book name, view type and start page from the intent and hides the loading, reader and
 * floating-button views. It then shows the cached file, runs PdfLoadTask for the "online" type, or
 * goes through loadOrDownloadPdf. The cached file is always the title inside the directory named
 * after the app, so the download target, the bookmark check and onPause all use that one path.
 * Fields are public, and listener classes are built with a reference to this activity; onPause
 * stores the current page per title in SharedPreferences.
 */
package com.dalteria.autoazanalarm.Screen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalteria.autoazanalarm.R;

import java.io.File;
import java.util.Objects;

import ads2.AdManager;


import app.database.BookmarkDatabaseHelper;

import download.DownloadCompleteListener;
import download.DownloadConfig;
import download.DownloadRequest;
import download.DownloadTask;

import app.listener.ConfirmDialogClickListener;
import app.listener.PdfLoadCompleteListener;
import app.listener.PdfLoadTask;
import app.listener.ReaderDownloadListener;
import app.listener.ReadquranDialogClickListener;
import app.listener.BookmarkSubmitClickListener;

import scroll.ReadScrollHandle;
import scroll.ReadScrollHandleAlt;

public class ReadquranActivity extends AppCompatActivity {
    /**
     * Start page used when the intent carries no "page_number"; 0 is the first page in the
     * viewer's zero-based numbering.
     */
    public static final int DEFAULT_VALUE = 0;
    public BookmarkDatabaseHelper bookmarkHelper;
    public PDFView pdfView;
    public SharedPreferences preferences;
    public FloatingActionButton fltButton;
    public AppBarLayout appbarLayout;
    public String PdfBookName, title, pdfViewType;
    public String label;
    public ProgressBar progressBar;
    public LinearLayout layoutLoading, layoutPDF, layoutLoad;
    /**
     * Zero-based page the viewer opens on; onCreate sets it from the intent before displayPdf
     * reads it.
     */
    public int pageNumber = DEFAULT_VALUE;
    public Dialog errorDialog, networkDialog, successDialog, bookmarkDialog, downloadDialog, extraDialog;
    public int downloadId;
    public File cacheDir, pdfFile;
    /**
     * downloading gates the bookmark action and the back press: while it is true, bookmarking only
     * shows a toast and back asks before cancelling. Nothing in this class assigns it after
     * initialization.
     */
    public boolean downloading = false, loaded = false;
    public TextView tvDownload;

    /**
     * Builds the success dialog on the given activity and keeps it in that activity's
     * successDialog field; it is cancelable, and its OK row gets listener code 2.
     */
    public static void showDownloadSuccessDialog(ReadquranActivity activity) {

        activity.successDialog = new Dialog(activity);
        activity.successDialog.setContentView(R.layout.success_dialog);
        // A transparent window background leaves only the layout's own drawing visible, and the
        // window is full width with wrapped height; every dialog in this class uses the same
        // setup.
        activity.successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));
        activity.successDialog.getWindow().setLayout(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
        activity.successDialog.setCancelable(true);
        activity.successDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        LinearLayout btnConfirm= activity.successDialog.findViewById(R.id.lyOky);
        TextView tvDetails= activity.successDialog.findViewById(R.id.tvSuccess);
        tvDetails.setText(R.string.pdf_success_dialog_tv_details);

        btnConfirm.setOnClickListener(new ReadquranDialogClickListener(activity, 2));

        activity.successDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_readquran);

        appbarLayout = findViewById(R.id.appbar);
        // Opened here in onCreate, before onPause can run and write through it.
        preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        title = getIntent().getStringExtra("title");
        PdfBookName = getIntent().getStringExtra("book_name");
        pdfViewType = getIntent().getStringExtra("view_type");
        // The page arrives as a float extra and is truncated, e.g. 12.9 becomes 12; with no extra
        // it is 0.
        pageNumber = (int) getIntent().getFloatExtra("page_number", DEFAULT_VALUE);

        Toolbar toolbar = this.findViewById(R.id.myToolbar);
        this.setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvDownload = findViewById(R.id.tvDownload);

        // Set up the downloader with 20 s timeouts and its user agent
        DownloadConfig config = DownloadConfig.INSTANCE;
        config.readTimeout = 20000;
        config.connectTimeout = 20000;
        config.userAgent = "PRDownloader";

        progressBar = findViewById(R.id.progressBar);

        fltButton = findViewById(R.id.fltButton);
        setTitle(title);

        layoutLoading = findViewById(R.id.loading);
        layoutPDF = findViewById(R.id.layoutPDF);
        layoutLoad = findViewById(R.id.layoutLoading);
        // Everything starts hidden; each branch below reveals only the views its state needs.
        layoutLoading.setVisibility(View.GONE);
        layoutPDF.setVisibility(View.GONE);
        fltButton.setVisibility(View.GONE);
        layoutLoad.setVisibility(View.GONE);

        // Initialize the PDF viewer
        pdfView = findViewById(R.id.pdfView);

        // view_type must be present, since a null extra throws here. "online" with no cached file
        // hands the book name to PdfLoadTask; any other value goes through loadOrDownloadPdf,
        // which checks the network and downloads itself.
        if(pdfViewType.equals("online")){

            cacheDir = this.getDir(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            pdfFile = new File(cacheDir, title);

            if (pdfFile.exists()){
                layoutLoading.setVisibility(View.GONE);
                layoutLoad.setVisibility(View.GONE);
                layoutPDF.setVisibility(View.VISIBLE);
                fltButton.setVisibility(View.VISIBLE);

                displayPdf(pdfFile);
            }else{
                PdfLoadTask pdfTask = new PdfLoadTask(ReadquranActivity.this);
                pdfTask.execute(PdfBookName);
            }

        }else{
            loadOrDownloadPdf();
        }

        // The floating button is wired even while hidden, so it responds once a branch makes it
        // visible.
        fltButton.setOnClickListener(new ReadquranDialogClickListener(this, 7));
    }

    /**
     * Shows the cached copy if it exists. Otherwise, with a connected network, it starts a
     * download into that same file and shows the loading view and a native ad; with no network it
     * shows a dialog instead. It does not touch layoutLoad, which onCreate has already hidden.
     */
    public final void loadOrDownloadPdf() {
        cacheDir = this.getDir(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        pdfFile = new File(cacheDir, title);

        if (pdfFile.exists()) {
            // PDF file is already downloaded, display it
            layoutLoading.setVisibility(View.GONE);
            layoutPDF.setVisibility(View.VISIBLE);
            fltButton.setVisibility(View.VISIBLE);

            displayPdf(pdfFile);
        } else {
            //Check for internet or wifi or network connected or not
            //Then start downloading pdf file from internet and save in cache
            if(AdManager.hasConnectedNetwork(this)){
                // PDF file is not downloaded, download it
                layoutLoading.setVisibility(View.VISIBLE);
                layoutPDF.setVisibility(View.GONE);
                fltButton.setVisibility(View.GONE);

                // The directory and the title given here must match pdfFile, or
                // DownloadCompleteListener and later exists() checks would look at a different
                // file.
                DownloadRequest request = new DownloadRequest(PdfBookName, cacheDir.getPath(), title);
                DownloadTask downloadTask = new DownloadTask(request);
                // Start or resume, cancel and progress each get their own ReaderDownloadListener
                // built on this activity.
                downloadTask.onStartOrResumeListener = new ReaderDownloadListener(this);
                downloadTask.onCancelListener = new ReaderDownloadListener(this);
                downloadTask.onProgressListener = new ReaderDownloadListener(this);

                // The completion listener is handed the target pdfFile and code 2; start returns
                // an id that is kept in downloadId.
                downloadId = downloadTask.start(new DownloadCompleteListener(this, pdfFile, 2));
                AdManager.showAdmobNativeAd(this);
            }
            else {

                // A new Dialog is built on each call and replaces whatever networkDialog held.
                networkDialog = new Dialog(this);
                networkDialog.setContentView(R.layout.network_dialog);
                networkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                networkDialog.getWindow().setLayout(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
                networkDialog.setCancelable(true);
                networkDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                LinearLayout btnConfirm= networkDialog.findViewById(R.id.lyOky);
                TextView tvDetails= networkDialog.findViewById(R.id.tvSuccess);

                btnConfirm.setOnClickListener(new ReadquranDialogClickListener(this, 10));

                networkDialog.show();
            }
        }
    }

    /**
     * Both branches load the file with the same viewer settings: page snap, each page fitted to
     * width, spacing 5, vertical scrolling, annotations, antialiasing and double tap. Only the
     * load listener code (0 or 1) and the scroll handle class differ, chosen by whether the title
     * equals tx_saudi_quran. pageNumber sets the first page shown.
     */
    public final void displayPdf(File file) {
        if(title.equals(getString(R.string.tx_saudi_quran))){
            pdfView.fromFile(file)
                    .onLoad(new PdfLoadCompleteListener(this, 0))
                    .defaultPage(pageNumber)
                    .pageSnap(true)
                    .fitEachPage(true)
                    .spacing(5)
                    .swipeHorizontal(false)
                    .enableAnnotationRendering(true)
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .enableSwipe(true)
                    .enableAntialiasing(true)
                    .enableDoubletap(true)
                    .scrollHandle(new ReadScrollHandle(this))
                    .load();
        }else{
            pdfView.fromFile(file)
                    .onLoad(new PdfLoadCompleteListener(this, 1))
                    .defaultPage(pageNumber)
                    .pageSnap(true)
                    .fitEachPage(true)
                    .spacing(5)
                    .swipeHorizontal(false)
                    .enableAnnotationRendering(true)
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .enableSwipe(true)
                    .enableAntialiasing(true)
                    .enableDoubletap(true)
                    .scrollHandle(new ReadScrollHandleAlt(this))
                    .load();
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        this.getMenuInflater().inflate(R.menu.pdf_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The checks are separate ifs, and every item, handled or not, still reaches super.
        final int item_id = item.getItemId();

        // Up goes through onBackPressed, so while downloading it asks before leaving.
        if(item_id == android.R.id.home){
            onBackPressed();
        }


        if(item_id == R.id.go_bookmark) {
            Intent intent = new Intent(ReadquranActivity.this, BookmarkActivity.class);
            startActivity(intent);
            ReadquranActivity.this.overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        }


        if(item_id == R.id.add_bookmark) {

            // While a download runs, this action only shows a toast.
            if(!downloading){

                // Recomputed from the title so it is the same path used by the download and by
                // onCreate.
                cacheDir = this.getDir(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
                pdfFile = new File(cacheDir, title);

                if(pdfFile.exists()){
                    // One helper, and so one open connection, serves every tap.
                    if (bookmarkHelper == null) {
                        bookmarkHelper = new BookmarkDatabaseHelper(ReadquranActivity.this);
                    }
                    // The bookmark id is the title with the zero-based current page appended, e.g.
                    // title "Book" on page index 4 gives "Book4". The query looks for that exact
                    // id in favoriteTable.
                    final String modelId = title + pdfView.getCurrentPage();

                    SQLiteDatabase db = bookmarkHelper.getReadableDatabase();
                    String selectQuery = "SELECT * FROM favoriteTable WHERE id = ?";
                    String[] selectionArgs = { modelId };
                    Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

                    // The finally closes the cursor on both branches, even if building a dialog
                    // throws.
                    try {
                        if (cursor != null && cursor.getCount() > 0) {

                            // Data already exists
                            //Cannot be added to bookmark
                            //Pop-up the ErrorDialog
                            showAlreadyBookmarkedDialog();
                        } else {
                            // Data does not already exist
                            //Can be added to bookmark
                            //Pop-up the BookmarkDialog
                            showAddBookmarkDialog();
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                }else{
                    // With no cached file yet, a download dialog is offered instead, with download
                    // (code 8) and cancel (code 9) rows.
                    downloadDialog = new Dialog(this);
                    downloadDialog.setContentView(R.layout.download_dialog);
                    downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                    downloadDialog.getWindow().setLayout(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
                    downloadDialog.setCancelable(true);
                    downloadDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                    LinearLayout btnConfirm= downloadDialog.findViewById(R.id.lyDownload);
                    LinearLayout btnCancel= downloadDialog.findViewById(R.id.lyCancel);

                    btnConfirm.setOnClickListener(new ReadquranDialogClickListener(this, 8));
                    btnCancel.setOnClickListener(new ReadquranDialogClickListener(this, 9));

                    downloadDialog.show();
                }
            }else{
                Toast.makeText(this, "ডাউনলোড করা হচ্ছে", Toast.LENGTH_SHORT).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog is not cancelable, so it closes only through its close icon, the no text or the
     * add button; the add button's listener is given the EditText so it can read the typed name.
     */
    public final void showAddBookmarkDialog() {

        bookmarkDialog = new Dialog(this);
        bookmarkDialog.setContentView(R.layout.bookmark_add_dialog);
        bookmarkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        bookmarkDialog.getWindow().setLayout(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
        bookmarkDialog.setCancelable(false);
        bookmarkDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        TextView tvDetails = bookmarkDialog.findViewById(R.id.tvBookmarkDetail);
        EditText edtTxt = bookmarkDialog.findViewById(R.id.edtBookmark);
        Button btnAdd = bookmarkDialog.findViewById(R.id.btnAddbookmark);
        ImageView close = bookmarkDialog.findViewById(R.id.dialog_close);
        TextView no = bookmarkDialog.findViewById(R.id.tvNo);

        TextView tvDlTitle = bookmarkDialog.findViewById(R.id.tvDialogTitle);
        tvDlTitle.setText("বুকমার্ক যুক্ত করুন");

        close.setOnClickListener(new ReadquranDialogClickListener(this, 0));
        no.setOnClickListener(new ReadquranDialogClickListener(this, 1));
        btnAdd.setOnClickListener(new BookmarkSubmitClickListener(this, edtTxt, 0));

        // The shown page is the zero-based index plus 2 for the tx_saudi_quran title and plus 1
        // otherwise, e.g. index 4 shows as 6 or 5. Only this label uses the offset; the bookmark
        // id built in onOptionsItemSelected uses the raw index.
        if(title.equals(getString(R.string.tx_saudi_quran))){
            tvDetails.setText(title + "\nপৃষ্ঠা : " + (pdfView.getCurrentPage() + 2));
        }else{
            tvDetails.setText(title + "\nপৃষ্ঠা : " + (pdfView.getCurrentPage() + 1));
        }

        bookmarkDialog.show();
    }

    /**
     * Shown when the current page's id is already in the table; unlike the other dialogs here, it
     * sets no window animation.
     */
    public final void showAlreadyBookmarkedDialog() {

        errorDialog = new Dialog(this);
        errorDialog.setContentView(R.layout.error_dialog);
        errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        errorDialog.getWindow().setLayout(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
        errorDialog.setCancelable(true);

        LinearLayout btnSubmit= errorDialog.findViewById(R.id.lyOky);
        LinearLayout btnCancel= errorDialog.findViewById(R.id.lyCancel);


        btnSubmit.setOnClickListener(new ReadquranDialogClickListener(this, 3));
        btnCancel.setOnClickListener(new ReadquranDialogClickListener(this, 4));

        errorDialog.show();
    }

    @Override
    public final void onBackPressed() {

        // During a download, back does not leave: an alert asks first, its no button only closes
        // it, and yes goes to ConfirmDialogClickListener with code 1.
        if(downloading){
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setIcon(R.drawable.logo)
                    .setTitle("Stop downloading?")
                    .setMessage("আপনি কি আল-কুরআন ডাউনলোড বাতিল করতে চান...?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new ConfirmDialogClickListener(1, this))
                    .create();
            dialog.show();
        }else{
            // Otherwise it shows an interstitial, then finishes with a fade transition.
            AdManager.showInterstitialAd(this);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = preferences.edit();
        // Saved on every pause as the zero-based index under "lastPage" plus the name, but only
        // once the PDF is there: before that the view has no page, and 0 would replace the saved
        // one.
        if (pdfFile != null && pdfFile.exists()) {
            // Key example: title "Book" on page index 9 stores 9 under "lastPageBook".
            editor.putInt("lastPage" + title, pdfView.getCurrentPage());
            editor.apply();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


}
