/*
 * Computes a day's prayer times with PrayerTimes from the PrayerSettings singleton and checks them
 * against expected clock times. Each test first resets the fields it depends on through dhaka(). A
 * test that sets any other field puts it back in a finally block, since all tests share the
 * singleton. Times come back as "HH:mm" strings, in 24-hour or 12-hour form according to
 * timeFormat.
 */
package app.prayer;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {

    /** Dhaka, Karachi method, Hanafi Asr, standard time, 24-hour clock. */
    private static PrayerSettings dhaka() {
        // Changes the shared singleton in place and returns it, so every caller gets the same
        // object.
        PrayerSettings settings = PrayerSettings.getInstance();
        settings.latitude = "23.8103";
        settings.longitude = "90.4125";
        settings.timeZone = "6";
        settings.calculationMethod = "UnivOfIslamicScincesKarachi";
        settings.juristicMethod = "hanafi";
        settings.timeType = "standard";
        settings.timeFormat = "24";
        return settings;
    }

    /** Dhaka, 15 June 2024. */
    @Test
    public void computesTheFivePrayersOfADayInDhaka() {
        PrayerSettings settings = dhaka();
        Calendar day = Calendar.getInstance();
        // Only year, month and day are set; the time of day stays at the current time.
        day.set(2024, Calendar.JUNE, 15);

        PrayerTimes times = new PrayerTimes(day, settings);

        assertEquals("03:45", times.getFajrStartTime());
        assertEquals("12:02", times.getDhuhrStartTime());
        assertEquals("16:41", times.getAsrStartTime());
        assertEquals("18:50", times.getIftarTime());
        assertEquals("20:18", times.getIshaStartTime());
    }

    /**
     * Dhaka, 16 December 2024: the sun's ecliptic longitude is between 180 and 270 degrees, where
     * right ascension must be moved by 180. Solar noon there is about 11:54 and sunset about 17:13,
     * so Dhuhr and Maghrib start a few minutes after them, not twelve hours later.
     */
    @Test
    public void placesNoonAndSunsetRightWhileTheSunIsInTheThirdQuadrant() {
        PrayerSettings settings = dhaka();
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.DECEMBER, 16);

        PrayerTimes times = new PrayerTimes(day, settings);

        // noonHours is solar noon in decimal hours; 11.9 with a 0.05 margin allows 11:51 to 11:57.
        assertEquals(11.9, times.noonHours, 0.05);
        assertEquals("11:57", times.getDhuhrStartTime());
        assertEquals("17:18", times.getIftarTime());
    }

    /** A manual Maghrib time (18:20) is shown, whatever the unused alternate value holds. */
    @Test
    public void showsTheManualMaghribTime() {
        PrayerSettings settings = dhaka();
        // 1100 minutes after midnight is 18:20, since 18 × 60 + 20 = 1100.
        settings.maghribManual = "1100";
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JUNE, 15);
        try {
            assertEquals("18:20", new PrayerTimes(day, settings).getMaghribStartTime());
        } finally {
            settings.maghribManual = "0";
        }
    }

    /**
     * London, 10 June 2024, North American method, summer time, 12-hour clock: Isha falls after
     * midnight (00:26), which leaves the day's other times where they are.
     */
    @Test
    public void anIshaAfterMidnightLeavesTheOtherTimesInPlace() {
        PrayerSettings settings = dhaka();
        settings.latitude = "51.5074";
        settings.longitude = "-0.1278";
        // One hour ahead of UTC, London's summer offset.
        settings.timeZone = "1";
        settings.calculationMethod = "IslamicSocietyOfNorthAmerica";
        settings.timeFormat = "12";
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JUNE, 10);

        PrayerTimes times = new PrayerTimes(day, settings);

        assertEquals("01:39", times.getFajrStartTime());
        assertEquals("01:03", times.getDhuhrStartTime());
        assertEquals("09:20", times.getIftarTime());
        // In 12-hour form, 00:26 shows as 12:26 and 13:03 as 01:03.
        assertEquals("12:26", times.getIshaStartTime());
    }
}
