package download;

/** Hears how far a download has come. Called on the main thread. */
public interface ProgressListener {
    /** Called as bytes arrive, only while the file's length is known. */
    void a(DownloadProgress progress);
}
