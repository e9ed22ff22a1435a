/*
 * Checks loadMonthlyPrayerTimes for a CalendarFragment attached without a view to a Robolectric
 * FragmentActivity. It expects 30 records, the first headed with today's day name, no ASCII digit
 * in any heading or Fajr start, and the Jumu'ah label on exactly the Friday rows.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.player.CalendarFragment;
import model.PrayerTimesRecord;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

    /** The 30-day calendar: a row per day from today, headed in Bengali digits, Jumu'ah on Fridays. */
    @Test
    public void calendarListsThirtyDaysFromTodayWithJumuahOnFridays() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        CalendarFragment fragment = new CalendarFragment();
        // commitNow attaches the fragment at once, so it is attached before BackgroundTask is
        // built around it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();

        ArrayList list = new BackgroundTask(fragment).loadMonthlyPrayerTimes();

        assertEquals(30, list.size());
        String today = CalendarFragment.dayName(fragment, Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        assertTrue(((PrayerTimesRecord) list.get(0)).heading.startsWith(today));
        for (Object item : list) {
            PrayerTimesRecord day = (PrayerTimesRecord) item;
            // (?s) lets the dot cross line breaks, so an ASCII digit anywhere fails; Bengali
            // digits fall outside [0-9] and pass.
            assertFalse(day.heading + day.fajrStart, (day.heading + day.fajrStart).matches("(?s).*[0-9].*"));
            assertEquals(day.heading.startsWith("শুক্রবার"), day.prayerLabel.equals("জুম'আ"));
        }
    }
}
