package download;

/** Hears a download being cancelled. Called on the main thread. */
public interface CancelListener {
    /** Called when the download has stopped by {@link Downloader#cancel}; no file is left. */
    void onCancel();
}
