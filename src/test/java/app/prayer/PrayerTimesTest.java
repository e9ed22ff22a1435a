package app.prayer;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {

    /** Dhaka, 15 June 2024, Karachi method, Hanafi Asr, standard time, 24-hour clock. */
    @Test
    public void computesTheFivePrayersOfADayInDhaka() {
        PrayerSettings settings = PrayerSettings.getInstance();
        settings.latitude = "23.8103";
        settings.longitude = "90.4125";
        settings.timeZone = "6";
        settings.calculationMethod = "UnivOfIslamicScincesKarachi";
        settings.juristicMethod = "hanafi";
        settings.timeType = "standard";
        settings.timeFormat = "24";
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.JUNE, 15);

        PrayerTimes times = new PrayerTimes(day, settings);

        assertEquals("03:45", times.getFajrPrayerTime());
        assertEquals("12:02", times.getSunriseTime());
        assertEquals("16:41", times.getAsrTime());
        assertEquals("18:50", times.getAsrPrayerTime());
        assertEquals("20:18", times.getIshaTime());
    }
}
