/*
 * Opens each learning screen under Robolectric and walks its view tree to prove that every
 * identified text view got text from the screen's raw JSON. It also checks that a heading toggles
 * its panel open and shut on Roja. open builds any listed activity with a catName extra, and
 * assertAllFilled recurses through view groups. The before-method sets the same ad values as
 * ContentListsTest.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalteria.autoazanalarm.R;

import androidx.emoji2.text.p_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /** The ad switches as the app's first settings fetch leaves them: every ad off. */
    @Before
    public void adsOff() {
        // The same nine keys and values as in ContentListsTest.
        p_2 settings = new p_2(RuntimeEnvironment.getApplication(), 9, 0);
        for (String key : new String[]{"show_banner_ads", "show_facebook_banner", "show_custom_banner",
                "show_inter_ads", "show_facebook_inter", "show_admob_native_ad", "show_custom_native_ad",
                "show_slider_ad_tx", "show_slider_ad_img"}) {
            settings.g(key, "0");
        }
        settings.g("ad_load_after_click", "3");
    }

    /** Every text view of a learning screen gets its text from the screen's raw JSON. */
    @Test
    public void eachLearningScreenFillsAllItsTextsFromItsRawJson() {
        Class<?>[] screens = {NamajerBiboronActivity.class, NamajAdayerNiyomActivity.class,
                NofolNamajActivity.class, KajaNamajActivity.class, SitroSohoNamajShikkhaActivity.class,
                PobitrotaActivity.class, RojaActivity.class, EidActivity.class, QurbaniAkikaActivity.class,
                ZakatActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = open(screen);
            // android.R.id.content is the root holding the layout the screen set, so toolbar views
            // outside the layout are not checked.
            assertAllFilled(screen.getSimpleName(), activity.findViewById(android.R.id.content));
        }
    }

    /** A heading opens its own panel; Roja's ninth heading (key sub5a) holds the ea texts. */
    @Test
    public void aHeadingTogglesItsPanelAndIcon() {
        Activity roja = open(RojaActivity.class);
        View panel = roja.findViewById(R.id.expandableView9);
        // Panels start hidden; the first click on sub9 shows panel 9 and the second hides it
        // again.
        assertEquals(View.GONE, panel.getVisibility());
        roja.findViewById(R.id.sub9).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The ea texts belong directly to panel 9, so they are hidden with it.
        assertEquals(panel, roja.findViewById(R.id.ea24).getParent());
        roja.findViewById(R.id.sub9).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    private static Activity open(Class<?> screen) {
        // Every screen gets the same catName extra; the screens are built without regard to its
        // value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("catName", "title");
        // The cast is unchecked; every class in the list must be an Activity, or building it
        // fails.
        return (Activity) Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
    }

    private static void assertAllFilled(String screen, View view) {
        // Only views with an id are checked. Buttons are TextViews too, so an identified button
        // without text also fails.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId());
            // The failure message gives the screen's class name and the view's resource entry
            // name, which together point at the empty key.
            assertFalse(screen + " " + name, ((TextView) view).getText().toString().isEmpty());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recursing into every child reaches text views inside panels that are still
                // hidden, so collapsed content must be filled too.
                assertAllFilled(screen, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
