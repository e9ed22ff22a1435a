/*
 * Binds each AyahData of ayahs into a VerseViewHolder: the ayah number, the Arabic text in the
 * shared typeface, the translation, and one inflated chip per WordData added to the row's word
 * layout. Text sizes and the typeface are static, so a change to them reaches every adapter at its
 * next bind. Word chips hand their WordData to ClickHandler kind 6, and the row tap starts
 * TafsirActivity with the surah and verse ids. toArabicChars, formatRoot and typeName turn
 * transliterated text and type ids into display text.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.TafsirActivity;

import java.util.ArrayList;

import app.lifecycle.ClickHandler;
import model.AyahData;
import model.WordData;

/**
 * The ayahs of one surah, word by word: each row shows the ayah's number, its Arabic text, its
 * translation and its words, each word with its meaning. A tap on a word shows its grammar; a tap
 * on the row opens the tafsir of the ayah.
 */
public final class AyahWordAdapter extends RecyclerView.Adapter<VerseViewHolder> {
    /** Text sizes in sp of the Arabic text and of the translations. */
    public static float arabicTextSize = 26;
    public static float transTextSize = 14;
    /** The typeface of the Arabic text. */
    public static Typeface arabicTypeface;

    /**
     * The grammar database writes Arabic in Buckwalter's transliteration: each of these characters
     * stands for the Arabic letter or mark at the same place in {@link #ARABIC}.
     */
    private static final String BUCKWALTER = "'|>&<}AbptvjHxd*rzs$SDTZEg_fqklmnhwYyFNKaui~o`{";
    /**
     * Both strings must stay the same length, 47 characters each, because a character's index in
     * BUCKWALTER picks the character at that same index here.
     */
    private static final String ARABIC = "\u0621\u0622\u0623\u0624\u0625\u0626\u0627\u0628\u0629\u062a"
            + "\u062b\u062c\u062d\u062e\u062f\u0630\u0631\u0632\u0633\u0634\u0635\u0636\u0637\u0638"
            + "\u0639\u063a\u0640\u0641\u0642\u0643\u0644\u0645\u0646\u0647\u0648\u0649\u064a\u064b"
            + "\u064c\u064d\u064e\u064f\u0650\u0651\u0652\u0670\u0671";
    /** Part-of-speech names by word type id. */
    private static final String[] TYPE_NAMES = {"", "Preposition", "Noun", "Proper noun", "Adjective",
            "Verb", "Pronoun", "Determiner", "Conjunction", "Relative pronoun", "Demonstrative pronoun",
            "Negative particle", "Vocative particle", "Particle"};

    public final ArrayList<AyahData> ayahs;
    public final Context context;
    public final long surah;

    public AyahWordAdapter(ArrayList<AyahData> ayahs, Context context, long surah) {
        this.ayahs = ayahs;
        this.context = context;
        this.surah = surah;
        // The first adapter built loads the typeface from assets, and every later one reuses it.
        if (arabicTypeface == null) {
            arabicTypeface = Typeface.createFromAsset(context.getAssets(), "al_quran.ttf");
        }
    }

    /** The word as shown: without the spaces around it. */
    public static String formatText(String word) {
        return word.trim();
    }

    /** The Arabic letters and marks that a Buckwalter text stands for; other characters stay. */
    public static char[] toArabicChars(String buckwalter) {
        char[] chars = buckwalter.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // indexOf gives -1 for a character missing from the table, such as a space or a digit,
            // and that character is kept as it is. The output always has the input's length.
            int at = BUCKWALTER.indexOf(chars[i]);
            if (at >= 0) {
                chars[i] = ARABIC.charAt(at);
            }
        }
        return chars;
    }

    /**
     * The Arabic letters of a root with spaces between them, e.g. "س م و" for "smw". A word without
     * a root (an empty one) throws StringIndexOutOfBoundsException.
     */
    public CharSequence formatRoot(String root) {
        String letters = new String(toArabicChars(root));
        // The first letter goes in bare and every later one after a space, so three letters give
        // five characters with no space at either end.
        StringBuilder spaced = new StringBuilder().append(letters.charAt(0));
        for (int i = 1; i < letters.length(); i++) {
            spaced.append(' ').append(letters.charAt(i));
        }
        return spaced;
    }

    /** The part of speech of a word type id, or "" for an unknown one. */
    public String typeName(long wordTypeId) {
        // The bounds check keeps out 0, negative ids and ids of 14 or more, which would index past
        // TYPE_NAMES. For example, 5 gives "Verb" and 14 gives "".
        return wordTypeId > 0 && wordTypeId < TYPE_NAMES.length ? TYPE_NAMES[(int) wordTypeId] : "";
    }

    @Override
    public int getItemCount() {
        return ayahs.size();
    }

    @Override
    public VerseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VerseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_verse, parent, false));
    }

    @Override
    public void onBindViewHolder(VerseViewHolder holder, int position) {
        AyahData ayah = ayahs.get(position);
        holder.verseIdView.setText(String.valueOf(ayah.verseId));
        holder.arabicView.setTypeface(arabicTypeface);
        holder.arabicView.setTextSize(TypedValue.COMPLEX_UNIT_SP, arabicTextSize);
        holder.arabicView.setText(ayah.arabic);
        holder.translationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, transTextSize);
        holder.translationView.setText(ayah.translation);
        // Holders are recycled, so the chips of the ayah bound before must be cleared, or words
        // would pile up across rows.
        holder.wordsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (WordData word : ayah.words) {
            // The chip is inflated against the parent for its layout params but not attached, so
            // the addView below adds each chip exactly once.
            View chip = inflater.inflate(R.layout.item_word, holder.wordsLayout, false);
            TextView arabicWord = chip.findViewById(R.id.word_arabic_textView);
            TextView meaning = chip.findViewById(R.id.word_trans_textView);
            arabicWord.setTypeface(arabicTypeface);
            arabicWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, arabicTextSize);
            arabicWord.setText(formatText(word.arabic));
            meaning.setTextSize(TypedValue.COMPLEX_UNIT_SP, transTextSize);
            meaning.setText(word.translation);
            chip.setOnClickListener(new ClickHandler(6, this, word));
            holder.wordsLayout.addView(chip);
        }
        // The lambda captures this position's ayah, so each rebind replaces the listener with one
        // for the new ayah.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TafsirActivity.class);
            intent.putExtra("surah_id", surah);
            intent.putExtra("verse_id", ayah.verseId);
            context.startActivity(intent);
        });
    }
}
