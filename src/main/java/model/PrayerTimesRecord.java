/*
 * Holds one calendar day as display-ready strings and computes nothing; every field is final, so a
 * changed time means building a new record. All parameters are positional Strings, so only the
 * caller's argument order decides which time lands in which field.
 */
package model;

/**
 * One day of the 30-day calendar: the heading (day name, Hijri and Gregorian date) and the times
 * as they are shown. The constructor takes the times in the order the calendar task passes them;
 * its later copies of the Sehri end, Asr, Maghrib and Isha start repeat the earlier ones.
 */
public class PrayerTimesRecord {
    /**
     * prayerLabel is a word, not a time: the midday prayer's label that the calendar task picks
     * per day. Every other field after heading holds a formatted time.
     */
    public final String heading, fajrStart, fajrEnd, sunriseStart, sunriseEnd, ishraqStart, ishraqEnd,
            asrStart, asrEnd, maghribStart, maghribEnd, ishaStart, ishaEnd, sehriEnd, tahajjudStart,
            chashtStart, chashtEnd, zawalStart, zawalEnd, iftarTime, prayerLabel, zuhrStart, zuhrEnd;

    public PrayerTimesRecord(String heading, String fajrStart, String fajrEnd, String sunriseStart,
            String sunriseEnd, String ishraqStart, String ishraqEnd, String asrStart, String asrEnd,
            String maghribStart, String maghribEnd, String ishaStart, String ishaEnd, String sehriEnd,
            String tahajjudStart, String chashtStart, String chashtEnd, String zawalStart,
            String zawalEnd, String sehriEndAgain, String iftarTime, String prayerLabel,
            String zuhrStart, String zuhrEnd, String asrStartAgain, String maghribStartAgain,
            String ishaStartAgain) {
        // With 27 String parameters in one list, the compiler does not catch a shifted argument at
        // the call site, and the result shows as a time in the wrong field.
        this.heading = heading;
        this.fajrStart = fajrStart;
        this.fajrEnd = fajrEnd;
        this.sunriseStart = sunriseStart;
        this.sunriseEnd = sunriseEnd;
        this.ishraqStart = ishraqStart;
        this.ishraqEnd = ishraqEnd;
        this.asrStart = asrStart;
        this.asrEnd = asrEnd;
        this.maghribStart = maghribStart;
        this.maghribEnd = maghribEnd;
        this.ishaStart = ishaStart;
        this.ishaEnd = ishaEnd;
        this.sehriEnd = sehriEnd;
        this.tahajjudStart = tahajjudStart;
        this.chashtStart = chashtStart;
        this.chashtEnd = chashtEnd;
        this.zawalStart = zawalStart;
        this.zawalEnd = zawalEnd;
        this.iftarTime = iftarTime;
        this.prayerLabel = prayerLabel;
        this.zuhrStart = zuhrStart;
        this.zuhrEnd = zuhrEnd;
    }
}
