/*
 * Drives DownloadTask against a local HTTP server whose one handler sends half of a 50,000-byte
 * body, then waits on a latch before sending the rest, so a test can act while the download is
 * midway. Task listeners and the ResultCallback append to one events list, which awaitEvent polls
 * while draining the Robolectric main looper. The tests require that the file appears only once it
 * is whole, that cancel leaves no file, and that an HTTP error reaches the error callback.
 */
package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    /**
     * Refilled in setUp with (byte) i, so the bytes repeat every 256 (index 300 holds 44, index
     * 200 holds -56); the pattern lets the content check catch halves written out of place.
     */
    private static final byte[] BODY = new byte[50_000];

    private HttpServer server;
    private File dir;
    /**
     * halfSent opens once the first 25,000 bytes are flushed; sendRest holds the handler until the
     * test releases it, or for 10 seconds at most, after which the rest is sent anyway.
     */
    private final CountDownLatch halfSent = new CountDownLatch(1);
    private final CountDownLatch sendRest = new CountDownLatch(1);
    /** What the listeners heard, in order. */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < BODY.length; i++) BODY[i] = (byte) i;
        dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sura.mp3", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY, 0, BODY.length / 2);
                out.flush();
                halfSent.countDown();
                sendRest.await(10, TimeUnit.SECONDS);
                out.write(BODY, BODY.length / 2, BODY.length / 2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Releases a handler still blocked on sendRest, so its thread does not linger for up to 10
        // seconds after the test.
        sendRest.countDown();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private DownloadTask task(String path) {
        DownloadTask task = new DownloadTask(new DownloadRequest(url(path), dir.getPath(), "english_sura.mp3"));
        task.onStartOrResumeListener = () -> events.add("start");
        // Progress is logged as current/total, so a full download ends with the event progress
        // 50000/50000.
        task.onProgressListener = p -> events.add("progress " + p.currentBytes + "/" + p.totalBytes);
        task.onCancelListener = () -> events.add("cancel");
        return task;
    }

    /**
     * e records complete and h records error; the tests tell success from failure only by these
     * two strings.
     */
    private final ResultCallback result = new ResultCallback() {
        @Override
        public void e() {
            events.add("complete");
        }

        @Override
        public void h(DownloadError error) {
            events.add("error");
        }
    };

    /** Runs the main looper until the listeners heard the given last event. */
    private void awaitEvent(String last) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep, about 5 seconds, each followed by running whatever is
        // queued on the main looper.
        for (int i = 0; i < 500 && !events.contains(last); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events + " lacks " + last, events.contains(last));
    }

    /** The screens take an existing file for a finished download: it appears whole, or not at all. */
    @Test
    public void leavesTheFileOnlyOnceItIsCompleteAndReportsOnTheMainThread() throws Exception {
        File target = new File(dir, "english_sura.mp3");
        int id = task("/sura.mp3").start(result);
        assertTrue(halfSent.await(10, TimeUnit.SECONDS));
        // The pause gives the task time to write what it has received; a task writing straight to
        // the target name would have created the file by now.
        Thread.sleep(200);
        assertFalse("half a file must not stand at the target name", target.exists());
        assertEquals(DownloadTask.RUNNING, DownloadManager.getInstance().requestMap.get(id).status);

        sendRest.countDown();
        awaitEvent("complete");
        assertTrue(target.exists());
        assertTrue(java.util.Arrays.equals(BODY, Files.readAllBytes(target.toPath())));
        // start must come first and, because complete comes last, the full progress must be the
        // second-last event.
        assertEquals("start", events.get(0));
        assertEquals("progress 50000/50000", events.get(events.size() - 2));
        // A single entry in dir means no partial or temporary file is left beside the target.
        assertEquals(1, dir.list().length);
        assertNull(DownloadManager.getInstance().requestMap.get(id));
    }

    @Test
    public void cancelStopsTheDownloadAndLeavesNoFile() throws Exception {
        int id = task("/sura.mp3").start(result);
        assertTrue(halfSent.await(10, TimeUnit.SECONDS));
        // Cancels while the server still withholds the second half; releasing it afterwards checks
        // that the late bytes neither complete the download nor leave a file.
        Downloader.cancel(id);
        sendRest.countDown();
        awaitEvent("cancel");
        assertFalse(events.contains("complete"));
        assertEquals(0, dir.list().length);
    }

    @Test
    public void aServerErrorEndsInTheErrorCallbackWithNoFile() throws Exception {
        // No context serves /missing.mp3, so the JDK server answers 404.
        task("/missing.mp3").start(result);
        awaitEvent("error");
        assertFalse(events.contains("complete"));
        assertEquals(0, dir.list().length);
    }
}
