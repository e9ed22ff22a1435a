/*
 * Runs one resumable HTTP download under a status kept behind the task's lock. start registers the
 * task and queues it; run moves it from QUEUED to RUNNING and streams into the temp file, sending
 * a Range header when earlier bytes exist, then renames the file into place. pause and cancel act
 * at once on a queued or paused task, but on a running one they only set a flag; the copy loop
 * polls that flag and stopped() settles it. Every listener call is posted to the main-thread
 * queue.
 */
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;

import core.PriorityRunnable;

/**
 * One download of a {@link DownloadRequest}. It runs on the pool of {@link DownloadManager} and
 * writes to a temporary file in the target folder, which takes the target name only once every byte
 * has arrived: a file at the target name is always complete. The listeners hear of it on the main
 * thread: start or resume, progress, then completion or error, or pause or cancel.
 */
public final class DownloadTask extends PriorityRunnable {
    /**
     * QUEUED waits on the pool, RUNNING is inside run, and PAUSED keeps the temp file for a
     * resume; COMPLETED, CANCELLED and FAILED are final.
     */
    public static final int QUEUED = 1;
    public static final int RUNNING = 2;
    public static final int PAUSED = 3;
    public static final int COMPLETED = 4;
    public static final int CANCELLED = 5;
    public static final int FAILED = 6;
    /** Not started yet. */
    public static final int UNKNOWN = 7;

    public final DownloadRequest request;
    /**
     * Listeners can be set any time before their event; each one is null-checked when its posted
     * call runs.
     */
    public CancelCallback onStartOrResumeListener;
    public DownloadCallback onPauseListener;
    public CancelListener onCancelListener;
    public ProgressListener onProgressListener;
    /** One of the states above. */
    public volatile int status = UNKNOWN;
    /**
     * 0 until start assigns it.
     */
    public int id;

    private ResultCallback resultCallback;
    /**
     * volatile so the pool thread's copy loop sees a request made from another thread.
     */
    private volatile boolean cancelRequested;
    private volatile boolean pauseRequested;
    private Future<?> future;
    /** Where the bytes go until they are all there; each task has its own. */
    private final File tempFile;

    public DownloadTask(DownloadRequest request) {
        super(0);
        this.request = request;
        // The identity hash keeps two tasks for the same target apart, e.g.
        // book.pdf.1b6d3586.temp.
        tempFile = new File(request.dirPath, request.fileName + "."
                + Integer.toHexString(System.identityHashCode(this)) + ".temp");
    }

    /**
     * Starts the download and returns its id, the same for the same url, folder and file name.
     * The id finds the task in {@link DownloadManager#requestMap} until the download ends.
     */
    public int start(ResultCallback callback) {
        resultCallback = callback;
        // With url u, folder d, name f and separator "/", this hashes "u/d/f"; a second start of
        // the same target replaces the earlier task in the map.
        id = (request.url + File.separator + request.dirPath + File.separator + request.fileName).hashCode();
        DownloadManager.getInstance().requestMap.put(id, this);
        // Held so that cancel or pause, also synchronized, cannot see QUEUED before future is
        // assigned.
        synchronized (this) {
            queue();
        }
        return id;
    }

    private void queue() {
        status = QUEUED;
        future = DownloadManager.getInstance().executors.pool.submit(this);
    }

    synchronized void cancel() {
        // A cancel on a task that has not started or has already ended does nothing.
        if (status == QUEUED || status == PAUSED) {
            // false leaves an already started job alone; its run finds status no longer QUEUED and
            // returns at once.
            future.cancel(false);
            tempFile.delete();
            end(CANCELLED);
            post(() -> {
                if (onCancelListener != null) onCancelListener.onCancel();
            });
        } else if (status == RUNNING) {
            // The copy loop stops at its next buffer; cleanup happens in stopped() on the pool
            // thread.
            cancelRequested = true;
        }
    }

    synchronized void pause() {
        // A queued task pauses with nothing received; resume queues it again.
        if (status == QUEUED) {
            future.cancel(false);
            paused();
        } else if (status == RUNNING) {
            pauseRequested = true;
        }
    }

