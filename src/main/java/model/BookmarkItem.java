/*
 * Immutable holder filled once by the constructor. Every value, the page number included, is a
 * String, so arithmetic on page needs parsing first.
 */
package model;

/**
 * One bookmark of the printed Quran (a favoriteTable row): the book's file name, the label the user
 * gave it, its id, its source text, the book's download address and its printed page number.
 */
public final class BookmarkItem {
    public final String pdfTitle;
    /** The label the user gave it. */
    public final String title;
    public final String id;
    /** The book it belongs to, shown as its source. */
    public final String source;
    public final String pdfLink;
    public final String page;

    /**
     * Six positional String parameters, so two swapped arguments at a call site still compile.
     */
    public BookmarkItem(String pdfTitle, String title, String id, String source, String pdfLink, String page) {
        this.pdfTitle = pdfTitle;
        this.title = title;
        this.id = id;
        this.source = source;
        this.pdfLink = pdfLink;
        this.page = page;
    }
}
