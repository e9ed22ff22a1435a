/*
 * An immutable surah record of nine strings, all set once by the constructor: five texts for the
 * list row and four file names that the details screen uses.
 */
package app.model;

/**
 * One surah of the surah lists: the row texts (Bengali number, name, meaning, ruku and ayah count,
 * place of revelation) and the files that its details screen opens.
 */
public final class SuraItem {
    public final String number;
    /** The row title, searched by the list filter. */
    public final String name;
    public final String meaning;
    /**
     * Kept as text because it is shown as written in the row, together with the ruku count, rather
     * than used in arithmetic.
     */
    public final String ayahCount;
    public final String descended;
    /** The asset JSON with its ayahs, e.g. ar_1.json. */
    public final String arabicFile;
    /**
     * Like arabicFile, these are file names that the details screen opens. This class never reads
     * them.
     */
    public final String shaneNuzulFile;
    public final String fazilotFile;
    /** The name of its recitation on the audio server, e.g. 001-al-fatihah.mp3. */
    public final String audioFile;

    public SuraItem(String number, String name, String meaning, String ayahCount, String descended,
                    String arabicFile, String shaneNuzulFile, String fazilotFile, String audioFile) {
        this.number = number;
        this.name = name;
        this.meaning = meaning;
        this.ayahCount = ayahCount;
        this.descended = descended;
        this.arabicFile = arabicFile;
        this.shaneNuzulFile = shaneNuzulFile;
        this.fazilotFile = fazilotFile;
        this.audioFile = audioFile;
    }
}
