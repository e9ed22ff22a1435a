/*
 * Wraps a header map in a read-only view and gives it value equality, so two instances with the
 * same entries compare and hash alike.
 */
package app.media;

import java.util.Collections;
import java.util.Map;

/**
 * Fixed set of request headers. Two sets are equal when they hold the same names and values.
 */
public final class LazyHeaders implements Headers {
    public final Map headers;

    public LazyHeaders(Map headers) {
        // unmodifiableMap is a view, not a copy. Later changes to the passed map still show
        // through headers and getHeaders.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public final Map getHeaders() {
        return this.headers;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LazyHeaders && this.headers.equals(((LazyHeaders) other).headers);
    }

    @Override
    public final int hashCode() {
        return this.headers.hashCode();
    }
}
