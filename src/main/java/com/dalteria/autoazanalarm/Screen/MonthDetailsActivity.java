/*
 * Shows one drawable picked by resource name from the "img" extra, adds native and banner ads, and
 * closes with an interstitial and a fade on back.
 */
package com.dalteria.autoazanalarm.Screen;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalteria.autoazanalarm.R;

import ads2.AdManager;

public class MonthDetailsActivity extends AppCompatActivity {
    public ImageView imageView;
    public String imageName = "jan_time.png";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_details);

        imageView = findViewById(R.id.iv_1);
        imageName = getIntent().getStringExtra("img");

        // getIdentifier resolves a bare resource name of type drawable in this package and yields
        // 0 when nothing matches.
        int imageResource = getResources().getIdentifier(imageName, "drawable", getPackageName());
        imageView.setImageResource(imageResource);
        AdManager.showAdmobNativeAd(this);
        AdManager.showBannerAd(this);
    }
    @Override
    public final void onBackPressed() {
        AdManager.showInterstitialAd(this);
        finish();
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }
}
