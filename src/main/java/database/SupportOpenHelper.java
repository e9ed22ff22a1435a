/*
 * Closeable contract exposing the database name, a write-ahead logging switch and a writable
 * SupportDatabase.
 */
package database;

import java.io.Closeable;

public interface SupportOpenHelper extends Closeable {

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SupportDatabase getWritableDatabase();

}
