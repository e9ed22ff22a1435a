// Stand-in for the image loader's cache key: an object that writes its identity into a digest.
package load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Identifies a cached item; equal keys must write equal bytes. */
public interface Key {
    /** The charset keys encode their strings in. */
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest digest);
}
