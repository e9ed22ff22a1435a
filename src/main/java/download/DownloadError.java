/*
 * Wraps an IOException and its message, so the result callback receives a single type.
 */
package download;

/** Why a download failed: the server's answer or the connection's error. */
public final class DownloadError extends Exception {
    public DownloadError(String message, Throwable cause) {
        super(message, cause);
    }
}
