/*
 * Checks SettingCityItemClickListener with the default time zone set to Kolkata. The test finds
 * Kolkata among the search box's suggestions and clicks that row through a ListView that holds the
 * same adapter. It then reads the country, city, coordinates and zone that land in the
 * PrayerSettings singleton.
 */
package app.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.SettingActivity;

import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prayer.PrayerSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingCityItemClickListenerTest {

    /** Picking a city of the search stores its place and the device's time zone in decimal hours. */
    private final TimeZone deviceZone = TimeZone.getDefault();

    /**
     * The default zone is process wide, so after each test it goes back to the value saved when
     * the test object was made.
     */
    @After
    public void resetZone() {
        TimeZone.setDefault(deviceZone);
    }

    @Test
    public void pickedCityBecomesTheLocationWithTheTimeZoneInHours() {
        // Asia/Kolkata is UTC+5:30, which the listener must store as 5.5 hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        AutoCompleteTextView search = activity.findViewById(R.id.autocomplete_location);
        // Robolectric keeps the focused view apart from the window: the typed-in search box has it.
        shadowOf(activity).setCurrentFocus(search);
        ListAdapter cities = search.getAdapter();
        int kolkata = 0;
        // Linear search for the row whose text is Kolkata; that index is passed below as both
        // position and id.
        while (!cities.getItem(kolkata).toString().equals("Kolkata")) {
            kolkata++;
        }
        ListView list = new ListView(activity);
        list.setAdapter(cities);

        new SettingCityItemClickListener(activity).onItemClick(list, null, kolkata, kolkata);

        PrayerSettings settings = PrayerSettings.getInstance();
        assertEquals("India", settings.countryName);
        assertEquals("Kolkata", settings.cityName);
        assertEquals(22.5726, Double.parseDouble(settings.latitude), 1e-9);
        assertEquals(88.3639, Double.parseDouble(settings.longitude), 1e-9);
        assertEquals(5.5, Double.parseDouble(settings.timeZone), 1e-9);
    }
}
