// Stand-in for the image loader's data source: where loaded data came from.
package load;

/** Where loaded data came from; LOCAL is this device. */
public enum DataSource {
    /**
     * Only LOCAL here; Glide's enum also has REMOTE and the cache sources.
     */
    LOCAL
}
