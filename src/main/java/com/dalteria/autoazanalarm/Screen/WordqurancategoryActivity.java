/*
 * Opens the word-by-word surah list. On a fresh start, onCreate compares the database version
 * stored in the wordQuranDb preferences with DB_VERSION. If they differ, it hands off to
 * BackgroundTask, which installs the database before the list appears. If they match, it puts
 * SurahListFragment into main_container at once. The three preference files are opened in onCreate
 * so that later readers can reach them through this activity. Up and back both finish the screen
 * with a fade.
 */
package com.dalteria.autoazanalarm.Screen;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalteria.autoazanalarm.R;

import java.util.Locale;
import java.util.Objects;

import app.player.SurahListFragment;
import tasks.BackgroundTask;

/**
 * The word-by-word Quran: the surah list, titled by the "catName" extra. Its database is installed
 * on first use and again whenever the shipped version is newer, before the list shows.
 */
public class WordqurancategoryActivity extends AppCompatActivity {
    /** The version of the shipped word-by-word database. */
    public static final int DB_VERSION = 8;

    /** Holds "dbVersion", the version of the installed database. */
    public SharedPreferences dbPrefs;
    /** Holds "firstRun", true until the database has been installed once. */
    public SharedPreferences firstRunPrefs;
    /** The app's default preferences, where the readers look up "lang". */
    public SharedPreferences defaultPrefs;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wordqurancategory);
        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if setSupportActionBar left no action bar to title.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getIntent().getStringExtra("catName"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbPrefs = getSharedPreferences("wordQuranDb", MODE_PRIVATE);
        firstRunPrefs = getSharedPreferences("wordQuranFirstRun", MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // After a recreation the framework brings the list back by itself.
        if (savedInstanceState == null) {
            // A missing key reads as 0, so a first run also differs from DB_VERSION; a stored 7
            // against 8 reinstalls.
            if (dbPrefs.getInt("dbVersion", 0) != DB_VERSION) {
                // Installs the database, then shows the list.
                new BackgroundTask(this).execute();
            } else {
                getFragmentManager().beginTransaction().replace(R.id.main_container, new SurahListFragment()).commit();
            }
        }
    }

    /** Shows this screen's texts in Bengali. */
    public void setBengaliLocale() {
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(new Locale("bn"));
        // Updates this activity's Resources in place, so only strings looked up after this call
        // come out in Bengali.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed through onBackPressed, so both end the screen with the same fade.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Must follow finish() to replace the default exit animation with the fade pair.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
