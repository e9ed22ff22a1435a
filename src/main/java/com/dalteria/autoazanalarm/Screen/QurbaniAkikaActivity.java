/*
 * Shows a screen of ten collapsible sections, each a tappable subtitle with its own panel of
 * detail text and an expand icon. onCreate binds every view, then fills subtitles and details from
 * a JSON array read by readRawResource from a raw resource, rendering each value as HTML. Each
 * subtitle click goes through onClick, which pairs it with the matching panel and icon and passes
 * both to toggleSection. Both the toolbar Up arrow and system back end in onBackPressed, which
 * shows an interstitial ad, closes the screen and applies a fade transition.
 */
package com.dalteria.autoazanalarm.Screen;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
 * The field groups line up by number: subTitleN opens or closes expandablePanelN and swaps the
 * image on expandIconN. The letter groups A to J are the detail lines inside panels 1 to 10, so
 * detailB1 to detailB11 sit in the second panel.
 */
public class QurbaniAkikaActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Toolbar title, taken from the "catName" intent extra.
     */
    public String categoryName;
    public TextView subTitle1, subTitle2, subTitle3, subTitle4, subTitle5, subTitle6, subTitle7, subTitle8, subTitle9, subTitle10;
    public ImageView expandIcon1, expandIcon2, expandIcon3, expandIcon4, expandIcon5, expandIcon6, expandIcon7, expandIcon8, expandIcon9, expandIcon10;
    public LinearLayout expandablePanel1, expandablePanel2, expandablePanel3, expandablePanel4, expandablePanel5, expandablePanel6, expandablePanel7, expandablePanel8, expandablePanel9, expandablePanel10;
    public TextView detailA1, detailA2, detailA3, detailA4;
    public TextView detailB1, detailB2, detailB3, detailB4, detailB5, detailB6, detailB7, detailB8, detailB9, detailB10, detailB11;
    public TextView detailC1;
    public TextView detailD1;
    public TextView detailE1;
    public TextView detailF1, detailF2, detailF3, detailF4, detailF5, detailF6;
    public TextView detailG1;
    public TextView detailH1;
    public TextView detailI1, detailI2, detailI3, detailI4;
    public TextView detailJ1, detailJ2, detailJ3, detailJ4;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Views must be bound after setContentView, or findViewById returns null and the later
        // setText and setOnClickListener calls throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qurbani_akika);
        // get categoryName from intent
        categoryName = getIntent().getStringExtra("catName");
        // Initialize views
        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if the theme provides no action bar to hold the toolbar title.
        Objects.requireNonNull(getSupportActionBar()).setTitle(categoryName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        subTitle1 = findViewById(R.id.sub1);
        subTitle2 = findViewById(R.id.sub2);
        subTitle3 = findViewById(R.id.sub3);
        subTitle4 = findViewById(R.id.sub4);
        subTitle5 = findViewById(R.id.sub5);
        subTitle6 = findViewById(R.id.sub6);
        subTitle7 = findViewById(R.id.sub7);
        subTitle8 = findViewById(R.id.sub8);
        subTitle9 = findViewById(R.id.sub9);
        subTitle10 = findViewById(R.id.sub10);

        expandIcon1 = findViewById(R.id.img1);
        expandIcon2 = findViewById(R.id.img2);
        expandIcon3 = findViewById(R.id.img3);
        expandIcon4 = findViewById(R.id.img4);
        expandIcon5 = findViewById(R.id.img5);
        expandIcon6 = findViewById(R.id.img6);
        expandIcon7 = findViewById(R.id.img7);
        expandIcon8 = findViewById(R.id.img8);
        expandIcon8 = findViewById(R.id.img8);
        expandIcon9 = findViewById(R.id.img9);
        expandIcon10 = findViewById(R.id.img10);

        expandablePanel1 = findViewById(R.id.expandableView1);
        expandablePanel2 = findViewById(R.id.expandableView2);
        expandablePanel3 = findViewById(R.id.expandableView3);
        expandablePanel4 = findViewById(R.id.expandableView4);
        expandablePanel5 = findViewById(R.id.expandableView5);
        expandablePanel6 = findViewById(R.id.expandableView6);
        expandablePanel7 = findViewById(R.id.expandableView7);
        expandablePanel8 = findViewById(R.id.expandableView8);
        expandablePanel9 = findViewById(R.id.expandableView9);
        expandablePanel10 = findViewById(R.id.expandableView10);

        detailA1 = findViewById(R.id.a1);
        detailA2 = findViewById(R.id.a2);
        detailA3 = findViewById(R.id.a3);
        detailA4 = findViewById(R.id.a4);
        detailB1 = findViewById(R.id.b1);
        detailB2 = findViewById(R.id.b2);
        detailB3 = findViewById(R.id.b3);
        detailB4 = findViewById(R.id.b4);
        detailB5 = findViewById(R.id.b5);
        detailB6 = findViewById(R.id.b6);
        detailB7 = findViewById(R.id.b7);
        detailB8 = findViewById(R.id.b8);
        detailB9 = findViewById(R.id.b9);
        detailB10 = findViewById(R.id.b10);
        detailB11 = findViewById(R.id.b11);
        detailC1 = findViewById(R.id.c1);
        detailD1 = findViewById(R.id.d1);
        detailE1 = findViewById(R.id.e1);
        detailF1 = findViewById(R.id.f1);
        detailF2 = findViewById(R.id.f2);
        detailF3 = findViewById(R.id.f3);
        detailF4 = findViewById(R.id.f4);
        detailF5 = findViewById(R.id.f5);
        detailF6 = findViewById(R.id.f6);
        detailG1 = findViewById(R.id.g1);
        detailH1 = findViewById(R.id.h1);
        detailI1 = findViewById(R.id.i1);
        detailI2 = findViewById(R.id.i2);
        detailI3 = findViewById(R.id.i3);
        detailI4 = findViewById(R.id.i4);
        detailJ1 = findViewById(R.id.j1);
        detailJ2 = findViewById(R.id.j2);
        detailJ3 = findViewById(R.id.j3);
        detailJ4 = findViewById(R.id.j4);
        // Each object in the array sets the same views, so if the array holds several objects the
        // last one's values are what remain visible. An empty array leaves the texts from the
        // layout untouched.
        try {
            JSONArray jsonArray = new JSONArray(readRawResource());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each key is read with getString, which throws JSONException when the key is
                // missing. The catch below then skips every view after that point, which keeps its
                // layout text.
                subTitle1.setText(Html.fromHtml(jsonObject.getString("sub1")));
                detailA1.setText(Html.fromHtml(jsonObject.getString("a1")));
                detailA2.setText(Html.fromHtml(jsonObject.getString("a2")));
                detailA3.setText(Html.fromHtml(jsonObject.getString("a3")));
                detailA4.setText(Html.fromHtml(jsonObject.getString("a4")));

                subTitle2.setText(Html.fromHtml(jsonObject.getString("sub2")));
                detailB1.setText(Html.fromHtml(jsonObject.getString("b1")));
                detailB2.setText(Html.fromHtml(jsonObject.getString("b2")));
                detailB3.setText(Html.fromHtml(jsonObject.getString("b3")));
                detailB4.setText(Html.fromHtml(jsonObject.getString("b4")));
                detailB5.setText(Html.fromHtml(jsonObject.getString("b5")));
                detailB6.setText(Html.fromHtml(jsonObject.getString("b6")));
                detailB7.setText(Html.fromHtml(jsonObject.getString("b7")));
                detailB8.setText(Html.fromHtml(jsonObject.getString("b8")));
                detailB9.setText(Html.fromHtml(jsonObject.getString("b9")));
                detailB10.setText(Html.fromHtml(jsonObject.getString("b10")));
                detailB11.setText(Html.fromHtml(jsonObject.getString("b11")));

                subTitle3.setText(Html.fromHtml(jsonObject.getString("sub3")));
                detailC1.setText(Html.fromHtml(jsonObject.getString("c1")));

                subTitle4.setText(Html.fromHtml(jsonObject.getString("sub4")));
                detailD1.setText(Html.fromHtml(jsonObject.getString("d1")));

                subTitle5.setText(Html.fromHtml(jsonObject.getString("sub5")));
                detailE1.setText(Html.fromHtml(jsonObject.getString("e1")));

                subTitle6.setText(Html.fromHtml(jsonObject.getString("sub6")));
                detailF1.setText(Html.fromHtml(jsonObject.getString("f1")));
                detailF2.setText(Html.fromHtml(jsonObject.getString("f2")));
                detailF3.setText(Html.fromHtml(jsonObject.getString("f3")));
                detailF4.setText(Html.fromHtml(jsonObject.getString("f4")));
                detailF5.setText(Html.fromHtml(jsonObject.getString("f5")));
                detailF6.setText(Html.fromHtml(jsonObject.getString("f6")));

                subTitle7.setText(Html.fromHtml(jsonObject.getString("sub7")));
                detailG1.setText(Html.fromHtml(jsonObject.getString("g1")));

                subTitle8.setText(Html.fromHtml(jsonObject.getString("sub8")));
                detailH1.setText(Html.fromHtml(jsonObject.getString("h1")));

                subTitle9.setText(Html.fromHtml(jsonObject.getString("sub9")));
                detailI1.setText(Html.fromHtml(jsonObject.getString("i1")));
                detailI2.setText(Html.fromHtml(jsonObject.getString("i2")));
                detailI3.setText(Html.fromHtml(jsonObject.getString("i3")));
                detailI4.setText(Html.fromHtml(jsonObject.getString("i4")));

                subTitle10.setText(Html.fromHtml(jsonObject.getString("sub10")));
                detailJ1.setText(Html.fromHtml(jsonObject.getString("j1")));
                detailJ2.setText(Html.fromHtml(jsonObject.getString("j2")));
                detailJ3.setText(Html.fromHtml(jsonObject.getString("j3")));
                detailJ4.setText(Html.fromHtml(jsonObject.getString("j4")));
            }
        } catch (JSONException | IOException e) {
            // Read and parse failures are only logged. The listeners and ads below are still set
            // up, so the screen opens with whatever text was filled before the failure.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
        // Every subtitle shares this activity as its listener. onClick tells them apart by view
        // id.
        subTitle1.setOnClickListener(this);
        subTitle2.setOnClickListener(this);
        subTitle3.setOnClickListener(this);
        subTitle4.setOnClickListener(this);
        subTitle5.setOnClickListener(this);
        subTitle6.setOnClickListener(this);
        subTitle7.setOnClickListener(this);
        subTitle8.setOnClickListener(this);
        subTitle9.setOnClickListener(this);
        subTitle10.setOnClickListener(this);

        // Ad setup runs last, after the content is in place, whether or not the JSON loaded.
        AdManager.showBannerAd(this);
        AdManager.loadInterstitialAdWithCount(this);
        AdManager.showAdmobNativeAd(this);
    }

    /**
     * Reads the raw JSON resource as UTF-8 and returns its whole text. readLine drops line
     * terminators, so lines are joined with nothing between them. For example, the lines "[{" and
     * "}]" come back as "[{}]", so any string value that spans a line break loses it.
     */
    public final String readRawResource() throws IOException {
        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();
        try {
            inputStream = getResources().openRawResource(R.raw.qurbani_akika);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } finally {
            // The finally block closes the stream on both the normal path and the IOException
            // path. The IOException still reaches the caller, which catches it in onCreate.
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return new String(builder);
    }

    @Override
    public void onClick(View v) {
        // Only ids sub1 to sub10 act. Any other id falls through every branch and does nothing.
        int id = v.getId();
        if (id == R.id.sub1) {
            toggleSection(expandablePanel1, expandIcon1);
        } else if (id == R.id.sub2) {
            toggleSection(expandablePanel2, expandIcon2);
        } else if (id == R.id.sub3) {
            toggleSection(expandablePanel3, expandIcon3);
        } else if (id == R.id.sub4) {
            toggleSection(expandablePanel4, expandIcon4);
        } else if (id == R.id.sub5) {
            toggleSection(expandablePanel5, expandIcon5);
        } else if (id == R.id.sub6) {
            toggleSection(expandablePanel6, expandIcon6);
        } else if (id == R.id.sub7) {
            toggleSection(expandablePanel7, expandIcon7);
        } else if (id == R.id.sub8) {
            toggleSection(expandablePanel8, expandIcon8);
        } else if (id == R.id.sub9) {
            toggleSection(expandablePanel9, expandIcon9);
        } else if (id == R.id.sub10) {
            toggleSection(expandablePanel10, expandIcon10);
        }
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, counts as closed and opens the panel.
     * GONE also removes the closed panel's space from the layout. The add icon marks a closed
     * section and the remove icon an open one.
     */
    public final void toggleSection(LinearLayout expandablePanel, ImageView expandIcon) {
        if (expandablePanel.getVisibility() == View.VISIBLE) {
            expandablePanel.setVisibility(View.GONE);
            expandIcon.setImageResource(R.drawable.ic_add);
        } else {
            expandablePanel.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(R.drawable.ic_remove);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow takes the same exit path as system back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // super is still called after Up has closed the screen, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // The ad call comes before finish, so the ad is requested while the activity is still
        // running.
        AdManager.showInterstitialAd(QurbaniAkikaActivity.this);
        finish();
        // overridePendingTransition is called right after finish, so the fade applies to this
        // closing transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
