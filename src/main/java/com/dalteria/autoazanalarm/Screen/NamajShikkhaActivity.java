/*
 * Acts as a menu screen of four cards, each opening a detail screen for one topic. onCreate sets
 * the toolbar title from the "catName" extra, binds the cards and routes their clicks to onClick.
 * onClick picks the target activity by card id and passes a localized title in that screen's own
 * "catName" extra, which a target such as KajaNamajActivity shows in its toolbar. Back and the
 * toolbar's up arrow both go through onBackPressed, which shows an interstitial and finishes with
 * a fade.
 */
package com.dalteria.autoazanalarm.Screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.dalteria.autoazanalarm.R;

import ads2.AdManager;

public class NamajShikkhaActivity extends AppCompatActivity implements View.OnClickListener {
    public String catName;
    public CardView sitroSohoNamajCard,kajaNamajCard,namajAdayerNiyomCard,nofolNamajCard;
    public Intent intent;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namaj_shikkha);

        // The caller supplies this screen's title through the "catName" extra.
        catName=getIntent().getStringExtra("catName");
        Toolbar toolbar=findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(catName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sitroSohoNamajCard=findViewById(R.id.btnSitroSohoNamj);
        kajaNamajCard=findViewById(R.id.btnKajaNamaj);
        namajAdayerNiyomCard=findViewById(R.id.btnNamajAdayerNiyom);
        nofolNamajCard=findViewById(R.id.btnNofolNamaj);

        sitroSohoNamajCard.setOnClickListener(this);
        kajaNamajCard.setOnClickListener(this);
        namajAdayerNiyomCard.setOnClickListener(this);
        nofolNamajCard.setOnClickListener(this);
        // Loading happens on creation so that onBackPressed can later ask AdManager to show an
        // interstitial.
        AdManager.loadInterstitialAdWithCount(this);
        AdManager.showAdmobNativeAd(this);
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // Home and rateUs are checked separately, and every item also reaches the superclass
        // handler.
        if (id==android.R.id.home){
            onBackPressed();
        }
        if (id==R.id.rateUs){
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }
    //App Back Button Set
    @Override
    public final void onBackPressed() {
        AdManager.showInterstitialAd(this);
        finish();
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    @Override
    public void onClick(View view) {
        // Each branch builds a fresh Intent into the shared field, adds the target's title as
        // "catName", starts it and applies the same fade; ids outside the four cards do nothing.
        if (view.getId()==R.id.btnSitroSohoNamj){
            intent = new Intent(this,SitroSohoNamajShikkhaActivity.class);
            intent.putExtra("catName",getString(R.string.sitro_soho_namaj_shikkha));
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        }
        else if (view.getId()==R.id.btnKajaNamaj){
            intent = new Intent(this,KajaNamajActivity.class);
            intent.putExtra("catName",getString(R.string.kaja_namaj));
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        }
        else if (view.getId()==R.id.btnNamajAdayerNiyom){
            intent = new Intent(this,NamajAdayerNiyomActivity.class);
            intent.putExtra("catName",getString(R.string.namaj_adayer_niyom));
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        }
        else if (view.getId()==R.id.btnNofolNamaj){
            intent = new Intent(this,NofolNamajActivity.class);
            intent.putExtra("catName",getString(R.string.nofol_namaj));
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        }
    }
}
