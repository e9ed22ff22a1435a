/*
 * Drives the Fajr row of the prayer board in MainActivity, with no network reported before the
 * activity starts. A click opens a choice dialog, and picking its second item must write
 * "notification" to both the settings singleton and the prayer_settings shared preferences. It
 * must also set the row's icon and close the dialog.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import app.prayer.PrayerSettings;

@RunWith(RobolectricTestRunner.class)
public class AthanOptionListenerTest {

    @After
    public void defaults() {
        // Puts back the value that a fresh PrayerSettings holds, so the choice made here does not
        // stay in the shared singleton for later tests.
        PrayerSettings.getInstance().fajrAthan = new PrayerSettings().fajrAthan;
    }

    /** Picking "notification" for Fajr on the home board stores that mode and shows its icon. */
    @Test
    public void pickingNotificationForFajrStoresItAndSetsTheRowIcon() {
        Application app = RuntimeEnvironment.getApplication();
        // Offline: no network is reported, so nothing is fetched.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setDefaultNetworkActive(false);
        network.setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup, so the pager's first fragment exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        PrayerFragment board = (PrayerFragment) activity.pagerAdapter.getFragment(0);

        board.lyFajr.performClick();
        AlertDialog dialog = board.choiceDialog;
        // Item 1 is checked to be the notification label before it is clicked, so a change in the
        // list's order shows up here rather than only in the stored value.
        assertEquals(app.getString(R.string.notification), dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog).clickOnItem(1);

        assertEquals("notification", PrayerSettings.getInstance().fajrAthan);
        assertEquals("notification", app.getSharedPreferences("prayer_settings", Context.MODE_PRIVATE).getString("fajrAthan", null));
        assertEquals(R.drawable.athan_notifications, shadowOf(board.imgFajrNotify.getBackground()).getCreatedFromResId());
        assertEquals(false, dialog.isShowing());
    }
}
