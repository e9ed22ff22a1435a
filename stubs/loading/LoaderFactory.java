// Stand-in for the image loader's factory of model loaders.
package loading;

/** Builds the loaders of one model class. */
public interface LoaderFactory {
}
