/*
 * Passes display text on unchanged, turning only null into the empty string. localize, normalize
 * and format all delegate to convert, so a change to convert reaches every caller.
 */
package text;

/**
 * Prepares text for the Arabic-language screens. Android joins and orders Arabic letters itself,
 * so each method hands the text on as it is; null becomes the empty text.
 */
public final class ArabicText {

    private ArabicText() {
    }

    /** Text shown in a view, such as a title or a place name. */
    public static String convert(String text) {
        // The same reference is returned, so an input that was already empty stays empty and
        // equals comparisons against choice-list labels see exactly what was passed in.
        return text == null ? "" : text;
    }

    /** A label compared with the labels of a choice list. */
    public static String localize(String text) {
        return convert(text);
    }

    /** A language name compared with the chosen one. */
    public static String normalize(String text) {
        return convert(text);
    }

    /** A settings value shown in its row. */
    public static String format(String text) {
        return convert(text);
    }
}
