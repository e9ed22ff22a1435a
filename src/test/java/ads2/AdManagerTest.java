/*
 * Robolectric tests that drive AdManager's static entry points on a fresh Activity and check the
 * resulting views, started intents and logs. Each test first sets the switch values it needs
 * through settings. Then it calls AdManager and idles the main looper so that posted callbacks
 * run. setUp resets the static w3_2 fields so a test does not inherit values left by another.
 * addViewer registers fake apps for link schemes so that intent resolution can be checked.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.emoji2.text.p_2;

import com.dalteria.autoazanalarm.R;
import com.google.android.gms.internal.measurement.w3_2;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * After a failed fetch, every key here must hold integer text; the first test parses each one.
     */
    private static final String[] SWITCHES = {"show_banner_ads", "show_facebook_banner",
            "show_custom_banner", "show_inter_ads", "show_facebook_inter", "show_admob_native_ad",
            "show_admob_native_ad_home", "show_admob_native_ad_quiz", "show_custom_native_ad",
            "show_slider_ad_tx", "show_slider_ad_img", "show_exit_custom_ad", "ad_load_after_click",
            "app_version"};

    private Activity activity;
    private p_2 settings;

    @Before
    public void setUp() {
        // The app's manifest provider hands Picasso its context; Robolectric does not start it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup() takes the activity through create, start and resume, so setContentView and
        // startActivity work on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        settings = new p_2(activity, 9, 0);
        // The interstitial test's assertions on w3_2.l count from this starting value of 1.
        w3_2.l = 1;
        w3_2.n = true;
    }

    /** Robolectric's device is online; the settings host does not resolve, so the fetch fails. */
    @Test
    public void failedSettingsFetchWritesDefaultsThatParseAsNumbers() throws InterruptedException {
        AdManager.initAds(activity);
        // This polls at most 500 times 20 ms, about 10 seconds, stopping once ad_load_after_click
        // is non-empty. Each pass idles the main looper so callbacks posted there run. On timeout
        // the loop just ends, and the checks below fail.
        for (int i = 0; i < 500 && settings.c("ad_load_after_click").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (String key : SWITCHES) {
            // Integer.parseInt throws on empty or non-numeric text, failing the test. The parsed
            // number itself is unused.
            Integer.parseInt(settings.c(key));
        }
        assertEquals("3", settings.c("ad_load_after_click"));
        assertFalse(AdManager.isExitAdEnabled(activity));
        // The consent failure must also have been logged under the "ads" tag.
        assertTrue(ShadowLog.getLogsForTag("ads").stream().anyMatch(l -> l.msg.startsWith("consent update failed")));
    }

    @Test
    public void bannerFallsBackToTheHouseBannerThatOpensItsLink() {
        // With checking on, startActivity throws ActivityNotFoundException when nothing resolves
        // the intent, so the https viewer below is what lets the link open.
        shadowOf(activity.getApplication()).checkActivities(true);
        addViewer("org.example.browser", "https");
        activity.setContentView(R.layout.ad_banner);
        settings.g("show_banner_ads", "0");
        settings.g("show_facebook_banner", "0");
        settings.g("show_custom_banner", "1");
        settings.g("show_custom_banner_image_url", "https://img.example/banner.png");
        settings.g("show_custom_banner_target_url", "https://offers.example/ramadan");

        AdManager.showBannerAd(activity);

        LinearLayout block = activity.findViewById(R.id.addLayout);
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        assertEquals(View.VISIBLE, block.getVisibility());
        assertEquals(1, container.getChildCount());
        // The container's only child is the house banner. getNextStartedActivity returns and
        // clears the intent its click started.
        container.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://offers.example/ramadan", opened.getDataString());

        // Without the store app, a store link opens in the browser.
        settings.g("show_custom_banner_target_url", "https://play.google.com/store/apps/details?id=com.example.quran");
        // Only the https viewer is installed, so no app handles the store's own scheme.
        AdManager.showBannerAd(activity);
        container.getChildAt(0).performClick();
        opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.quran", opened.getDataString());
        // A null package means the intent is not tied to the store app and any https viewer may
        // open it.
        assertEquals(null, opened.getPackage());
    }

    @Test
    public void nativePlacementSwitchedOffShowsTheHouseCardWithContactAndSlider() {
        // Both layouts go under one root, so the AdMob card and the house card can be found from
        // the activity at the same time.
        LinearLayout screen = new LinearLayout(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        inflater.inflate(R.layout.ad_native_card, screen);
        inflater.inflate(R.layout.ad_custom_native, screen);
        activity.setContentView(screen);
        settings.g("show_admob_native_ad", "0");
        settings.g("show_custom_native_ad", "1");
        settings.g("show_custom_ad_image_url", "https://img.example/card.png");
        settings.g("show_slider_ad_tx", "1");
        settings.g("show_slider_ad_img", "0");

        AdManager.showAdmobNativeAd(activity);

        // With the AdMob placement off and the house card on, the AdMob block hides, the house
        // card and its contact label show, and the notification view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.admobNativeViewLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.customAdCardView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvContactForAd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ad_notification_view).getVisibility());
    }

    /** A failed counted load starts the count again, so a later call loads again. */
    @Test
    public void countedInterstitialIsRequestedAgainAfterAFailedLoad() {
        settings.g("ad_load_after_click", "2");
        settings.g("show_inter_ads", "1");

        // With a count of 2, the second call reaches the count. Idling then lets the failure
        // callback run, after which w3_2.l reads 1, and one more call makes it 2.
        AdManager.loadInterstitialAdWithCount(activity);
        AdManager.loadInterstitialAdWithCount(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, w3_2.l);
        AdManager.loadInterstitialAdWithCount(activity);
        assertEquals(2, w3_2.l);
    }

    /** The Audience Network banner's load reports to the listener that adds it to the container. */
    @Test
    public void facebookBannerLoadReportsToItsListener() {
        activity.setContentView(R.layout.ad_banner);
        settings.g("show_banner_ads", "0");
        settings.g("show_facebook_banner", "1");

        AdManager.showBannerAd(activity);
        // Idling runs the Audience Network load callback. The "showAds" log proves its not-loaded
        // branch ran, while the banner block is still visible.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.addLayout).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("showAds").stream().anyMatch(l -> l.msg.startsWith("Facebook Banner is not loaded")));
    }

    /** With the store app, its market link; without it, the store's web page in the browser. */
    @Test
    public void rateAppOpensTheStorePageOfThisApp() {
        shadowOf(activity.getApplication()).checkActivities(true);
        addViewer("org.example.browser", "https");
        AdManager.rateApp(activity);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // This case must come second: addViewer only adds, so once the market viewer is installed
        // the web-page case cannot be reached again.
        addViewer("com.android.vending", "market");
        AdManager.rateApp(activity);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Installs an app whose activity views links of the given scheme. */
    private void addViewer(String packageName, String scheme) {
        ComponentName viewer = new ComponentName(packageName, packageName + ".Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // An implicit startActivity adds CATEGORY_DEFAULT to the intent, so a filter without it
        // would never match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }
}
