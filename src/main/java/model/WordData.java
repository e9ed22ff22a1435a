/*
 * Plain holder with public fields; verseId and wordId are longs that stay 0 until set.
 */
package model;

/** One word of an ayah in the word-by-word reader: its ayah, its place there, the word and its meaning. */
public final class WordData {
    public long verseId;
    public long wordId;
    public String arabic;
    public String translation;
}
