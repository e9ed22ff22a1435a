/*
 * Immutable record linking a data Class and a resource Class to a DecoderFactory. The constructor
 * takes them in that order and only assigns them.
 */
package modelloader;

import loading.DecoderFactory;

public final class TranscodePath {
    public final DecoderFactory decoderFactory;
    public final Class dataClass;
    public final Class resourceClass;

    public TranscodePath(Class dataClass, Class resourceClass, DecoderFactory decoderFactory) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoderFactory = decoderFactory;
    }

}
