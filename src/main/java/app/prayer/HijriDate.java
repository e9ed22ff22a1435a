/*
 * Converts a Gregorian instant into an ICU IslamicCalendar using the civil (tabular) rule, then
 * shifts it by the stored day adjustment. isRamadan and getHijriDate both read from that one
 * shifted calendar. getHijriDate needs the two-argument constructor, because context stays null
 * otherwise.
 */
package app.prayer;

import android.content.Context;
import android.icu.util.IslamicCalendar;

import com.dalteria.autoazanalarm.R;

import java.io.IOException;
import java.util.Calendar;

/**
 * The Hijri date of a Gregorian day, on the tabular (civil) Islamic calendar, moved by the
 * user's Hijri adjustment (PrayerSettings.tawil days).
 */
public class HijriDate {

    /**
     * ICU numbers Islamic months from 0, so Ramadan, the ninth month, is 8.
     */
    private static final int RAMADAN = 8;

    public final IslamicCalendar hijri;
    public Context context;

    public HijriDate(Calendar calendar) throws IOException {
        hijri = new IslamicCalendar();
        hijri.setCalculationType(IslamicCalendar.CalculationType.ISLAMIC_CIVIL);
        hijri.setTimeInMillis(calendar.getTimeInMillis());
        // tawil is trimmed and parsed with Integer.parseInt, so text that is not a whole number
        // throws NumberFormatException. Adding days rolls over into the next month or year as
        // needed.
        hijri.add(IslamicCalendar.DAY_OF_MONTH, Integer.parseInt(PrayerSettings.getInstance().tawil.trim()));
    }

    public HijriDate(Calendar calendar, Context context) throws IOException {
        this(calendar);
        this.context = context;
    }

    /** True in Ramadan, when the Umm al-Qura rule puts Isha two hours after sunset. */
    public boolean isRamadan() {
        return hijri.get(IslamicCalendar.MONTH) == RAMADAN;
    }

    /** The date as "day month year" with ASCII digits and the Bengali month name, e.g. "8 জিলহজ্জ 1445". */
    public String getHijriDate() {
        String[] months = context.getResources().getStringArray(R.array.hijri_months);
        // The names array is indexed by the 0-based MONTH, so it must hold twelve names starting
        // with Muharram.
        return hijri.get(IslamicCalendar.DAY_OF_MONTH) + " " + months[hijri.get(IslamicCalendar.MONTH)]
                + " " + hijri.get(IslamicCalendar.YEAR);
    }
}
