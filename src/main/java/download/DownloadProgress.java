/*
 * An immutable progress snapshot for the progress listener; DownloadTask sends one only when
 * totalBytes is positive.
 */
package download;

/** The bytes of a file received so far and the file's whole length. */
public final class DownloadProgress {
    public final long currentBytes;
    public final long totalBytes;

    public DownloadProgress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "DownloadProgress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + "}";
    }
}
