/*
 * Drives a full app start inside the test runner and saves the screen at each step. launch calls
 * boot first, then start with the launch intent, then follow to wait for the activity that the
 * splash starts. tap and save then walk through the bottom navigation and the drawer. The main
 * looper's clock moves only when these helpers idle it, so each step idles before it saves.
 * AppStartTest also uses start and follow.
 */
package com.dalteria.autoazanalarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a phone's launcher does: the host does its part of a process start (the
 * manifest's content providers, the device's ANDROID_ID), then the activity that the manifest marks
 * MAIN/LAUNCHER (the splash) is created from the launch intent; the host then lets time pass and
 * creates each activity that the app itself starts, as Android would. What the screen shows is
 * saved as PNG files in target/screenshots/: the splash, the prayer page, the calendar, learn and
 * Quran pages reached through the bottom navigation, and the open drawer.
 * Not a test (surefire's default includes skip it): run `mvn -q test -Dtest=AppLauncher`, or
 * `stubs/server/run mvn -q -B test -Dtest=AppLauncher` with the stand-in of the app's servers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    /**
     * The output folder can be moved with the screenshot.dir system property.
     */
    static final File DIR = new File(System.getProperty("screenshot.dir", "target/screenshots"));

    /** The device's ANDROID_ID: 64 random bits as 16 hex digits, as a phone gives every app. */
    static final String ANDROID_ID = "5c3e9a7f12d4b806";

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        boot();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        // The folder is made before the first save, since FileOutputStream cannot create a file
        // whose parent folder is missing.
        DIR.mkdirs();
        save(splash, "1-splash.png");

        // Allows up to 30 seconds of clock time for the splash to start its next activity.
        Activity main = follow(splash, 30);
        System.out.println("landed on " + main.getClass().getName());
        save(main, "2-prayer.png");
        tap(main, R.id.calendar, "3-calendar.png");
        tap(main, R.id.learn, "4-learn.png");
        tap(main, R.id.quran, "5-quran.png");
        // The drawer opens with a swipe in from the end edge, as on a phone.
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // Passing false opens the drawer without animation, so one idle is enough before the
        // picture.
        drawer.openDrawer(GravityCompat.END, false);
        idle();
        save(main, "6-drawer.png");
    }

    /**
     * The host's part of a process start, as on a phone: creates each content provider that the
     * manifest declares (Robolectric creates none; Picasso's provider gives Picasso its context),
     * and gives the device its ANDROID_ID in the secure settings.
     */
    @SuppressWarnings("unchecked")
    static void boot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // getPackageInfo leaves providers null when the manifest declares none, hence the empty
        // array.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // Each provider is created under its declared authority, so content URIs with that
            // authority resolve to it.
            Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    /** Creates, starts and shows the activity that an intent names, as the system does. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // visible() attaches the window, which gives the decor view its size; save needs a
        // non-zero width and height to make a bitmap.
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** Runs each service that the app has asked to start, as the system does. */
    static void runServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Drains the queue one started service at a time, so a service started by another service
        // is run in the same loop.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // Creates the service, then delivers one start command with flags 0 and start id 1.
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }
    }

    /**
     * Lets up to the given seconds pass, a second at a time, while the app's background work
     * finishes, runs the services that it starts, and opens the first activity that it starts;
     * returns that activity.
     */
    static Activity follow(Activity from, int seconds) throws Exception {
        // Runs ten passes per second. Each pass really sleeps 100 ms so background threads can
        // progress, and every tenth pass moves the looper clock by one second. A limit of 30
        // seconds gives 300 passes and 30 seconds of clock time.
        for (int i = 0; i < seconds * 10; i++) {
            runServices();
            Thread.sleep(100);
            if (i % 10 == 0) {
                // The other passes only run tasks that are already due, without moving the clock.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                Activity activity = start(next);
                // Lets the new activity's posted work run before the activity is returned.
                idle();
                return activity;
            }
        }
        throw new IllegalStateException(from.getClass().getSimpleName() + " started no activity in " + seconds + " s");
    }

    /**
     * The click runs the view's listener directly; half a second of clock time then lets posted
     * work finish before the picture is saved.
     */
    static void tap(Activity a, int id, String png) throws IOException {
        a.findViewById(id).performClick();
        idle();
        save(a, png);
    }

    static void idle() {
        // Runs due tasks and moves the main looper clock by half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Software rendering of the window (View.draw on a Bitmap's Canvas), saved as PNG. */
    static void save(Activity a, String name) throws IOException {
        View v = a.getWindow().getDecorView();
        // With the configured 360 by 640 dp at xhdpi, two pixels per dp, the bitmap is about 720
        // by 1280 pixels.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File f = new File(DIR, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value of 100 has no effect; compress returns false
            // when encoding fails.
            if (!b.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("compress failed");
            }
        }
        System.out.println("saved " + f + " (" + b.getWidth() + "x" + b.getHeight() + ")");
    }

    /** Also runnable without surefire: java -cp <test class path> com.dalteria.autoazanalarm.AppLauncher */
    public static void main(String[] args) {
        // Exits with 0 when every test passed, and with 1 otherwise.
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }
}
