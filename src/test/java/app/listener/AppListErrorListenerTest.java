/*
 * Checks the fallback of AppListErrorListener. A failed list fetch must fill the activity's app
 * list from bundled data, and a tap on the first promo image must open that app's link.
 */
package app.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dalteria.autoazanalarm.Screen.MainActivity;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.AdItem;

@RunWith(RobolectricTestRunner.class)
public class AppListErrorListenerTest {

    /** The exit dialog's promo apps come from the bundled app_ads.json when the list fetch fails. */
    @Test
    public void failedAppListShowsTheBundledPromoApps() {
        // Picasso's content provider is created by hand because the test runner creates none, so
        // Picasso has a context when the images load.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Built without setup, so onCreate never runs; the list and the four image views that the
        // listener uses are set by hand below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.appList = new ArrayList<>();
        activity.adImage1 = new ImageView(activity);
        activity.adImage2 = new ImageView(activity);
        activity.adImage3 = new ImageView(activity);
        activity.adImage4 = new ImageView(activity);

        new AppListErrorListener(activity).onErrorResponse(new VolleyError("offline"));

        assertFalse(activity.appList.isEmpty());
        activity.adImage1.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(((AdItem) activity.randomApps.get(0)).link, opened.getDataString());
    }
}
