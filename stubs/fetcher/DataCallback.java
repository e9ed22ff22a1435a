// Stand-in for the image loader's callback of a data fetcher.
package fetcher;

/** Receives the loaded data, or the reason it could not be loaded. */
public interface DataCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
