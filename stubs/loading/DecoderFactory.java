// Stand-in for the image loader's transcoder factory.
package loading;

/** Makes the decoders that turn one data class into a resource class. */
public interface DecoderFactory {
}
