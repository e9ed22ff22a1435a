// Stand-in for AndroidPdfViewer's PDFView: opens a PDF file (or a stream, copied to a cache file)
// with android.graphics.pdf.PdfRenderer and shows its pages, each scaled to the view's width, in a
// scrolling RecyclerView. Where PdfRenderer can't open the file (as under a host without it), the
// page count is read from the document's page tree and each page is shown as a plain numbered
// sheet. Only the configuration calls the app makes exist; see Configurator.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A view that shows the pages of a PDF document one below the other. {@link #fromFile} or
 * {@link #fromStream} starts a {@link Configurator}, whose {@code load()} opens the document on a
 * background thread. Every PdfRenderer call runs on that one thread, since a renderer serves one
 * caller at a time; the pages are rendered there as they scroll into view.
 */
public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";
    /** Height to width of a plain sheet, as of A4 paper. */
    private static final float SHEET_RATIO = 1.414f;
    /** A page tree node of a PDF: {@code /Type /Pages}. */
    private static final Pattern PAGES_NODE = Pattern.compile("/Type\\s*/Pages(?![A-Za-z])");
    /** The page count of a page tree node. */
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final RecyclerView list;
    private final LinearLayoutManager layoutManager;
    private final PageSnapHelper snapHelper = new PageSnapHelper();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** One thread, ended when idle, for opening documents and rendering pages. */
    private final ThreadPoolExecutor worker =
            new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    // Used on the worker thread only.
    private ParcelFileDescriptor descriptor;
    /** The open document's renderer, or null when its pages are shown as numbered sheets. */
    private PdfRenderer renderer;
    /** The number of the load whose document {@link #renderer} holds. */
    private int openLoad;

    // Used on the main thread only.
    /** Counts the loads, so that the results of an earlier one are dropped. */
    private int loadCount;
    private ScrollHandle scrollHandle;
    private int currentPage;
    private int pageCount;

    public PDFView(Context context) {
        this(context, null);
    }

    /** Used when the view is inflated from a layout. */
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        worker.allowCoreThreadTimeOut(true);
        layoutManager = new LinearLayoutManager(context);
        list = new RecyclerView(context);
        list.setLayoutManager(layoutManager);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateCurrentPage();
            }
        });
        // Page heights follow the width, so pages bound at another width are bound again.
        list.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (list.getAdapter() instanceof PageAdapter adapter
                    && adapter.boundWidth != -1 && adapter.boundWidth != pageWidth()) {
                list.post(adapter::notifyDataSetChanged);
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Starts the configuration of a document read from a file. */
    public Configurator fromFile(File file) {
        return new Configurator(() -> file);
    }

    /**
     * Starts the configuration of a document read from a stream. PdfRenderer needs a file, so
     * {@code load()} copies the stream to the cache folder (on the background thread) and closes it.
     */
    public Configurator fromStream(InputStream stream) {
        return new Configurator(() -> copyToCache(stream));
    }

    /**
     * Returns the 0-based index of the page in the middle of the view, counted among the pages shown
     * (see {@link Configurator#pages}). Before a document is shown it is the configured default page.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /** Closes the document when the view leaves the window; a new load is needed to show it again. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        worker.execute(this::closeDocument);
    }

    /** Drops what is shown, then opens the document on the worker and shows it on the main thread. */
    private void load(Configurator config) {
        int load = ++loadCount;
        list.setAdapter(null);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != list) {
                removeViewAt(i); // the view of the previous scroll handle
            }
        }
        scrollHandle = null;
        pageCount = 0;
        currentPage = config.defaultPage;
        layoutManager.setOrientation(config.swipeHorizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
        snapHelper.attachToRecyclerView(config.pageSnap ? list : null);
        worker.execute(() -> {
            try {
                closeDocument();
                File file = config.source.open();
                int pageCount;
                try {
                    descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                    renderer = new PdfRenderer(descriptor);
                    pageCount = renderer.getPageCount();
                } catch (IOException | RuntimeException | LinkageError e) {
                    // The library shows nothing when it cannot open a file and passes the error to
                    // its onError listener, only logging it when none is set. This view instead
                    // falls back to numbered sheets counted from the file's page tree.
                    Log.w(TAG, "PdfRenderer cannot open the document: pages shown as plain sheets", e);
                    closeDocument();
                    pageCount = readPageCount(file);
                }
                openLoad = load;
                int[] pages = config.pages;
                if (pages == null) {
                    pages = new int[pageCount];
                    for (int i = 0; i < pages.length; i++) {
                        pages[i] = i;
                    }
                }
                float[] ratios = new float[pages.length];
                for (int i = 0; i < pages.length; i++) {
                    if (renderer == null) {
                        ratios[i] = SHEET_RATIO;
                        continue;
                    }
                    try (PdfRenderer.Page page = renderer.openPage(pages[i])) {
                        ratios[i] = (float) page.getHeight() / page.getWidth();
                    }
                }
                int[] shown = pages;
                mainHandler.post(() -> showDocument(load, config, shown, ratios));
            } catch (IOException | RuntimeException e) {
                // Here a failure is only logged and onLoad never runs; the library would pass it
                // to an onError listener, which this Configurator does not offer.
                Log.e(TAG, "cannot open the PDF document", e);
            }
        });
    }

    /** Fills the list with the opened pages, then attaches the scroll handle and reports the load. */
    private void showDocument(int load, Configurator config, int[] pages, float[] ratios) {
        if (load != loadCount) {
            return;
        }
        pageCount = pages.length;
        currentPage = Math.max(0, Math.min(config.defaultPage, pageCount - 1));
        int spacing = Math.round(config.spacing * getResources().getDisplayMetrics().density);
        list.setAdapter(new PageAdapter(load, pages, ratios, spacing, config.swipeHorizontal));
        layoutManager.scrollToPositionWithOffset(currentPage, 0);
        if (config.scrollHandle != null) {
            scrollHandle = config.scrollHandle;
            scrollHandle.setupLayout(this);
            scrollHandle.onPageChanged(currentPage, pageCount);
        }
        if (config.onLoad != null) {
            config.onLoad.loadComplete(pageCount);
        }
    }

    /** Takes the page in the middle of the list as the current one and tells the scroll handle. */
    private void updateCurrentPage() {
        View child = list.findChildViewUnder(list.getWidth() / 2f, list.getHeight() / 2f);
        int position = child == null ? RecyclerView.NO_POSITION : list.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || position == currentPage) {
            return;
        }
        currentPage = position;
        if (scrollHandle != null) {
            scrollHandle.onPageChanged(currentPage, pageCount);
        }
    }

    /** Returns the width of a page: the list's width inside its padding. */
    private int pageWidth() {
        return list.getWidth() - list.getPaddingLeft() - list.getPaddingRight();
    }

    /** Worker thread: closes the open document, if any. */
    private void closeDocument() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot close the PDF document", e);
        }
        renderer = null;
        descriptor = null;
        openLoad = 0;
    }

    /**
     * Worker thread: reads the page count of a PDF file from its page tree, the largest
     * {@code /Count} of the objects that are {@code /Type /Pages} nodes (the root counts every page).
     */
    private static int readPageCount(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        int count = -1;
        Matcher node = PAGES_NODE.matcher(text);
        while (node.find()) {
            int start = text.lastIndexOf(" obj", node.start());
            int end = text.indexOf("endobj", node.end());
            Matcher value = COUNT.matcher(text.substring(Math.max(start, 0), end < 0 ? text.length() : end));
            while (value.find()) {
                count = Math.max(count, Integer.parseInt(value.group(1)));
            }
        }
        if (count < 0) {
            throw new IOException("no page tree in " + file);
        }
        return count;
    }

    /** Worker thread: copies the stream to a file in the cache folder and closes the stream. */
    private File copyToCache(InputStream stream) throws IOException {
        File file = new File(getContext().getCacheDir(), "pdfview-stream.pdf");
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /**
     * Worker thread: renders one page at the given size on a white background (a plain sheet with
     * its 1-based number when PdfRenderer could not open the document), or returns null if the
     * document of that load is no longer open.
     */
    private Bitmap render(int load, int page, int width, int height) {
        if (openLoad != load) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (renderer == null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(width / 8f);
            paint.setTextAlign(Paint.Align.CENTER);
            new Canvas(bitmap).drawText(String.valueOf(page + 1), width / 2f, height / 2f, paint);
            return bitmap;
        }
        try (PdfRenderer.Page pdfPage = renderer.openPage(page)) {
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        }
        return bitmap;
    }

    /**
     * Centres the page nearest the middle once a scroll or fling ends, but only a page that fits in
     * the view: a taller page (e.g. in landscape) scrolls freely, so that all of it can be read.
     */
    private final class PageSnapHelper extends PagerSnapHelper {
        @Override
        public View findSnapView(RecyclerView.LayoutManager manager) {
            View view = super.findSnapView(manager);
            return view != null && fits(view) ? view : null;
        }

        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager manager, int velocityX, int velocityY) {
            View view = super.findSnapView(manager);
            return view != null && fits(view)
                    ? super.findTargetSnapPosition(manager, velocityX, velocityY) : RecyclerView.NO_POSITION;
        }

        private boolean fits(View page) {
            return layoutManager.getOrientation() == RecyclerView.HORIZONTAL
                    ? page.getWidth() <= list.getWidth() : page.getHeight() <= list.getHeight();
        }
    }

    /** Where a document is read from. */
    private interface Source {
        File open() throws IOException;
    }

    /**
     * The settings of one document, set by chained calls and applied by {@link #load()}. Settings
     * that this view has no use for are accepted and ignored, as each method says.
     */
    public class Configurator {
        private final Source source;
        private OnLoadCompleteListener onLoad;
        private int defaultPage;
        private int[] pages;
        private boolean pageSnap;
        private int spacing;
        private boolean swipeHorizontal;
        private ScrollHandle scrollHandle;

        private Configurator(Source source) {
            this.source = source;
        }

        /** Sets the listener told on the main thread once the document is shown. */
        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        /** Sets the 0-based index of the page shown first. */
        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        /** Shows only these pages (0-based document indexes), in this order. */
        public Configurator pages(int... pageIndexes) {
            this.pages = pageIndexes;
            return this;
        }

        /** With true, a scroll or fling ends with one page centred in the view (see PageSnapHelper). */
        public Configurator pageSnap(boolean pageSnap) {
            this.pageSnap = pageSnap;
            return this;
        }

        /** Ignored: every page is already scaled to the view's width on its own. */
        public Configurator fitEachPage(boolean fitEachPage) {
            // In the library, true fits each page to the view by that page's own size, and false
            // scales smaller pages relative to the largest page.
            return this;
        }

        /** Sets the gap between pages, in dp. */
        public Configurator spacing(int spacingDp) {
            this.spacing = spacingDp;
            return this;
        }

        /** With true the pages are laid out side by side, otherwise one below the other. */
        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** Ignored: PdfRenderer's display mode decides what is drawn. */
        public Configurator enableAnnotationRendering(boolean enable) {
            // In the library, true also draws the document's annotations, such as comments,
            // colours and form fields.
            return this;
        }

        /** Ignored: {@link FitPolicy#WIDTH}, the only policy, is always applied. */
        public Configurator pageFitPolicy(FitPolicy policy) {
            // The library also offers HEIGHT and BOTH, which fit a page to the view's height or
            // wholly inside the view.
            return this;
        }

        /** Ignored: the pages can always be scrolled. */
        public Configurator enableSwipe(boolean enable) {
            // In the library, false stops the user from changing pages by swiping.
            return this;
        }

        /** Ignored: the bitmaps are rendered at the view's size and drawn unscaled. */
        public Configurator enableAntialiasing(boolean enable) {
            // In the library, true smooths rendering a little on low-resolution screens.
            return this;
        }

        /** Ignored: this view has no zoom. */
        public Configurator enableDoubletap(boolean enable) {
            // In the library, a double tap zooms the document in and out.
            return this;
        }

        /** Sets the page indicator shown over the document. */
        public Configurator scrollHandle(ScrollHandle handle) {
            this.scrollHandle = handle;
            return this;
        }

        /** Opens the document and shows it; what was shown before is dropped. */
        public void load() {
            PDFView.this.load(this);
        }
    }

    /** Holds the view of one page; {@code ticket} tells a render result whether it is still wanted. */
    private static final class PageHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        volatile int ticket;

        PageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    /** Makes one view a page, sized to the list's width, and renders the page on the worker. */
    private final class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        private final int load;
        private final int[] pages;
        private final float[] ratios;
        private final int spacing;
        private final boolean horizontal;
        /** The page width of the last bind, or -1 before the first. */
        int boundWidth = -1;

        PageAdapter(int load, int[] pages, float[] ratios, int spacing, boolean horizontal) {
            this.load = load;
            this.pages = pages;
            this.ratios = ratios;
            this.spacing = spacing;
            this.horizontal = horizontal;
        }

        @Override
        public int getItemCount() {
            return pages.length;
        }

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setBackgroundColor(Color.WHITE);
            image.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return new PageHolder(image);
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            int width = pageWidth();
            boundWidth = width;
            int height = Math.round(width * ratios[position]);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.image.getLayoutParams();
            params.width = width;
            params.height = height;
            params.setMargins(0, 0, horizontal ? spacing : 0, horizontal ? 0 : spacing);
            holder.image.setLayoutParams(params);
            holder.image.setImageBitmap(null);
            int ticket = ++holder.ticket;
            if (width <= 0 || height <= 0) {
                return; // not laid out yet: bound again once the width is known (see the constructor)
            }
            int page = pages[position];
            worker.execute(() -> {
                if (holder.ticket != ticket) {
                    return; // scrolled away before its turn
                }
                Bitmap bitmap = render(load, page, width, height);
                if (bitmap != null) {
                    mainHandler.post(() -> {
                        if (holder.ticket == ticket) {
                            holder.image.setImageBitmap(bitmap);
                        }
                    });
                }
            });
        }

        @Override
        public void onViewRecycled(PageHolder holder) {
            holder.ticket++;
            holder.image.setImageBitmap(null);
        }
    }
}
