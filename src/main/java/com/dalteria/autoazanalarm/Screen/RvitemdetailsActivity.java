/*
 * Shows one list entry passed in through the intent (number, name, Arabic text and details), with
 * share and copy buttons. When the Arabic field is the literal "none", the name fills the upper
 * text view in the other bundled font and the title becomes the entry number. Otherwise the Arabic
 * HTML is shown in the al_quran font and the title is the name. Back and Up show an interstitial
 * ad before finishing.
 */
package com.dalteria.autoazanalarm.Screen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalteria.autoazanalarm.R;

import java.util.Objects;

import ads2.AdManager;

import app.player.MultiActionClickListener;

public class RvitemdetailsActivity extends AppCompatActivity {

    public Button btnShare, btnCopy;
    public TextView tvArabic, tvDua;
    public Typeface tf;
    public String rvItemNo, rvItemName, rvItemArb, rvItemDes;
    public String extraText;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rvitemdetails);

        rvItemNo = getIntent().getStringExtra("itemNumber");
        rvItemName = getIntent().getStringExtra("itemName");
        rvItemArb = getIntent().getStringExtra("itemArb");
        rvItemDes = getIntent().getStringExtra("itemDetails");

        Toolbar toolbar = this.findViewById(R.id.myToolbar);
        this.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvArabic = findViewById(R.id.tvArabic);

        tvDua = findViewById(R.id.txtVwDuaDetails);

        // itemArb must be present, since a null extra throws here. Each branch only picks the
        // font; setTypeface after the if applies it.
        if(!rvItemArb.equals("none")) {
            tf = Typeface.createFromAsset(getAssets(), "al_quran.ttf");
            tvArabic.setText(Html.fromHtml(rvItemArb));
            Objects.requireNonNull(getSupportActionBar()).setTitle(rvItemName);
        }else {
            tf = Typeface.createFromAsset(getAssets(), "solaiman_lipi.ttf");
            Objects.requireNonNull(getSupportActionBar()).setTitle("হাদিস নং - " + rvItemNo);
            tvArabic.setText(rvItemName);
        }

        tvArabic.setTypeface(tf);
        // The details are parsed as HTML, so tags in the data render as formatting rather than as
        // text.
        tvDua.setText(Html.fromHtml(rvItemDes));

        btnShare = findViewById(R.id.btn_share);
        btnCopy = findViewById(R.id.btn_copy);


        // Share and copy go to listener classes built with this activity: share with code 2, copy
        // with code 6.
        btnShare.setOnClickListener(new ItemShareClickListener(this, 2));
        btnCopy.setOnClickListener(new MultiActionClickListener(6, this));

        //Load Banner Ad
        AdManager.showBannerAd(this);
        AdManager.loadInterstitialAdWithCount(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        final int item_id = item.getItemId();

        if(item_id == android.R.id.home){
            onBackPressed();
        }

        if(item_id == R.id.rateUs) {
            AdManager.rateApp(this);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows an interstitial, then finishes with a fade transition; Up reaches the same exit
     * through onOptionsItemSelected.
     */
    @Override
    public final void onBackPressed() {
        AdManager.showInterstitialAd(this);
        finish();
        RvitemdetailsActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
