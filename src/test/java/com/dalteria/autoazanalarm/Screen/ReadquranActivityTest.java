/*
 * Opens the printed-Quran reader on a PDF written into the app's private directory before the
 * screen starts. The PDF is minimal, three blank A4 pages, so page counting and scrolling can be
 * checked. The test waits for the reader's page list to get an adapter, scrolls to the end, and
 * checks the current page. It then checks the page index stored in preferences when the screen
 * pauses.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A fixed 360×640 dp xhdpi screen gives the reader a real size to lay out pages in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReadquranActivityTest {

    /** A printed Quran already in place opens; swiped to its end it stands on page 3 of 3, kept on leaving. */
    @Test
    public void aPlacedPdfIsReadToItsLastPageWhichIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String title = app.getString(R.string.tx_madina_quran);
        // The file goes under the directory named after app_name, with the book title as its file
        // name, where the reader is expected to find it for the offline view type.
        File pdf = new File(app.getDir(app.getString(R.string.app_name), Context.MODE_PRIVATE), title);
        // ISO_8859_1 writes each character as one byte, so the PDF text lands byte for byte.
        Files.write(pdf.toPath(), ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R 5 0 R] /Count 3 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "5 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1));
        Intent intent = new Intent(app, ReadquranActivity.class).putExtra("title", title)
                .putExtra("book_name", "https://127.0.0.1/none.pdf").putExtra("view_type", "offline");
        // visible() attaches the window so the reader's views are measured and laid out.
        ActivityController<ReadquranActivity> controller = Robolectric.buildActivity(ReadquranActivity.class, intent).setup().visible();
        ReadquranActivity reader = controller.get();
        RecyclerView pages = (RecyclerView) reader.pdfView.getChildAt(0);
        // The document opens asynchronously, so the loop sleeps and idles the main looper up to
        // 100 × 20 ms until the page list gets its adapter.
        for (int i = 0; i < 100 && pages.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, pages.getAdapter().getItemCount());

        // 100000 px is far beyond three pages' height, so the list stops at its end.
        pages.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // Pages are counted from 0, so 2 is the third and last page.
        assertEquals(2, reader.pdfView.getCurrentPage());
        controller.pause();
        // Pausing stores the current page under "lastPage" plus the title in MyPrefs.
        assertEquals(2, app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("lastPage" + title, -1));
    }
}
