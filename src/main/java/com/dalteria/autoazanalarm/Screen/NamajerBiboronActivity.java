/*
 * Shows a screen of fourteen collapsible sections whose headings and body texts come from a JSON
 * raw resource bundled with the app. onCreate binds every view and calls populateFromJson, which
 * reads the resource through readRawText and writes each JSON string into its TextView as parsed
 * HTML. Each heading is also a tap target: onClick maps the heading id to its section and arrow
 * pair, and toggleSection flips that section's visibility and icon. The toolbar up arrow and the
 * system back both end in onBackPressed, which asks AdManager for an interstitial before closing
 * the screen with a fade.
 */
package com.dalteria.autoazanalarm.Screen;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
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

public class NamajerBiboronActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Collapsible bodies, one per heading; the number in each name matches headingTextN and
     * arrowImageN, and onClick relies on that pairing.
     */
    public LinearLayout sectionLayout1, sectionLayout2, sectionLayout3, sectionLayout4, sectionLayout5, sectionLayout6,
            sectionLayout7, sectionLayout8, sectionLayout9, sectionLayout10, sectionLayout11, sectionLayout12,
            sectionLayout13, sectionLayout14;

    /**
     * Tappable section titles bound to ids sub1 to sub14; their text is replaced by the JSON keys
     * "sub1" to "sub14".
     */
    public TextView headingText1, headingText2, headingText3, headingText4, headingText5, headingText6, headingText7,
            headingText8, headingText9, headingText10, headingText11, headingText12, headingText13, headingText14;

    /**
     * Plus or minus indicators, one per section, switched by toggleSection whenever the matching
     * heading is tapped.
     */
    public ImageView arrowImage1, arrowImage2, arrowImage3, arrowImage4, arrowImage5, arrowImage6, arrowImage7, arrowImage8,
            arrowImage9, arrowImage10, arrowImage11, arrowImage12, arrowImage13, arrowImage14;

    /**
     * Body texts grouped by letter, so that A belongs to heading 1 and N to heading 14; each
     * field's view id and JSON key are its lowercase letter and number, for example detailE10 uses
     * R.id.e10 and key "e10".
     */
    public TextView detailA1, detailA2, detailA3, detailA4;
    public TextView detailB1, detailB2, detailB3, detailB4;
    public TextView detailC1;
    public TextView detailD1;
    public TextView detailE1, detailE2, detailE3, detailE4, detailE5, detailE6, detailE7, detailE8, detailE9, detailE10;
    public TextView detailF1;
    public TextView detailG1, detailG2, detailG3, detailG4;
    public TextView detailH1, detailH2, detailH3, detailH4;
    public TextView detailI1, detailI2, detailI3, detailI4, detailI5, detailI6;
    public TextView detailJ1, detailJ2, detailJ3, detailJ4;
    public TextView detailK1, detailK2, detailK3, detailK4, detailK5, detailK6;
    public TextView detailL1, detailL2, detailL3, detailL4;
    public TextView detailM1, detailM2, detailM3, detailM4;
    public TextView detailN1, detailN2, detailN3, detailN4, detailN5, detailN6;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namajer_biboron);
        Toolbar myToolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(myToolbar);
        // requireNonNull turns a missing action bar into an immediate NullPointerException here,
        // so the unguarded call on the next line can assume it exists.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.namajer_biboron));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        headingText1 = findViewById(R.id.sub1);
        headingText2 = findViewById(R.id.sub2);
        headingText3 = findViewById(R.id.sub3);
        headingText4 = findViewById(R.id.sub4);
        headingText5 = findViewById(R.id.sub5);
        headingText6 = findViewById(R.id.sub6);
        headingText7 = findViewById(R.id.sub7);
        headingText8 = findViewById(R.id.sub8);
        headingText9 = findViewById(R.id.sub9);
        headingText10 = findViewById(R.id.sub10);
        headingText11 = findViewById(R.id.sub11);
        headingText12 = findViewById(R.id.sub12);
        headingText13 = findViewById(R.id.sub13);
        headingText14 = findViewById(R.id.sub14);

        arrowImage1 = findViewById(R.id.img1);
        arrowImage2 = findViewById(R.id.img2);
        arrowImage3 = findViewById(R.id.img3);
        arrowImage4 = findViewById(R.id.img4);
        arrowImage5 = findViewById(R.id.img5);
        arrowImage6 = findViewById(R.id.img6);
        arrowImage7 = findViewById(R.id.img7);
        arrowImage8 = findViewById(R.id.img8);
        arrowImage8 = findViewById(R.id.img8);
        arrowImage9 = findViewById(R.id.img9);
        arrowImage10 = findViewById(R.id.img10);
        arrowImage11 = findViewById(R.id.img11);
        arrowImage12 = findViewById(R.id.img12);
        arrowImage13 = findViewById(R.id.img13);
        arrowImage14 = findViewById(R.id.img14);

        detailA1 = findViewById(R.id.a1);
        detailA2 = findViewById(R.id.a2);
        detailA3 = findViewById(R.id.a3);
        detailA4 = findViewById(R.id.a4);

        detailB1 = findViewById(R.id.b1);
        detailB2 = findViewById(R.id.b2);
        detailB3 = findViewById(R.id.b3);
        detailB4 = findViewById(R.id.b4);

        detailC1 = findViewById(R.id.c1);

        detailD1 = findViewById(R.id.d1);

        detailE1 = findViewById(R.id.e1);
        detailE2 = findViewById(R.id.e2);
        detailE3 = findViewById(R.id.e3);
        detailE4 = findViewById(R.id.e4);
        detailE5 = findViewById(R.id.e5);
        detailE6 = findViewById(R.id.e6);
        detailE7 = findViewById(R.id.e7);
        detailE8 = findViewById(R.id.e8);
        detailE9 = findViewById(R.id.e9);
        detailE10 = findViewById(R.id.e10);

        detailF1 = findViewById(R.id.f1);

        detailG1 = findViewById(R.id.g1);
        detailG2 = findViewById(R.id.g2);
        detailG3 = findViewById(R.id.g3);
        detailG4 = findViewById(R.id.g4);

        detailH1 = findViewById(R.id.h1);
        detailH2 = findViewById(R.id.h2);
        detailH3 = findViewById(R.id.h3);
        detailH4 = findViewById(R.id.h4);

        detailI1 = findViewById(R.id.i1);
        detailI2 = findViewById(R.id.i2);
        detailI3 = findViewById(R.id.i3);
        detailI4 = findViewById(R.id.i4);
        detailI5 = findViewById(R.id.i5);
        detailI6 = findViewById(R.id.i6);

        detailJ1 = findViewById(R.id.j1);
        detailJ2 = findViewById(R.id.j2);
        detailJ3 = findViewById(R.id.j3);
        detailJ4 = findViewById(R.id.j4);

        detailK1 = findViewById(R.id.k1);
        detailK2 = findViewById(R.id.k2);
        detailK3 = findViewById(R.id.k3);
        detailK4 = findViewById(R.id.k4);
        detailK5 = findViewById(R.id.k5);
        detailK6 = findViewById(R.id.k6);

        detailL1 = findViewById(R.id.l1);
        detailL2 = findViewById(R.id.l2);
        detailL3 = findViewById(R.id.l3);
        detailL4 = findViewById(R.id.l4);

        detailM1 = findViewById(R.id.m1);
        detailM2 = findViewById(R.id.m2);
        detailM3 = findViewById(R.id.m3);
        detailM4 = findViewById(R.id.m4);

        detailN1 = findViewById(R.id.n1);
        detailN2 = findViewById(R.id.n2);
        detailN3 = findViewById(R.id.n3);
        detailN4 = findViewById(R.id.n4);
        detailN5 = findViewById(R.id.n5);
        detailN6 = findViewById(R.id.n6);

        // Runs before the section layouts are bound, which is fine because populateFromJson
        // touches only headings and detail texts; a null view here would throw
        // NullPointerException, which populateFromJson does not catch.
        populateFromJson();

        sectionLayout1 = findViewById(R.id.expandableView1);
        sectionLayout2 = findViewById(R.id.expandableView2);
        sectionLayout3 = findViewById(R.id.expandableView3);
        sectionLayout4 = findViewById(R.id.expandableView4);
        sectionLayout5 = findViewById(R.id.expandableView5);
        sectionLayout6 = findViewById(R.id.expandableView6);
        sectionLayout7 = findViewById(R.id.expandableView7);
        sectionLayout8 = findViewById(R.id.expandableView8);
        sectionLayout9 = findViewById(R.id.expandableView9);
        sectionLayout10 = findViewById(R.id.expandableView10);
        sectionLayout11 = findViewById(R.id.expandableView11);
        sectionLayout12 = findViewById(R.id.expandableView12);
        sectionLayout13 = findViewById(R.id.expandableView13);
        sectionLayout14 = findViewById(R.id.expandableView14);

        // The activity itself is the listener for all fourteen headings, so onClick must tell them
        // apart by view id.
        headingText1.setOnClickListener(this);
        headingText2.setOnClickListener(this);
        headingText3.setOnClickListener(this);
        headingText4.setOnClickListener(this);
        headingText5.setOnClickListener(this);
        headingText6.setOnClickListener(this);
        headingText7.setOnClickListener(this);
        headingText8.setOnClickListener(this);
        headingText9.setOnClickListener(this);
        headingText10.setOnClickListener(this);
        headingText11.setOnClickListener(this);
        headingText12.setOnClickListener(this);
        headingText13.setOnClickListener(this);
        headingText14.setOnClickListener(this);
        // Ads are requested only after the content and listeners are in place, so the text is
        // filled even if an ad call is slow.
        AdManager.showBannerAd(this);
        AdManager.loadInterstitialAdWithCount(this);
        AdManager.showAdmobNativeAd(this);
    }
    /**
     * Expects the resource to be a JSON array of objects that each carry all 14 "subN" keys and
     * every detail key. Each object overwrites every view in turn, so with several objects only
     * the last one's text remains; an empty array leaves the layout's own text untouched.
     */
    public final void populateFromJson() {
        try {
            String myJson = readRawText();

            // A top-level value that is not an array throws JSONException here, before any view
            // changes.
            JSONArray jsonArray = new JSONArray(myJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws if this element is not an object, which ends the whole loop
                // through the catch below.
                JSONObject jsonData = jsonArray.getJSONObject(i);

                // getString throws JSONException when a key is absent, so one missing key stops
                // all later assignments; views set before it keep their new text and the rest keep
                // what the layout gave them.
                headingText1.setText(Html.fromHtml(jsonData.getString("sub1")));
                detailA1.setText(Html.fromHtml(jsonData.getString("a1")));
                detailA2.setText(Html.fromHtml(jsonData.getString("a2")));
                detailA3.setText(Html.fromHtml(jsonData.getString("a3")));
                detailA4.setText(Html.fromHtml(jsonData.getString("a4")));

                headingText2.setText(Html.fromHtml(jsonData.getString("sub2")));
                detailB1.setText(Html.fromHtml(jsonData.getString("b1")));
                detailB2.setText(Html.fromHtml(jsonData.getString("b2")));
                detailB3.setText(Html.fromHtml(jsonData.getString("b3")));
                detailB4.setText(Html.fromHtml(jsonData.getString("b4")));

                headingText3.setText(Html.fromHtml(jsonData.getString("sub3")));
                detailC1.setText(Html.fromHtml(jsonData.getString("c1")));

                headingText4.setText(Html.fromHtml(jsonData.getString("sub4")));
                detailD1.setText(Html.fromHtml(jsonData.getString("d1")));

                // Section 5 has the most bodies, ten, from "e1" through "e10"; a key added to the
                // JSON needs a new field, a findViewById in onCreate and a line here.
                headingText5.setText(Html.fromHtml(jsonData.getString("sub5")));
                detailE1.setText(Html.fromHtml(jsonData.getString("e1")));
                detailE2.setText(Html.fromHtml(jsonData.getString("e2")));
                detailE3.setText(Html.fromHtml(jsonData.getString("e3")));
                detailE4.setText(Html.fromHtml(jsonData.getString("e4")));
                detailE5.setText(Html.fromHtml(jsonData.getString("e5")));
                detailE6.setText(Html.fromHtml(jsonData.getString("e6")));
                detailE7.setText(Html.fromHtml(jsonData.getString("e7")));
                detailE8.setText(Html.fromHtml(jsonData.getString("e8")));
                detailE9.setText(Html.fromHtml(jsonData.getString("e9")));
                detailE10.setText(Html.fromHtml(jsonData.getString("e10")));

                headingText6.setText(Html.fromHtml(jsonData.getString("sub6")));
                detailF1.setText(Html.fromHtml(jsonData.getString("f1")));

                headingText7.setText(Html.fromHtml(jsonData.getString("sub7")));
                detailG1.setText(Html.fromHtml(jsonData.getString("g1")));
                detailG2.setText(Html.fromHtml(jsonData.getString("g2")));
                detailG3.setText(Html.fromHtml(jsonData.getString("g3")));
                detailG4.setText(Html.fromHtml(jsonData.getString("g4")));

                headingText8.setText(Html.fromHtml(jsonData.getString("sub8")));
                detailH1.setText(Html.fromHtml(jsonData.getString("h1")));
                detailH2.setText(Html.fromHtml(jsonData.getString("h2")));
                detailH3.setText(Html.fromHtml(jsonData.getString("h3")));
                detailH4.setText(Html.fromHtml(jsonData.getString("h4")));

                headingText9.setText(Html.fromHtml(jsonData.getString("sub9")));
                detailI1.setText(Html.fromHtml(jsonData.getString("i1")));
                detailI2.setText(Html.fromHtml(jsonData.getString("i2")));
                detailI3.setText(Html.fromHtml(jsonData.getString("i3")));
                detailI4.setText(Html.fromHtml(jsonData.getString("i4")));
                detailI5.setText(Html.fromHtml(jsonData.getString("i5")));
                detailI6.setText(Html.fromHtml(jsonData.getString("i6")));

                headingText10.setText(Html.fromHtml(jsonData.getString("sub10")));
                detailJ1.setText(Html.fromHtml(jsonData.getString("j1")));
                detailJ2.setText(Html.fromHtml(jsonData.getString("j2")));
                detailJ3.setText(Html.fromHtml(jsonData.getString("j3")));
                detailJ4.setText(Html.fromHtml(jsonData.getString("j4")));

                headingText11.setText(Html.fromHtml(jsonData.getString("sub11")));
                detailK1.setText(Html.fromHtml(jsonData.getString("k1")));
                detailK2.setText(Html.fromHtml(jsonData.getString("k2")));
                detailK3.setText(Html.fromHtml(jsonData.getString("k3")));
                detailK4.setText(Html.fromHtml(jsonData.getString("k4")));
                detailK5.setText(Html.fromHtml(jsonData.getString("k5")));
                detailK6.setText(Html.fromHtml(jsonData.getString("k6")));

                headingText12.setText(Html.fromHtml(jsonData.getString("sub12")));
                detailL1.setText(Html.fromHtml(jsonData.getString("l1")));
                detailL2.setText(Html.fromHtml(jsonData.getString("l2")));
                detailL3.setText(Html.fromHtml(jsonData.getString("l3")));
                detailL4.setText(Html.fromHtml(jsonData.getString("l4")));

                headingText13.setText(Html.fromHtml(jsonData.getString("sub13")));
                detailM1.setText(Html.fromHtml(jsonData.getString("m1")));
                detailM2.setText(Html.fromHtml(jsonData.getString("m2")));
                detailM3.setText(Html.fromHtml(jsonData.getString("m3")));
                detailM4.setText(Html.fromHtml(jsonData.getString("m4")));

                headingText14.setText(Html.fromHtml(jsonData.getString("sub14")));
                detailN1.setText(Html.fromHtml(jsonData.getString("n1")));
                detailN2.setText(Html.fromHtml(jsonData.getString("n2")));
                detailN3.setText(Html.fromHtml(jsonData.getString("n3")));
                detailN4.setText(Html.fromHtml(jsonData.getString("n4")));
                detailN5.setText(Html.fromHtml(jsonData.getString("n5")));
                detailN6.setText(Html.fromHtml(jsonData.getString("n6")));
            }
        } catch (JSONException | IOException e) {
            // Parse and read failures are only logged, so the screen still opens, showing whatever
            // text had been set before the failure.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
    }

    /**
     * Reads the whole raw resource as UTF-8 text and returns it as one string; IOException is
     * passed on to populateFromJson.
     */
    public final String readRawText() throws IOException {
        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();
        try {
            inputStream = getResources().openRawResource(R.raw.namajer_biboron);
            // Decoding as UTF-8 keeps non-ASCII text intact, provided the resource file is saved
            // in that encoding.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks and none are put back, so the result is the lines
                // joined end to end; JSON only uses newlines between tokens, so the parse is not
                // changed.
                builder.append(line);
            }
            return new String(builder);
        } finally {
            // Closing in finally releases the resource stream even when reading throws; the null
            // check covers openRawResource failing before a stream exists.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    // expand or collapse one section and update its indicator icon
    public final void toggleSection(LinearLayout sectionLayout, ImageView arrowImage) {
        // Toggle visibility of the specified section
        if (sectionLayout.getVisibility() == View.VISIBLE) {
            // GONE removes the body from layout entirely, so the sections below move up instead of
            // leaving a blank gap.
            sectionLayout.setVisibility(View.GONE);
            arrowImage.setImageResource(R.drawable.ic_add); // Switch to plus icon
        } else {
            // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and is
            // expanded, so the first tap's effect depends on the visibility the layout gives each
            // section.
            sectionLayout.setVisibility(View.VISIBLE);
            arrowImage.setImageResource(R.drawable.ic_remove); // Switch to minus icon
        }
    }

    /**
     * Both the system back and the toolbar up arrow arrive here; the interstitial call comes
     * first, then finish, then the fade transition, which has to follow finish to apply to this
     * exit.
     */
    @Override
    public final void onBackPressed() {
        AdManager.showInterstitialAd(this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        // Ids are compared with if/else rather than switch on R.id values; a view id matching none
        // of sub1 to sub14 does nothing.
        int id = v.getId();

        if (id == R.id.sub1) {
            // Each heading id toggles its own numbered layout and arrow, so heading 7 opens
            // sectionLayout7 and switches arrowImage7.
            toggleSection(sectionLayout1, arrowImage1);
        } else if (id == R.id.sub2) {
            toggleSection(sectionLayout2, arrowImage2);
        } else if (id == R.id.sub3) {
            toggleSection(sectionLayout3, arrowImage3);
        } else if (id == R.id.sub4) {
            toggleSection(sectionLayout4, arrowImage4);
        } else if (id == R.id.sub5) {
            toggleSection(sectionLayout5, arrowImage5);
        } else if (id == R.id.sub6) {
            toggleSection(sectionLayout6, arrowImage6);
        } else if (id == R.id.sub7) {
            toggleSection(sectionLayout7, arrowImage7);
        } else if (id == R.id.sub8) {
            toggleSection(sectionLayout8, arrowImage8);
        } else if (id == R.id.sub9) {
            toggleSection(sectionLayout9, arrowImage9);
        } else if (id == R.id.sub10) {
            toggleSection(sectionLayout10, arrowImage10);
        } else if (id == R.id.sub11) {
            toggleSection(sectionLayout11, arrowImage11);
        } else if (id == R.id.sub12) {
            toggleSection(sectionLayout12, arrowImage12);
        } else if (id == R.id.sub13) {
            toggleSection(sectionLayout13, arrowImage13);
        } else if (id == R.id.sub14) {
            toggleSection(sectionLayout14, arrowImage14);
        }
    }

    // ActionBar back button
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The two checks below are separate ifs and neither returns early, so
        // super.onOptionsItemSelected still runs for every item, including after onBackPressed has
        // finished the activity.
        int id = item.getItemId();

        // android.R.id.home is the up arrow that setDisplayHomeAsUpEnabled turned on in onCreate;
        // it is sent through onBackPressed so it gets the same ad and transition as the system
        // back.
        if (id == android.R.id.home) {
            // Handle the back button click
            onBackPressed();
        }
        // rateUs is an item of normal_layout_menu, inflated in onCreateOptionsMenu; the rating
        // flow itself belongs to AdManager.
        if (id == R.id.rateUs) {
            //rate this app method
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    // rate app option
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        MenuInflater inflater = getMenuInflater();
        // Adds the items from normal_layout_menu, including rateUs, to the toolbar menu that
        // onOptionsItemSelected handles.
        inflater.inflate(R.menu.normal_layout_menu, menu);
        // Returning true is what makes the inflated menu appear; false would hide it.
        return true;
    }
}
