/*
 * One mutable HTML string, null until a caller sets it.
 */
package model;

/** One passage of tafsir, in HTML. */
public final class TafsirItem {
    public String tafsirText;
}
