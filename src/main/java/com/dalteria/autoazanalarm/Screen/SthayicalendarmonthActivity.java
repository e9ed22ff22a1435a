/*
 * Shows twelve month entries, and each one opens MonthDetailsActivity with a month-specific "img"
 * extra such as "jan_time". Interstitial ads from AdManager are wrapped around that navigation.
 * onCreate wires all twelve layouts to this activity as a single click listener. onResume requests
 * an interstitial load each time the screen returns to the foreground, ahead of the show calls in
 * onClick and onBackPressed. The toolbar Up arrow goes through onBackPressed, so it leaves with
 * the same ad call and fade animation as the Back key.
 */
package com.dalteria.autoazanalarm.Screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalteria.autoazanalarm.R;

import java.util.Objects;

import ads2.AdManager;

public class SthayicalendarmonthActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each field holds one month's clickable LinearLayout. All twelve are wired to this activity
     * in onCreate and are not read anywhere else in the class.
     */
    public LinearLayout janButton, febButton, marchButton, aprilButton, mayButton, juneButton, julyButton, augButton, septButton, octButton, novButton, decButton;
    /**
     * Holds the last Intent launched from onClick. Each branch overwrites it just before
     * startActivity, so it only reflects the most recent month tapped.
     */
    public Intent intent;

    @Override
    public final void onBackPressed() {
        // The interstitial is requested first, and then the screen closes.
        // overridePendingTransition must follow finish() directly to replace the default exit
        // animation with the fade pair.
        AdManager.showInterstitialAd(this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The twelve branches differ only in the id matched
        // and the "img" string sent; for example, btnMarch sends "march_time". An id that matches
        // no branch starts nothing.
        int id = view.getId();
        if (id == R.id.btnJan) {
            Intent monthIntent = new Intent(this, MonthDetailsActivity.class);
            this.intent = monthIntent;
            // The "img" extra carries the month key, here "jan_time". It is the only extra this
            // screen puts on the intent, so its key and value pattern must stay the same across
            // all twelve branches.
            monthIntent.putExtra("img", "jan_time");
            startActivity(this.intent);
            // The fade_in_sp/fade_out_sp pair must be set right after startActivity to take the
            // place of the default opening transition.
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (id == R.id.btnFeb) {
            Intent monthIntent = new Intent(this, MonthDetailsActivity.class);
            this.intent = monthIntent;
            monthIntent.putExtra("img", "feb_time");
            startActivity(this.intent);
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (id == R.id.btnMarch) {
            Intent monthIntent = new Intent(this, MonthDetailsActivity.class);
            this.intent = monthIntent;
            monthIntent.putExtra("img", "march_time");
            startActivity(this.intent);
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (id == R.id.btnApril) {
            Intent monthIntent = new Intent(this, MonthDetailsActivity.class);
            this.intent = monthIntent;
            monthIntent.putExtra("img", "april_time");
            startActivity(this.intent);
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (id == R.id.btnMay) {
            Intent monthIntent = new Intent(this, MonthDetailsActivity.class);
            this.intent = monthIntent;
            monthIntent.putExtra("img", "may_time");
            startActivity(this.intent);
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (id == R.id.btnJune) {
            Intent monthIntent = new Intent(this, MonthDetailsActivity.class);
            this.intent = monthIntent;
            monthIntent.putExtra("img", "june_time");
            startActivity(this.intent);
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (id == R.id.btnJuly) {
            Intent monthIntent = new Intent(this, MonthDetailsActivity.class);
            this.intent = monthIntent;
            monthIntent.putExtra("img", "july_time");
            startActivity(this.intent);
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (id == R.id.btnAug) {
            Intent monthIntent = new Intent(this, MonthDetailsActivity.class);
            this.intent = monthIntent;
            monthIntent.putExtra("img", "aug_time");
            startActivity(this.intent);
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (id == R.id.btnSept) {
            Intent monthIntent = new Intent(this, MonthDetailsActivity.class);
            this.intent = monthIntent;
            monthIntent.putExtra("img", "sept_time");
            startActivity(this.intent);
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (id == R.id.btnOct) {
            Intent monthIntent = new Intent(this, MonthDetailsActivity.class);
            this.intent = monthIntent;
            monthIntent.putExtra("img", "oct_time");
            startActivity(this.intent);
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (id == R.id.btnNov) {
            Intent monthIntent = new Intent(this, MonthDetailsActivity.class);
            this.intent = monthIntent;
            monthIntent.putExtra("img", "nov_time");
            startActivity(this.intent);
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (id == R.id.btnDec) {
            Intent monthIntent = new Intent(this, MonthDetailsActivity.class);
            this.intent = monthIntent;
            monthIntent.putExtra("img", "dec_time");
            startActivity(this.intent);
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        }
        // Runs after any click, whichever branch ran or none. Each month tap therefore calls
        // showInterstitialAd after the month screen has already been started.
        AdManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sthayicalendarmonth);
        setSupportActionBar(findViewById(R.id.myToolbar));
        // requireNonNull fails immediately if the toolbar did not become the action bar. The
        // second getSupportActionBar() call on the next line relies on this check having passed.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.tx_sthayi_prayer_time));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.janButton = findViewById(R.id.btnJan);
        this.febButton = findViewById(R.id.btnFeb);
        this.marchButton = findViewById(R.id.btnMarch);
        this.aprilButton = findViewById(R.id.btnApril);
        this.mayButton = findViewById(R.id.btnMay);
        this.juneButton = findViewById(R.id.btnJune);
        this.julyButton = findViewById(R.id.btnJuly);
        this.augButton = findViewById(R.id.btnAug);
        this.septButton = findViewById(R.id.btnSept);
        this.octButton = findViewById(R.id.btnOct);
        this.novButton = findViewById(R.id.btnNov);
        this.decButton = findViewById(R.id.btnDec);
        // All twelve layouts share this activity as their listener, so onClick must tell them
        // apart by view id.
        this.janButton.setOnClickListener(this);
        this.febButton.setOnClickListener(this);
        this.marchButton.setOnClickListener(this);
        this.aprilButton.setOnClickListener(this);
        this.mayButton.setOnClickListener(this);
        this.juneButton.setOnClickListener(this);
        this.julyButton.setOnClickListener(this);
        this.augButton.setOnClickListener(this);
        this.septButton.setOnClickListener(this);
        this.octButton.setOnClickListener(this);
        this.novButton.setOnClickListener(this);
        this.decButton.setOnClickListener(this);
        // The native ad is requested once per creation, unlike the interstitial, which onResume
        // requests again on every return.
        AdManager.showAdmobNativeAd(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu inflated from normal_layout_menu appear in the toolbar.
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The Up arrow reuses onBackPressed, so it gets the same interstitial, finish and fade.
        // The item still falls through to super afterwards.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        if (itemId == R.id.rateUs) {
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back from a month screen requests a new
        // interstitial before the next tap or Back press.
        AdManager.loadInterstitialAd(this);
    }
}