    synchronized void resume() {
        if (status == PAUSED) {
            // Cleared before queueing, or the new run's loop would stop before its first read.
            pauseRequested = false;
            queue();
        }
    }

    @Override
    public void run() {
        synchronized (this) {
            // Skips a job whose task was paused or cancelled after submit but before the pool
            // reached it.
            if (status != QUEUED) {
                return;
            }
            status = RUNNING;
        }
        // Posted before any network work, so the start listener fires even when the connection
        // then fails.
        post(() -> {
            if (onStartOrResumeListener != null) onStartOrResumeListener.b();
        });
        HttpURLConnection connection = null;
        try {
            new File(request.dirPath).mkdirs();
            // Bytes kept by an earlier paused run of this task; 0 on a first run.
            long done = tempFile.length();
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            DownloadConfig config = DownloadConfig.INSTANCE;
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            connection.setRequestProperty("User-Agent", config.userAgent);
            if (done > 0) {
                // 5000 kept bytes ask for "bytes=5000-", the rest of the file.
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            // Any code outside 200 to 299, e.g. 404, fails the task through the catch below.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                // The server sends the whole file, so what a pause kept is written over.
                done = 0;
            }
            long length = connection.getContentLengthLong();
            // A 206 reports only the remaining length: 5000 kept plus 7000 sent gives 12000, while
            // a missing length gives -1.
            long total = length < 0 ? -1 : done + length;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(tempFile, done > 0)) {
                byte[] buffer = new byte[8192];
                int read;
                while (!cancelRequested && !pauseRequested && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    long now = System.nanoTime();
                    // At most ten reports a second, and only when the length is known.
                    if (total > 0 && now - lastReport >= 100_000_000L) {
                        lastReport = now;
                        reportProgress(done, total);
                    }
                }
            }
            // Runs after the streams close, so a cancel can delete the temp file and a pause keeps
            // every byte written.
            if (stopped()) {
                return;
            }
            if (total > 0) {
                // A final report, so the listener sees done equal to total even when the throttle
                // skipped the last step.
                reportProgress(done, total);
            }
            // On failure the IOException reaches the catch, which deletes the temp file.
            if (!tempFile.renameTo(new File(request.dirPath, request.fileName))) {
                throw new IOException("Cannot save " + request.fileName + " in " + request.dirPath);
            }
            end(COMPLETED);
            // end runs first, so the map no longer holds the task when e() runs.
            post(resultCallback::e);
        } catch (IOException e) {
            // An I/O error after a pause or cancel request ends as that request, not as a failure.
            if (stopped()) {
                return;
            }
            // A failure discards the partial bytes, so a later start begins from zero.
            tempFile.delete();
            end(FAILED);
            DownloadError error = new DownloadError(e.getMessage(), e);
            post(() -> resultCallback.h(error));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Ends the run for a cancel or pause asked for while it ran; false if neither was asked. */
    private synchronized boolean stopped() {
        // Cancel wins when both cancel and pause were requested.
        if (cancelRequested) {
            tempFile.delete();
            end(CANCELLED);
            post(() -> {
                if (onCancelListener != null) onCancelListener.onCancel();
            });
            return true;
        }
        if (pauseRequested) {
            // The temp file is kept, so resume continues from its length.
            paused();
            return true;
        }
        return false;
    }

    private void paused() {
        // The task stays in the map, so a paused download keeps its id.
        status = PAUSED;
        post(() -> {
            if (onPauseListener != null) onPauseListener.onPause();
        });
    }

    private void reportProgress(long done, long total) {
        DownloadProgress progress = new DownloadProgress(done, total);
        post(() -> {
            if (onProgressListener != null) onProgressListener.a(progress);
        });
    }

    /** Sets the final state and takes the task out of the map, unless a newer task took its id. */
    private void end(int finalStatus) {
        status = finalStatus;
        // The two-argument remove deletes only while id still maps to this task.
        DownloadManager.getInstance().requestMap.remove(id, this);
    }

    private static void post(Runnable callback) {
        DownloadManager.getInstance().executors.queue.execute(callback);
    }
}
