/*
 * A mutable record with public fields and no constructor; callers set each field after creating
 * it.
 */
package app.model;

/** One surah of the word-by-word list: its number, Arabic name, translated name and ayah count. */
public final class SurahItem {
    public long id;
    public String nameArabic;
    public String translation;
    public long ayahNumber;
}
