/*
 * Hosts a single TafsirFragment in main_container and passes it this activity's intent extras as
 * its arguments. The fragment is only added on a first creation, so a recreated activity keeps the
 * one the framework fragment manager restores.
 */
package com.dalteria.autoazanalarm.Screen;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.dalteria.autoazanalarm.R;

import app.player.TafsirFragment;

public class TafsirActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tafsir);
        setSupportActionBar(findViewById(R.id.myToolbar));
        boolean isFreshStart = true;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        // A non-null saved state means the activity is being recreated and the framework restores
        // the earlier fragment. Running the replace again would throw away that restored fragment
        // and its state.
        if (bundle != null) {
            isFreshStart = false;
        }
        if (isFreshStart) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            Fragment tafsirFragment = new TafsirFragment();
            // When the intent carries no extras, getExtras() returns null and the fragment
            // receives null arguments.
            tafsirFragment.setArguments(extras);
            transaction.replace(R.id.main_container, tafsirFragment).commit();
        }
    }

    /** The Up arrow goes back to the verses that opened this screen. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
