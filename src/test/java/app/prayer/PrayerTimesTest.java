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
        day.set(2024, Calendar.JUNE, 15);

        PrayerTimes times = new PrayerTimes(day, settings);

        assertEquals("03:45", times.getFajrPrayerTime());
        assertEquals("12:02", times.getSunriseTime());
        assertEquals("16:41", times.getAsrTime());
        assertEquals("18:50", times.getAsrPrayerTime());
        assertEquals("20:18", times.getIshaTime());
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

        assertEquals(11.9, times.noonHours, 0.05);
        assertEquals("11:57", times.getSunriseTime());
        assertEquals("17:18", times.getAsrPrayerTime());
    }
}
