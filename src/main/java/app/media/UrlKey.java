/*
 * Identifies a remote resource by a URL string or URL object plus headers, for use as a map key
 * and a disk cache key. The cache key is the text exactly as given. getUrl separately builds a
 * percent-encoded URL. The encoded string, the URL and the digest bytes are each computed on first
 * use and then reused. Each constructor sets exactly one of url and stringUrl.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

import load.Key;
import support.ErrorReporter;

public final class UrlKey implements Key {
    public final URL url;

    public final String stringUrl;
    public final Headers headers;
    public String safeStringUrl;
    public URL safeUrl;
    public volatile byte[] cacheKeyBytes;
    public int hash;

    public UrlKey(URL url) {
        LazyHeaders defaultHeaders = Headers.DEFAULT_HEADERS;
        ErrorReporter.checkNotNull(url);
        this.url = url;
        this.stringUrl = null;
        ErrorReporter.checkNotNull(defaultHeaders);
        this.headers = defaultHeaders;
    }

    public UrlKey(String stringUrl) {
        this(stringUrl, Headers.DEFAULT_HEADERS);
    }

    public UrlKey(String stringUrl, LazyHeaders headers) {
        this.url = null;
        if (TextUtils.isEmpty(stringUrl)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = stringUrl;
        ErrorReporter.checkNotNull(headers);
        this.headers = headers;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // The bytes are computed once. Concurrent first calls may each compute them, but they get
        // identical bytes.
        if ((this.cacheKeyBytes == null)) {
            this.cacheKeyBytes = this.getCacheKey().getBytes(Key.CHARSET);
        }

        digest.update(this.cacheKeyBytes);
    }

    public final String getCacheKey() {
        String key;
        if ((key = this.stringUrl) == null) {
            URL source = this.url;
            ErrorReporter.checkNotNull(source);
            key = source.toString();
        }

        return key;
    }

    public final URL getUrl() throws MalformedURLException {
        if ((this.safeUrl == null)) {
            if (TextUtils.isEmpty(this.safeStringUrl)) {
                String rawUrl = this.stringUrl;
                String toEncode = rawUrl;
                if (TextUtils.isEmpty(rawUrl)) {
                    URL source = this.url;
                    ErrorReporter.checkNotNull(source);
                    toEncode = source.toString();
                }

                // Characters in the allowed set, including '%', are left as they are, so existing
                // %xx escapes are not encoded twice. A space becomes %20.
                this.safeStringUrl = Uri.encode(toEncode, "@#&=*+-_.,:!?()/~'%;$");
            }

            this.safeUrl = new URL(this.safeStringUrl);
        }

        return this.safeUrl;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isUrlKey = other instanceof UrlKey;
        boolean equal = false;
        if (isUrlKey) {
            UrlKey key = (UrlKey) other;
            // Both the key text and the headers must match, so the same URL with different headers
            // is a different key.
            if (this.getCacheKey().equals(key.getCacheKey()) && this.headers.equals(key.headers)) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Zero doubles as the not-yet-computed marker, so a combination whose hash really is 0 is
        // recomputed on every call.
        if (this.hash == 0) {
            this.hash = this.getCacheKey().hashCode();
            this.hash = this.hash * 31 + this.headers.hashCode();
        }

        return this.hash;
    }

    @Override
    public final String toString() {
        return this.getCacheKey();
    }
}
