package app.adapter;

/** Marks the screen that shows a bookmark list; the list's adapter keeps it. */
public interface AdapterListener {
}
