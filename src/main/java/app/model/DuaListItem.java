/*
 * An immutable record of four strings, all set once in the constructor and never changed
 * afterwards.
 */
package app.model;

/**
 * One dua or niyot of the dua and niyot lists: its number, its name (the row title, searched by the
 * list filter), its Arabic text in HTML or "none", and its details in HTML.
 */
public final class DuaListItem {
    public final String number;
    public final String name;
    /**
     * Holds either HTML or the word none, so test for that word before treating it as markup.
     */
    public final String arabic;
    public final String details;

    public DuaListItem(String number, String name, String arabic, String details) {
        this.number = number;
        this.name = name;
        this.arabic = arabic;
        this.details = details;
    }
}
