// Stand-in for the image loader's resource decoder.
package loading;

/** Decodes data into a resource. */
public interface Decoder {
}
