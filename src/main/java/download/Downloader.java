/*
 * Each method looks up the id in the shared DownloadManager instance's requestMap at call time and
 * forwards to the DownloadTask found there. The private constructor leaves the class usable only
 * through these static calls.
 */
package download;

/** Pauses, resumes and cancels a download by the id that {@link DownloadTask#start} returned. */
public final class Downloader {
    private Downloader() {
    }

    /** Stops the download and deletes what it received. An unknown id does nothing. */
    public static void cancel(int downloadId) {
        // Looked up again in every call, so the outcome depends on what requestMap holds at that
        // moment; only a task actually found is forwarded to.
        DownloadTask task = DownloadManager.getInstance().requestMap.get(downloadId);
        if (task != null) {
            task.cancel();
        }
    }

    /** Stops the download and keeps what it received, for {@link #resume}. */
    public static void pause(int downloadId) {
        DownloadTask task = DownloadManager.getInstance().requestMap.get(downloadId);
        if (task != null) {
            task.pause();
        }
    }

    /** Goes on with a paused download from the bytes it has. Any other id does nothing. */
    public static void resume(int downloadId) {
        DownloadTask task = DownloadManager.getInstance().requestMap.get(downloadId);
        if (task != null) {
            task.resume();
        }
    }
}
