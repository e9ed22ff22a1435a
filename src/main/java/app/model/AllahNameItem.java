/*
 * An immutable value holding one name's four texts and two Android resource ids, all set once in
 * the constructor.
 */
package app.model;

/**
 * One of Allah's names: its counter, the name written in Bangla (searched by the list filter and
 * shared as its pronunciation), its meaning and virtue, the drawable that shows it in Arabic and
 * the raw sound of its recitation.
 */
public final class AllahNameItem {
    /**
     * A display string such as the Bengali digit ১, not a number to parse or sort by.
     */
    public final String counter;
    public final String banglaName;
    public final String meaning;
    public final String virtue;
    /**
     * Both ints are resource ids resolved through R, not file paths or indexes.
     */
    public final int arabicNameImage;
    public final int audio;

    public AllahNameItem(String counter, String banglaName, String meaning, String virtue, int arabicNameImage, int audio) {
        this.counter = counter;
        this.banglaName = banglaName;
        this.meaning = meaning;
        this.virtue = virtue;
        this.arabicNameImage = arabicNameImage;
        this.audio = audio;
    }
}
