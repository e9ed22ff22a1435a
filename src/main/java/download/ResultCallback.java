package download;

/** Hears how a download ends. Called on the main thread. */
public interface ResultCallback {
    /** Called once the whole file stands at its folder and name. */
    void e();

    /** Called when the download failed; no file is left at its folder and name. */
    void h(DownloadError error);
}
