// Stand-in for Room's open-helper callback, which creates, upgrades and opens the database.
package androidx.room;

/** Called when a database is created, upgraded or opened. */
public abstract class OpenHelperCallback {
}
