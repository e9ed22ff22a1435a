package app.adapter;

/** Hears a tap on a row of a surah list. */
public interface SuraClickListener {
    /** Called with the adapter position of the tapped row. */
    void onItemClick(int position);
}
