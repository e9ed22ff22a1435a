/*
 * An immutable record of three strings, all fixed by the constructor.
 */
package app.model;

/**
 * One hadith of the hadith list: its number, its text (the row title, searched by the list
 * filter) and its details in HTML.
 */
public final class HadithItem {
    public final String number;
    public final String name;
    /**
     * Holds HTML, so it needs an HTML-aware view to show its formatting.
     */
    public final String details;

    public HadithItem(String number, String name, String details) {
        this.number = number;
        this.name = name;
        this.details = details;
    }
}
