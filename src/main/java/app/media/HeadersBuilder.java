/*
 * A bare mutable holder. Nothing in it fills, copies or checks the map, so callers put entries
 * into headers and set built themselves.
 */
package app.media;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects header names and values; built marks that a LazyHeaders was made from them.
 */
public final class HeadersBuilder {
    public final Map headers = new HashMap();
    public boolean built;
}
