package download;

/** Hears a download pause. Called on the main thread. */
public interface DownloadCallback {
    /** Called when the download has stopped by {@link Downloader#pause}; its bytes so far are kept. */
    void onPause();
}
