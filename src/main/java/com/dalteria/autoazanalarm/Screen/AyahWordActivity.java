/*
 * Shows a translated ayah screen. onCreate reads the "name_translate" extra into the toolbar
 * title, and on first creation only it hands the whole extras bundle to a new AyahWordFragment. It
 * also loads the "keepScreenOn" preference (default true) into a static flag. onResume applies
 * that flag to the window, and while it is set each user interaction re-adds FLAG_KEEP_SCREEN_ON
 * and restarts one delayed screenTimeoutTask on handler; onDestroy removes that pending task.
 */
package com.dalteria.autoazanalarm.Screen;

import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.activity.h_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalteria.autoazanalarm.R;

import ads2.AdManager;

import app.player.AyahWordFragment;

public class AyahWordActivity extends AppCompatActivity {
    /**
     * Static, so it outlives the activity instance and is overwritten by each onCreate.
     */
    public static String translateName; // Title shown in the toolbar
    /**
     * Static; loaded in onCreate, before onResume first reads it.
     */
    public static boolean keepScreenOn; // Flag to manage screen-on setting
    public final Handler handler = new Handler();
    public final h_2 screenTimeoutTask = new h_2(21,this); // Task run after 10 minutes without interaction








    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayah);

        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle arguments = getIntent().getExtras();
        // getExtras() is null when the launching intent has no extras, so callers must start this
        // screen with a bundle holding "name_translate".
        translateName = arguments.getString("name_translate");
        getSupportActionBar().setTitle(translateName);


        // On recreation the fragment manager restores the earlier fragment, so replacing it again
        // here would lose its restored state.
        if (savedInstanceState == null) {
            // Create the fragment
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            AyahWordFragment fragment = new AyahWordFragment();

            // Pass arguments to the fragment
            fragment.setArguments(arguments);

            // Replace the fragment container with the new fragment
            transaction.replace(R.id.main_container, fragment)
                    .commit();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Read here so the value is in place before onResume applies it to the window.
        keepScreenOn = prefs.getBoolean("keepScreenOn", true);


    }




    @Override
    public void onDestroy() {
        handler.removeCallbacks(screenTimeoutTask); // No timer outlives the screen
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // There is no early return, so super.onOptionsItemSelected still runs after the screen
        // finishes.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.rateUs) {
            AdManager.rateApp(AyahWordActivity.this);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Apply or remove FLAG_KEEP_SCREEN_ON based on user preference
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Enable FLAG_KEEP_SCREEN_ON when there's any interaction or touch
        if (keepScreenOn) {
            // Restart the 10 minute inactivity timer
            handler.removeCallbacks(screenTimeoutTask); // Remove previous timer
            // 10 * 60 * 1000 = 600000 ms; removing first keeps at most one pending task, timed
            // from the latest touch.
            handler.postDelayed(screenTimeoutTask, 10 * 60 * 1000); // 10 minutes

            // Keep the screen on
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
    }






}
