/*
 * Immutable pairing of a raw resource Class with a Decoder; the constructor only assigns both.
 */
package modelloader;

import loading.Decoder;

public final class ResourceDecoderEntry {
    public final Decoder decoder;
    public final Class resourceClass;

    public ResourceDecoderEntry(Class resourceClass, Decoder decoder) {
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }

}
