/*
 * An immutable letter record. Its sound is a raw resource id, which getQuranAudioPath hands out
 * unchanged.
 */
package app.model;

/**
 * One Arabic letter of Learn Quran: the letter, its Bengali name, how it sounds, where in the mouth
 * it is spoken, and the raw resource of its sound.
 */
public final class LetterItem {
    public final String arabicName;
    public final String banglaName;
    public final String pronunciation;
    public final String description;
    /**
     * Despite the getter's name, this is an int resource id, not a path on disk.
     */
    public final int audioRes;

    public LetterItem(String arabicName, String banglaName, String pronunciation, String description, int audioRes) {
        this.arabicName = arabicName;
        this.banglaName = banglaName;
        this.pronunciation = pronunciation;
        this.description = description;
        this.audioRes = audioRes;
    }

    /** The raw resource id of the letter's sound. */
    public int getQuranAudioPath() {
        // Returns the stored id as is. Nothing checks that it names an existing resource.
        return audioRes;
    }
}
