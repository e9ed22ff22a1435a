/*
 * Immutable bundle of what opening a database needs: the context, the database name, the
 * OpenHelperCallback, and the multi-instance invalidation flag. The constructor only stores them.
 */
package database;

import android.content.Context;

import androidx.room.OpenHelperCallback;

public final class DatabaseConfig {
    public final Context context;
    public final String databaseName;
    public final OpenHelperCallback callback;
    public final boolean multiInstanceInvalidation;

    public DatabaseConfig(Context context, String databaseName, OpenHelperCallback callback, boolean multiInstanceInvalidation) {
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
    }
}
