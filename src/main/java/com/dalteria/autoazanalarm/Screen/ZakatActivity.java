/*
 * Builds a zakat page with four collapsible sections. onCreate binds the subject lines, their
 * plus/minus icons, the body texts and the four containers. It then fills the texts from the zakat
 * raw JSON array, using readRawJson and Html.fromHtml. Each subject line's tap goes through
 * onClick to toggleExpandable, which flips the matching container and icon together. A banner ad
 * and a counted interstitial load are requested through AdManager on creation, and an interstitial
 * is requested again on back.
 */
package com.dalteria.autoazanalarm.Screen;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalteria.autoazanalarm.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import ads2.AdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows four collapsible sections about zakat whose texts come from the zakat raw JSON. Tapping a
 * section's subject line shows or hides its body. The title is the "catName" extra.
 */
public class ZakatActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Used only as the toolbar title; getStringExtra gives null when the extra is missing.
     */
    public String catName;
    /**
     * sub1 to sub4 head sections 1 to 4; the a texts belong to section 1, b to 2, c to 3 and d to
     * 4, each named like its JSON key.
     */
    public TextView sub1Text, sub2Text, sub3Text, sub4Text, a1Text, a2Text, b1Text, b2Text, b3Text, c1Text, c2Text, d1Text, d2Text;
    /**
     * One icon per subject line, in the same order; each toggle sets it to ic_add when collapsed
     * and ic_remove when expanded.
     */
    public ImageView sub1Image, sub2Image, sub3Image, sub4Image;
    /**
     * Each container is shown or hidden by the subject line with the same number; its starting
     * visibility comes from the layout.
     */
    public LinearLayout expandableView1, expandableView2, expandableView3, expandableView4;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zakat);

        catName = getIntent().getStringExtra("catName");
        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(catName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // All lookups must come before the fill below: a null view there throws
        // NullPointerException, which the JSON catch does not handle.
        sub1Text = findViewById(R.id.sub1);
        sub2Text = findViewById(R.id.sub2);
        sub3Text = findViewById(R.id.sub3);
        sub4Text = findViewById(R.id.sub4);

        sub1Image = findViewById(R.id.img1);
        sub2Image = findViewById(R.id.img2);
        sub3Image = findViewById(R.id.img3);
        sub4Image = findViewById(R.id.img4);

        a1Text = findViewById(R.id.a1);
        a2Text = findViewById(R.id.a2);
        b1Text = findViewById(R.id.b1);
        b2Text = findViewById(R.id.b2);
        b3Text = findViewById(R.id.b3);
        c1Text = findViewById(R.id.c1);
        c2Text = findViewById(R.id.c2);
        d1Text = findViewById(R.id.d1);
        d2Text = findViewById(R.id.d2);

        expandableView1 = findViewById(R.id.expandableView1);
        expandableView2 = findViewById(R.id.expandableView2);
        expandableView3 = findViewById(R.id.expandableView3);
        expandableView4 = findViewById(R.id.expandableView4);

        try {
            // The whole file arrives as one string, and its top level must be an array; otherwise
            // JSONException skips every fill.
            JSONArray jsonArray = new JSONArray(readRawJson());
            // Like its sibling screens, every element writes to the same views, so the last one
            // stays on screen. A missing key stops the fill there and is only logged.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.getJSONObject(i);
                // Renders markup such as <b> and <br> held in the raw strings; the one-argument
                // form is the legacy mode.
                sub1Text.setText(Html.fromHtml(itemObject.getString("sub1")));
                a1Text.setText(Html.fromHtml(itemObject.getString("a1")));
                a2Text.setText(Html.fromHtml(itemObject.getString("a2")));

                sub2Text.setText(Html.fromHtml(itemObject.getString("sub2")));
                b1Text.setText(Html.fromHtml(itemObject.getString("b1")));
                b2Text.setText(Html.fromHtml(itemObject.getString("b2")));
                b3Text.setText(Html.fromHtml(itemObject.getString("b3")));

                sub3Text.setText(Html.fromHtml(itemObject.getString("sub3")));
                c1Text.setText(Html.fromHtml(itemObject.getString("c1")));
                c2Text.setText(Html.fromHtml(itemObject.getString("c2")));

                sub4Text.setText(Html.fromHtml(itemObject.getString("sub4")));
                d1Text.setText(Html.fromHtml(itemObject.getString("d1")));
                d2Text.setText(Html.fromHtml(itemObject.getString("d2")));
            }
        } catch (JSONException | IOException e) {
            // After a failure, the texts already set stay and the rest keep the layout's defaults;
            // the screen still opens.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
        // Only the subject lines take taps; this activity is their single listener, and onClick
        // tells them apart by view id.
        sub1Text.setOnClickListener(this);
        sub2Text.setOnClickListener(this);
        sub3Text.setOnClickListener(this);
        sub4Text.setOnClickListener(this);
        AdManager.showBannerAd(this);
        // The load is counted, so it happens only on some visits, not on every one.
        AdManager.loadInterstitialAdWithCount(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // rateUs comes from normal_layout_menu; both it and home still fall through to super.
        if (id == R.id.rateUs) {
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the zakat raw resource as UTF-8, lines joined without separators.
     */
    public final String readRawJson() throws IOException {
        // Declared outside the try so finally can close it even when reading fails midway; the
        // readers wrapped around it hold nothing else.
        InputStream inputStream = null;
        try {
            inputStream = getResources().openRawResource(R.raw.zakat);
            // Naming UTF-8 decodes the Bengali text the same whatever the device default charset
            // is.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips the line breaks, but JSON needs none between tokens, so the
                // parse is unaffected.
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * A visible body collapses with ic_add; any other state expands with ic_remove.
     */
    public final void toggleExpandable(LinearLayout expandable, ImageView imageView) {
        // Visibility is the only state kept: INVISIBLE and GONE both count as collapsed and expand
        // on the next tap.
        if (expandable.getVisibility() == View.VISIBLE) {
            expandable.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.ic_add);
        } else {
            expandable.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_remove);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sub1) {
            toggleExpandable(expandableView1, sub1Image);
        } else if (id == R.id.sub2) {
            toggleExpandable(expandableView2, sub2Image);
        } else if (id == R.id.sub3) {
            toggleExpandable(expandableView3, sub3Image);
        } else if (id == R.id.sub4) {
            toggleExpandable(expandableView4, sub4Image);
        }
    }

    @Override
    public final void onBackPressed() {
        // The interstitial is requested before finish(); whether it appears is up to AdManager.
        AdManager.showInterstitialAd(this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
