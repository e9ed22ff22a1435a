// Stand-in for the image loader's data fetcher: loads the data of one item for a decoder.
package fetcher;

import com.bumptech.glide.Priority;

import load.DataSource;

/** Loads one item's data and hands it to a callback. */
public interface DataFetcher {
    Class getDataClass();

    void cleanup();

    void cancel();

    void loadData(Priority priority, DataCallback callback);

    DataSource getDataSource();
}
