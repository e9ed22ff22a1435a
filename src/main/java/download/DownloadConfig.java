/*
 * One shared, mutable set of HTTP settings that each DownloadTask reads when its run begins.
 */
package download;

/**
 * The settings every download uses. They start at 20 s timeouts, so a screen needn't set them
 * before its first download.
 */
public final class DownloadConfig {
    /**
     * Changes here reach downloads that connect afterward, not one already connected.
     */
    public static final DownloadConfig INSTANCE = new DownloadConfig();

    /** Milliseconds to wait for the next bytes. */
    public int readTimeout = 20000;
    /** Milliseconds to wait for the connection. */
    public int connectTimeout = 20000;
    /** The User-Agent header of each request. */
    public String userAgent = "PRDownloader";
}
