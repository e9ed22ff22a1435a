/*
 * Plain holder with public mutable fields and no constructor; words stays null until a caller
 * assigns a list.
 */
package model;

import java.util.ArrayList;

/** One ayah of the word-by-word reader: its number, Arabic text, translation and its words. */
public final class AyahData {
    public long verseId;
    public String arabic;
    public String translation;
    public ArrayList<WordData> words;
}
