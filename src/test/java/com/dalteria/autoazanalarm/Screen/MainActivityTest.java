/*
 * Drives the main screen offline under Robolectric. The before-method turns the network off, makes
 * AsyncTask work run at once, and clears the quiz database singleton. start builds the activity
 * and drains the main looper, so startup work such as the permission request, the update check and
 * the quiz refresh is done before any check. started drains earlier started intents, so each
 * drawer click's intent can be read alone.
 */
package com.dalteria.autoazanalarm.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Spinner;

import com.dalteria.autoazanalarm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.database.QuizDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A fresh application per test, which is why the shared preferences written in one test do not
     * reach another.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void offline() {
        // Offline: no network is reported, so nothing is fetched.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.setDefaultNetworkActive(false);
        network.setActiveNetworkInfo(null);
        // The quiz refresh runs its background part at once, so it is done when the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The singleton is cleared, so each test's helper is created against this test's
        // application rather than one left over from an earlier test.
        QuizDatabaseHelper.instance = null;
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted during setup, such as dialogs, requests and refreshes,
        // before the test inspects anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The bottom items move the pager in page order; back returns to the prayer page, then asks before leaving. */
    @Test
    public void bottomNavigationBackAndExitDialog() {
        MainActivity activity = start();
        // The learn item moves to page 2 and the quran item to page 3, and the title follows the
        // page.
        activity.bottomNavigation.setSelectedItemId(R.id.learn);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.str_namaz_learn), activity.titleText.getText().toString());
        activity.bottomNavigation.setSelectedItemId(R.id.quran);
        assertEquals(3, activity.viewPager.getCurrentItem());

        // The first back press returns to page 0 instead of leaving; a second back press on page 0
        // shows the rate-us dialog, and its exit button finishes the activity.
        activity.onBackPressed();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.prayer_time), activity.titleText.getText().toString());
        activity.onBackPressed();
        assertTrue(activity.rateUsDialog.isShowing());
        activity.rateUsDialog.findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    /** On start the app asks for notifications and for leaving battery optimisation. */
    @Test
    public void asksForNotificationsAndBatteryExemption() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        // Checks only the first permission of the last request made.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadow.getLastRequestedPermission().requestedPermissions[0]);
        ShadowActivity.IntentForResult battery = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.intent.getAction());
        // The battery request names this package through a package: URI and is started for result
        // with code 70.
        assertEquals("package:" + activity.getPackageName(), battery.intent.getDataString());
        assertEquals(70, battery.requestCode);
    }

    /** A stored app_version above the installed one shows the update prompt; once current, the drawer says so. */
    @Test
    public void updateCheckAgainstStoredVersion() {
        // The stored app_version 5 is above the installed version, so startup shows the update
        // dialog through errorDialog.
        app.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putString("app_version", "5").commit();
        MainActivity activity = start();
        assertTrue(activity.errorDialog.isShowing());
        // Confirming the update dialog opens the app_link string as an ACTION_VIEW intent.
        Intent store = started(activity, activity.errorDialog.findViewById(R.id.lyOky));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(activity.getString(R.string.app_link), store.getDataString());

        // Offline, the settings fall back to app_version 1, the installed version.
        activity.updateLayout.performClick();
        // The same check run from the drawer now finds no newer version and shows the success
        // dialog.
        assertTrue(activity.successDialog.isShowing());
    }

    /** Drawer entries open their screens. */
    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity activity = start();
        assertEquals(QiblacompassActivity.class.getName(), started(activity, activity.kiblaLayout).getComponent().getClassName());
        assertEquals(TasbheehistoryActivity.class.getName(), started(activity, activity.tasbihHistoryLayout).getComponent().getClassName());
        // Contact starts a chooser, so only its action is checked.
        assertEquals(Intent.ACTION_CHOOSER, started(activity, activity.contactLayout).getAction());
    }

    /** The quiz dialog lists the bundled categories; its start button opens the round, whose score raises the high score. */
    @Test
    public void quizDialogCategoriesAndHighScore() {
        MainActivity activity = start();
        activity.quizLayout.performClick();
        Spinner spinner = activity.categorySpinner;
        // The spinner holds three entries; position 1 is the second category.
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("নবী ও রাসূল", spinner.getAdapter().getItem(1).toString());
        spinner.setSelection(1);
        activity.quizDialog.findViewById(R.id.btnStartQuiz).performClick();
        ShadowActivity.IntentForResult round = shadowOf(activity).getNextStartedActivityForResult();
        // Startup also started the battery request for result with code 70, so earlier results are
        // skipped until the quiz round's request code 1 is found.
        while (round.requestCode != 1) {
            round = shadowOf(activity).getNextStartedActivityForResult();
        }
        // Selecting spinner position 1 sends category id 2, with Easy as the difficulty left in
        // place.
        assertEquals(2, round.intent.getIntExtra("extraCategoryID", 0));
        assertEquals("Easy", round.intent.getStringExtra("extraDifficulty"));

        // Returning a score of 4 to the activity stores it as keyHighscore in sharedPrefs and
        // shows it with the Bengali digit ৪.
        shadowOf(activity).receiveResult(round.intent, MainActivity.RESULT_OK, new Intent().putExtra("extraScore", 4));
        assertEquals(4, app.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).getInt("keyHighscore", 0));
        assertEquals("সর্বোচ্চ স্কোর: ৪", activity.highscoreText.getText().toString());
    }

    /** The screen started by the click, after dropping the ones started before it. */
    private static Intent started(MainActivity activity, android.view.View entry) {
        // Drains every intent started so far, such as the battery request from startup, so the
        // next intent read is the one from this click.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        entry.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
