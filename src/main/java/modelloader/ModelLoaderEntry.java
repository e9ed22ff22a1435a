/*
 * Immutable pairing of a raw model Class with its LoaderFactory; the constructor only assigns
 * both.
 */
package modelloader;

import loading.LoaderFactory;

public final class ModelLoaderEntry {

    public final LoaderFactory loaderFactory;
    public final Class modelClass;

    public ModelLoaderEntry(Class modelClass, LoaderFactory factory) {
        this.modelClass = modelClass;
        this.loaderFactory = factory;
    }

}
