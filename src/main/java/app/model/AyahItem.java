/*
 * An immutable ayah record. The constructor copies ayahNumber into name as well, so the two fields
 * always hold the same text.
 */
package app.model;

/**
 * One ayah of the surah details screen: its number in Bengali digits, the surah's name, the Arabic
 * text, its pronunciation and its translation.
 */
public final class AyahItem {
    /**
     * Kept as text because it holds Bengali digits such as ১, which Integer.parseInt would reject.
     */
    public final String ayahNumber;
    /** The ayah number again: the ayah search matches it. */
    public final String name;
    public final String suraName;
    public final String arabic;
    public final String pronunciation;
    public final String translation;

    public AyahItem(String ayahNumber, String suraName, String arabic, String pronunciation, String translation) {
        this.ayahNumber = ayahNumber;
        this.name = ayahNumber;
        this.suraName = suraName;
        this.arabic = arabic;
        this.pronunciation = pronunciation;
        this.translation = translation;
    }
}
