/*
 * Resolves a content URI to a local file by querying the content resolver for its "_data" column,
 * then passes either a File or a FileNotFoundException to the callback. All the work happens
 * synchronously inside loadData, and the cursor is closed before the callback runs, so cancel and
 * cleanup have nothing to release.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

import fetcher.DataCallback;
import fetcher.DataFetcher;
import load.DataSource;

public final class LocalUriFetcher implements DataFetcher {

    public static final String[] DATA_PROJECTION = new String[]{"_data"};
    public final Context context;
    public final Uri uri;

    public LocalUriFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Class getDataClass() {
        return File.class;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void loadData(com.bumptech.glide.Priority priority, DataCallback callback) {
        // A null cursor skips the read and leaves path null, which leads to the failure branch
        // below.
        Cursor cursor = this.context.getContentResolver().query(this.uri, DATA_PROJECTION, null, null, null);
        String path = null;
        if (cursor != null) {
            try {
                // Only the first row is read, and an empty result leaves path null.
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                }
            } finally {
                cursor.close();
            }
        }

        // This covers both a missing row and a null or empty column value, so neither produces a
        // File.
        if (TextUtils.isEmpty(path)) {
            callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
        } else {
            callback.onDataReady(new File(path));
        }
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
