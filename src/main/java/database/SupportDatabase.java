package database;

/**
 * A database opened by a SupportOpenHelper.
 */
public interface SupportDatabase {
}
