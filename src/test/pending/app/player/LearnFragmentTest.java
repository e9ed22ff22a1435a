package app.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.ZakatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnFragmentTest {

    /** The zakat card opens the zakat text screen titled by its catName. */
    @Test
    public void theZakatCardOpensTheZakatScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LearnFragment learn = new LearnFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, learn).commitNow();

        learn.rootView.findViewById(R.id.btnZakat).performClick();

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ZakatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(host.getString(R.string.zakat), next.getStringExtra("catName"));
    }
}
