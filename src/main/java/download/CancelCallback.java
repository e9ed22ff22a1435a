package download;

/** Hears a download start, or go on after a pause. Called on the main thread. */
public interface CancelCallback {
    /** Called when the download starts or resumes. */
    void b();
}
