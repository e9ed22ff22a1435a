/*
 * Immutable input of a DownloadTask; the three strings also make up its id and its temp file name.
 */
package download;

/** What to download: the file at url, saved as fileName in the folder dirPath. */
public final class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
