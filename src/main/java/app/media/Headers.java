/*
 * Exposes a header map, with one shared default built from a fresh builder marked as finished.
 */
package app.media;

import java.util.Map;

public interface Headers {

    LazyHeaders DEFAULT_HEADERS = buildDefault();

    static LazyHeaders buildDefault() {
        HeadersBuilder builder = new HeadersBuilder();
        builder.built = true;
        return new LazyHeaders(builder.headers);
    }

    Map getHeaders();

}
