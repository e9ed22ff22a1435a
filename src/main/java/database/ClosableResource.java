/*
 * Marker interface that adds nothing to Closeable, so implementers work with try-with-resources.
 */
package database;

import java.io.Closeable;

public interface ClosableResource extends Closeable {
}
