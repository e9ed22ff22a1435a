/*
 * Taps the March tile on the permanent calendar screen and follows the intent it starts. Building
 * the month screen from that same intent checks that the extras it carries select the March table
 * image. AdManager's static defaults are set before the first screen is built.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dalteria.autoazanalarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads2.AdManager;
import androidx.emoji2.text.p_2;

@RunWith(RobolectricTestRunner.class)
public class SthayicalendarmonthActivityTest {

    /** The March tile of the permanent calendar opens the month screen showing March's table. */
    @Test
    public void aMonthTileOpensThatMonthsTable() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.defaultConfig = new p_2(app, 9, 0);
        AdManager.writeDefaultSettings();
        SthayicalendarmonthActivity months = Robolectric.buildActivity(SthayicalendarmonthActivity.class).setup().get();

        months.marchButton.performClick();

        // Robolectric does not launch the started activity, so the intent is read back and used to
        // build the month screen by hand.
        Intent opened = shadowOf(months).getNextStartedActivity();
        assertEquals(MonthDetailsActivity.class.getName(), opened.getComponent().getClassName());
        MonthDetailsActivity month = Robolectric.buildActivity(MonthDetailsActivity.class, opened).setup().get();
        // The shadow drawable records the resource it was created from, which identifies the image
        // without comparing bitmaps.
        assertEquals(R.drawable.march_time, shadowOf(month.imageView.getDrawable()).getCreatedFromResId());
    }
}
