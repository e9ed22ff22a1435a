/*
 * Reads the city asset database through CityDatabaseHelper in the order the helper is used:
 * createDatabase, then a readable database, then openDatabase. It then checks the distinct country
 * keys and the first Bangladesh row.
 */
package app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityDatabaseHelperTest {

    /** The settings' country list and the cities of a country, read as SettingActivity reads them. */
    @Test
    public void readsCountriesAndTheirCitiesFromTheAssetDatabase() throws Exception {
        CityDatabaseHelper helper = new CityDatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDatabase();
        SQLiteDatabase db = helper.getReadableDatabase();
        helper.openDatabase();

        // The country name sits in the _id column, so a distinct query on that column lists each
        // country once.
        Cursor countries = db.query(true, "sally", new String[] {"_id"}, null, null, null, null, null, null);
        assertTrue(countries.getCount() >= 3);
        Cursor cities = db.rawQuery("SELECT city,latitude,longitude,timezone FROM sally WHERE _id=?", new String[] {"Bangladesh"});
        cities.moveToFirst();
        assertEquals("Dhaka", cities.getString(0));
        // Coordinates are stored scaled by 10000, so a stored 238103 gives 23.8103.
        assertEquals(23.8103, Double.valueOf(cities.getString(1)) / 10000.0, 1e-9);
        assertEquals(90.4125, Double.valueOf(cities.getString(2)) / 10000.0, 1e-9);
        countries.close();
        cities.close();
        helper.close();
    }
}
