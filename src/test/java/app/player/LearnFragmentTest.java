/*
 * Checks that the zakat card of LearnFragment starts ZakatActivity with the zakat title in the
 * catName extra. Before each test, every listed ad switch key is set to "0" through p_2, and
 * ad_load_after_click is set to "3".
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.ZakatActivity;

import androidx.emoji2.text.p_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LearnFragmentTest {

    /** The ad switches as the app's first settings fetch leaves them: every ad off. */
    @Before
    public void adsOff() {
        p_2 settings = new p_2(RuntimeEnvironment.getApplication(), 9, 0);
        for (String key : new String[]{"show_banner_ads", "show_facebook_banner", "show_custom_banner",
                "show_inter_ads", "show_facebook_inter", "show_admob_native_ad", "show_custom_native_ad",
                "show_slider_ad_tx", "show_slider_ad_img"}) {
            settings.g(key, "0");
        }
        settings.g("ad_load_after_click", "3");
    }

    /** The zakat card opens the zakat text screen titled by its catName. */
    @Test
    public void theZakatCardOpensTheZakatScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LearnFragment learn = new LearnFragment();
        // commitNow adds the fragment at once, so its view is created and rootView is set before
        // the click below; a plain commit would leave the transaction pending.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, learn).commitNow();

        learn.rootView.findViewById(R.id.btnZakat).performClick();

        // getNextStartedActivity returns the intent that the click started, or null if none was
        // started.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ZakatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(host.getString(R.string.zakat), next.getStringExtra("catName"));
    }
}
