/*
 * Shows a screen of nine collapsible sections whose headings and body texts come from a bundled
 * JSON resource, with the toolbar titled by the category name passed in the launching intent.
 * onCreate binds every view, then populateItemsFromJson reads the resource through readRawJson,
 * renders each string value as HTML and writes it into the matching TextView. Each heading is a
 * click target: onClick maps it to its own panel and icon, and toggleSection flips that panel
 * between shown and gone. Leaving the screen, by the back key or the toolbar's up arrow, goes
 * through onBackPressed, which calls the AdManager interstitial hook before finishing with a fade.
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
 * Implements View.OnClickListener itself so that a single onClick serves all nine heading views
 * registered in onCreate.
 */
public class RojaActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Headings of the nine sections, bound to layout ids sub1 to sub9; each is also the click
     * target that toggles its own panel. sectionTitle9 takes its text from the JSON key "sub5a",
     * not "sub9".
     */
    public TextView sectionTitle1, sectionTitle2, sectionTitle3, sectionTitle4, sectionTitle5, sectionTitle6, sectionTitle7, sectionTitle8, sectionTitle9;
    /**
     * Body lines of the first section. Each field takes its text from the JSON key equal to its
     * layout id, e.g. detailA3 is bound to a3 and filled from "a3".
     */
    public TextView detailA1, detailA2, detailA3, detailA4, detailA5, detailA6, detailA7, detailA8,
            detailA9, detailA10, detailA11, detailA12, detailA13, detailA14, detailA15, detailA16;
    public TextView detailB1, detailB2, detailB3, detailB4;
    public TextView detailC1, detailC2, detailC3, detailC4;
    public TextView detailD1;
    /**
     * Body lines of the section headed by sectionTitle9, filled from keys "ea1" to "ea24". Adding
     * a line needs a view id, a findViewById call and a key in the resource, or
     * populateItemsFromJson stops at the missing key.
     */
    public TextView detailEa1, detailEa2, detailEa3, detailEa4, detailEa5, detailEa6, detailEa7, detailEa8,
            detailEa9, detailEa10, detailEa11, detailEa12, detailEa13, detailEa14, detailEa15, detailEa16, detailEa17,
    detailEa18, detailEa19, detailEa20, detailEa21, detailEa22, detailEa23, detailEa24;
    public TextView detailE1, detailE2, detailE3, detailE4;
    public TextView detailF1, detailF2, detailF3, detailF4, detailF5, detailF6, detailF7, detailF8,
            detailF9, detailF10, detailF11, detailF12, detailF13, detailF14, detailF15, detailF16, detailF17;
    public TextView detailG1, detailG2, detailG3, detailG4, detailG5, detailG6, detailG7;
    public TextView detailH1, detailH2, detailH3, detailH4, detailH5, detailH6, detailH7,
            detailH8, detailH9, detailH10, detailH11, detailH12, detailH13, detailH14, detailH15, detailH16;
    /**
     * One icon per section showing whether its panel is open; toggleSection swaps it between
     * ic_add when collapsed and ic_remove when expanded. Index n pairs with expandablePanel n and
     * sectionTitle n.
     */
    public ImageView expandIcon1, expandIcon2, expandIcon3, expandIcon4, expandIcon5, expandIcon6, expandIcon7, expandIcon8, expandIcon9;
    /**
     * Containers shown or hidden per section. They are bound after populateItemsFromJson runs,
     * which works because that method writes only to titles and details; onClick relies on them
     * being bound by the end of onCreate.
     */
    public LinearLayout expandablePanel1, expandablePanel2, expandablePanel3, expandablePanel4, expandablePanel5, expandablePanel6, expandablePanel7, expandablePanel8, expandablePanel9;
    /**
     * Toolbar title from the "catName" intent extra; if the extra is absent, getStringExtra
     * returns null and that value is passed on to setTitle unchanged.
     */
    public String categoryName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roja);
        categoryName = getIntent().getStringExtra("catName");
        Toolbar myToolbar = findViewById(R.id.myToolbar);
        // The toolbar is installed as the action bar first so the getSupportActionBar calls below
        // return it; requireNonNull turns a missing bar into an immediate NullPointerException.
        setSupportActionBar(myToolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(categoryName);
        // Enables the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sectionTitle1 = findViewById(R.id.sub1);
        sectionTitle2 = findViewById(R.id.sub2);
        sectionTitle3 = findViewById(R.id.sub3);
        sectionTitle4 = findViewById(R.id.sub4);
        sectionTitle5 = findViewById(R.id.sub5);
        sectionTitle6 = findViewById(R.id.sub6);
        sectionTitle7 = findViewById(R.id.sub7);
        sectionTitle8 = findViewById(R.id.sub8);
        sectionTitle9 = findViewById(R.id.sub9);
        expandIcon1 = findViewById(R.id.img1);
        expandIcon2 = findViewById(R.id.img2);
        expandIcon3 = findViewById(R.id.img3);
        expandIcon4 = findViewById(R.id.img4);
        expandIcon5 = findViewById(R.id.img5);
        expandIcon6 = findViewById(R.id.img6);
        expandIcon7 = findViewById(R.id.img7);
        expandIcon8 = findViewById(R.id.img8);
        expandIcon9 = findViewById(R.id.img9);
        detailA1 = findViewById(R.id.a1);
        detailA2 = findViewById(R.id.a2);
        detailA3 = findViewById(R.id.a3);
        detailA4 = findViewById(R.id.a4);
        detailA5 = findViewById(R.id.a5);
        detailA6 = findViewById(R.id.a6);
        detailA7 = findViewById(R.id.a7);
        detailA8 = findViewById(R.id.a8);
        detailA9 = findViewById(R.id.a9);
        detailA10 = findViewById(R.id.a10);
        detailA11 = findViewById(R.id.a11);
        detailA12 = findViewById(R.id.a12);
        detailA13 = findViewById(R.id.a13);
        detailA14 = findViewById(R.id.a14);
        detailA15 = findViewById(R.id.a15);
        detailA16 = findViewById(R.id.a16);
        detailB1 = findViewById(R.id.b1);
        detailB2 = findViewById(R.id.b2);
        detailB3 = findViewById(R.id.b3);
        detailB4 = findViewById(R.id.b4);
        detailC1 = findViewById(R.id.c1);
        detailC2 = findViewById(R.id.c2);
        detailC3 = findViewById(R.id.c3);
        detailC4 = findViewById(R.id.c4);
        detailD1 = findViewById(R.id.d1);
        detailEa1 = findViewById(R.id.ea1);
        detailEa2 = findViewById(R.id.ea2);
        detailEa3 = findViewById(R.id.ea3);
        detailEa4 = findViewById(R.id.ea4);
        detailEa5 = findViewById(R.id.ea5);
        detailEa6 = findViewById(R.id.ea6);
        detailEa7 = findViewById(R.id.ea7);
        detailEa8 = findViewById(R.id.ea8);
        detailEa9 = findViewById(R.id.ea9);
        detailEa10 = findViewById(R.id.ea10);
        detailEa11 = findViewById(R.id.ea11);
        detailEa12 = findViewById(R.id.ea12);
        detailEa13 = findViewById(R.id.ea13);
        detailEa14 = findViewById(R.id.ea14);
        detailEa15 = findViewById(R.id.ea15);
        detailEa16 = findViewById(R.id.ea16);
        detailEa17 = findViewById(R.id.ea17);
        detailEa18 = findViewById(R.id.ea18);
        detailEa19 = findViewById(R.id.ea19);
        detailEa20 = findViewById(R.id.ea20);
        detailEa21 = findViewById(R.id.ea21);
        detailEa22 = findViewById(R.id.ea22);
        detailEa23 = findViewById(R.id.ea23);
        detailEa24 = findViewById(R.id.ea24);
        detailE1 = findViewById(R.id.e1);
        detailE2 = findViewById(R.id.e2);
        detailE3 = findViewById(R.id.e3);
        detailE4 = findViewById(R.id.e4);
        detailF1 = findViewById(R.id.f1);
        detailF2 = findViewById(R.id.f2);
        detailF3 = findViewById(R.id.f3);
        detailF4 = findViewById(R.id.f4);
        detailF5 = findViewById(R.id.f5);
        detailF6 = findViewById(R.id.f6);
        detailF7 = findViewById(R.id.f7);
        detailF8 = findViewById(R.id.f8);
        detailF9 = findViewById(R.id.f9);
        detailF10 = findViewById(R.id.f10);
        detailF11 = findViewById(R.id.f11);
        detailF12 = findViewById(R.id.f12);
        detailF13 = findViewById(R.id.f13);
        detailF14 = findViewById(R.id.f14);
        detailF15 = findViewById(R.id.f15);
        detailF16 = findViewById(R.id.f16);
        detailF17 = findViewById(R.id.f17);
        detailG1 = findViewById(R.id.g1);
        detailG2 = findViewById(R.id.g2);
        detailG3 = findViewById(R.id.g3);
        detailG4 = findViewById(R.id.g4);
        detailG5 = findViewById(R.id.g5);
        detailG6 = findViewById(R.id.g6);
        detailG7 = findViewById(R.id.g7);
        detailH1 = findViewById(R.id.h1);
        detailH2 = findViewById(R.id.h2);
        detailH3 = findViewById(R.id.h3);
        detailH4 = findViewById(R.id.h4);
        detailH5 = findViewById(R.id.h5);
        detailH6 = findViewById(R.id.h6);
        detailH7 = findViewById(R.id.h7);
        detailH8 = findViewById(R.id.h8);
        detailH9 = findViewById(R.id.h9);
        detailH10 = findViewById(R.id.h10);
        detailH11 = findViewById(R.id.h11);
        detailH12 = findViewById(R.id.h12);
        detailH13 = findViewById(R.id.h13);
        detailH14 = findViewById(R.id.h14);
        detailH15 = findViewById(R.id.h15);
        detailH16 = findViewById(R.id.h16);
        // Called only after every title and detail view is bound, since it writes into all of
        // them. A read or parse failure is logged inside and leaves the remaining views with their
        // layout text.
        populateItemsFromJson();
        expandablePanel1 = findViewById(R.id.expandableView1);
        expandablePanel2 = findViewById(R.id.expandableView2);
        expandablePanel3 = findViewById(R.id.expandableView3);
        expandablePanel4 = findViewById(R.id.expandableView4);
        expandablePanel5 = findViewById(R.id.expandableView5);
        expandablePanel6 = findViewById(R.id.expandableView6);
        expandablePanel7 = findViewById(R.id.expandableView7);
        expandablePanel8 = findViewById(R.id.expandableView8);
        expandablePanel9 = findViewById(R.id.expandableView9);
        // Only the headings get listeners; clicks on detail lines or icons are not handled here.
        sectionTitle1.setOnClickListener(this);
        sectionTitle2.setOnClickListener(this);
        sectionTitle3.setOnClickListener(this);
        sectionTitle4.setOnClickListener(this);
        sectionTitle5.setOnClickListener(this);
        sectionTitle9.setOnClickListener(this);
        sectionTitle6.setOnClickListener(this);
        sectionTitle7.setOnClickListener(this);
        sectionTitle8.setOnClickListener(this);
        // The ad calls run last, after the content is filled and the listeners are set; each
        // receives this activity.
        AdManager.showBannerAd(this);
        AdManager.loadInterstitialAdWithCount(this);
        AdManager.showAdmobNativeAd(this);
    }

    /**
     * Fills every heading and detail view from the JSON array in the raw resource. Each element is
     * an object whose keys name the views, and every element rewrites the same views, so with
     * several elements the last one's values remain and with an empty array nothing changes.
     * getString throws JSONException for a missing key, which ends the whole pass: views set
     * before that key keep their new text, views after it keep their layout text.
     */
    public final void populateItemsFromJson() {
        try {
            String jsonText = readRawJson();
            // The resource must parse as a JSON array at top level; a top-level object or
            // malformed text throws JSONException here, before any view is touched.
            JSONArray array = new JSONArray(jsonText);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Html.fromHtml turns markup such as <b> into styled spans, so values may carry
                // formatting tags; a literal < or & in the resource must be escaped to show as
                // text.
                sectionTitle1.setText(Html.fromHtml(object.getString("sub1")));
                detailA1.setText(Html.fromHtml(object.getString("a1")));
                detailA2.setText(Html.fromHtml(object.getString("a2")));
                detailA3.setText(Html.fromHtml(object.getString("a3")));
                detailA4.setText(Html.fromHtml(object.getString("a4")));
                detailA5.setText(Html.fromHtml(object.getString("a5")));
                detailA6.setText(Html.fromHtml(object.getString("a6")));
                detailA7.setText(Html.fromHtml(object.getString("a7")));
                detailA8.setText(Html.fromHtml(object.getString("a8")));
                detailA9.setText(Html.fromHtml(object.getString("a9")));
                detailA10.setText(Html.fromHtml(object.getString("a10")));
                detailA11.setText(Html.fromHtml(object.getString("a11")));
                detailA12.setText(Html.fromHtml(object.getString("a12")));
                detailA13.setText(Html.fromHtml(object.getString("a13")));
                detailA14.setText(Html.fromHtml(object.getString("a14")));
                detailA15.setText(Html.fromHtml(object.getString("a15")));
                detailA16.setText(Html.fromHtml(object.getString("a16")));
                sectionTitle2.setText(Html.fromHtml(object.getString("sub2")));
                detailB1.setText(Html.fromHtml(object.getString("b1")));
                detailB2.setText(Html.fromHtml(object.getString("b2")));
                detailB3.setText(Html.fromHtml(object.getString("b3")));
                detailB4.setText(Html.fromHtml(object.getString("b4")));
                sectionTitle3.setText(Html.fromHtml(object.getString("sub3")));
                detailC1.setText(Html.fromHtml(object.getString("c1")));
                detailC2.setText(Html.fromHtml(object.getString("c2")));
                detailC3.setText(Html.fromHtml(object.getString("c3")));
                detailC4.setText(Html.fromHtml(object.getString("c4")));
                sectionTitle4.setText(Html.fromHtml(object.getString("sub4")));
                detailD1.setText(Html.fromHtml(object.getString("d1")));

                // This block is keyed "sub5a" and "ea*" but fills sectionTitle9 and the Ea
                // details, whose panel the sub9 heading toggles in onClick.
                sectionTitle9.setText(Html.fromHtml(object.getString("sub5a")));
                detailEa1.setText(Html.fromHtml(object.getString("ea1")));
                detailEa2.setText(Html.fromHtml(object.getString("ea2")));
                detailEa3.setText(Html.fromHtml(object.getString("ea3")));
                detailEa4.setText(Html.fromHtml(object.getString("ea4")));
                detailEa5.setText(Html.fromHtml(object.getString("ea5")));
                detailEa6.setText(Html.fromHtml(object.getString("ea6")));
                detailEa7.setText(Html.fromHtml(object.getString("ea7")));
                detailEa8.setText(Html.fromHtml(object.getString("ea8")));
                detailEa9.setText(Html.fromHtml(object.getString("ea9")));
                detailEa10.setText(Html.fromHtml(object.getString("ea10")));
                detailEa11.setText(Html.fromHtml(object.getString("ea11")));
                detailEa12.setText(Html.fromHtml(object.getString("ea12")));
                detailEa13.setText(Html.fromHtml(object.getString("ea13")));
                detailEa14.setText(Html.fromHtml(object.getString("ea14")));
                detailEa15.setText(Html.fromHtml(object.getString("ea15")));
                detailEa16.setText(Html.fromHtml(object.getString("ea16")));
                detailEa17.setText(Html.fromHtml(object.getString("ea17")));
                detailEa18.setText(Html.fromHtml(object.getString("ea18")));
                detailEa19.setText(Html.fromHtml(object.getString("ea19")));
                detailEa20.setText(Html.fromHtml(object.getString("ea20")));
                detailEa21.setText(Html.fromHtml(object.getString("ea21")));
                detailEa22.setText(Html.fromHtml(object.getString("ea22")));
                detailEa23.setText(Html.fromHtml(object.getString("ea23")));
                detailEa24.setText(Html.fromHtml(object.getString("ea24")));

                sectionTitle5.setText(Html.fromHtml(object.getString("sub5")));
                detailE1.setText(Html.fromHtml(object.getString("e1")));
                detailE2.setText(Html.fromHtml(object.getString("e2")));
                detailE3.setText(Html.fromHtml(object.getString("e3")));
                detailE4.setText(Html.fromHtml(object.getString("e4")));
                sectionTitle6.setText(Html.fromHtml(object.getString("sub6")));
                detailF1.setText(Html.fromHtml(object.getString("f1")));
                detailF2.setText(Html.fromHtml(object.getString("f2")));
                detailF3.setText(Html.fromHtml(object.getString("f3")));
                detailF4.setText(Html.fromHtml(object.getString("f4")));
                detailF5.setText(Html.fromHtml(object.getString("f5")));
                detailF6.setText(Html.fromHtml(object.getString("f6")));
                detailF7.setText(Html.fromHtml(object.getString("f7")));
                detailF8.setText(Html.fromHtml(object.getString("f8")));
                detailF9.setText(Html.fromHtml(object.getString("f9")));
                detailF10.setText(Html.fromHtml(object.getString("f10")));
                detailF11.setText(Html.fromHtml(object.getString("f11")));
                detailF12.setText(Html.fromHtml(object.getString("f12")));
                detailF13.setText(Html.fromHtml(object.getString("f13")));
                detailF14.setText(Html.fromHtml(object.getString("f14")));
                detailF15.setText(Html.fromHtml(object.getString("f15")));
                detailF16.setText(Html.fromHtml(object.getString("f16")));
                detailF17.setText(Html.fromHtml(object.getString("f17")));
                sectionTitle7.setText(Html.fromHtml(object.getString("sub7")));
                detailG1.setText(Html.fromHtml(object.getString("g1")));
                detailG2.setText(Html.fromHtml(object.getString("g2")));
                detailG3.setText(Html.fromHtml(object.getString("g3")));
                detailG4.setText(Html.fromHtml(object.getString("g4")));
                detailG5.setText(Html.fromHtml(object.getString("g5")));
                detailG6.setText(Html.fromHtml(object.getString("g6")));
                detailG7.setText(Html.fromHtml(object.getString("g7")));
                sectionTitle8.setText(Html.fromHtml(object.getString("sub8")));
                detailH1.setText(Html.fromHtml(object.getString("h1")));
                detailH2.setText(Html.fromHtml(object.getString("h2")));
                detailH3.setText(Html.fromHtml(object.getString("h3")));
                detailH4.setText(Html.fromHtml(object.getString("h4")));
                detailH5.setText(Html.fromHtml(object.getString("h5")));
                detailH6.setText(Html.fromHtml(object.getString("h6")));
                detailH7.setText(Html.fromHtml(object.getString("h7")));
                detailH8.setText(Html.fromHtml(object.getString("h8")));
                detailH9.setText(Html.fromHtml(object.getString("h9")));
                detailH10.setText(Html.fromHtml(object.getString("h10")));
                detailH11.setText(Html.fromHtml(object.getString("h11")));
                detailH12.setText(Html.fromHtml(object.getString("h12")));
                detailH13.setText(Html.fromHtml(object.getString("h13")));
                detailH14.setText(Html.fromHtml(object.getString("h14")));
                detailH15.setText(Html.fromHtml(object.getString("h15")));
                detailH16.setText(Html.fromHtml(object.getString("h16")));
            }
        } catch (JSONException | IOException e) {
            // Both failure kinds end up here and are only logged at debug level; the screen still
            // opens with whatever text had been set.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
    }

    /**
     * Reads the whole raw resource R.raw.roja as UTF-8 and returns it as one string. readLine
     * strips line terminators and lines are appended with no separator, so "[{" on one line and
     * "\"a1\":\"x\"}]" on the next come back as "[{\"a1\":\"x\"}]"; JSON parsing is unaffected
     * because whitespace between tokens is optional. An IOException from opening or reading
     * propagates to the caller.
     */
    public final String readRawJson() throws IOException {
        StringBuilder builder = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = getResources().openRawResource(R.raw.roja);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            // Returning inside try still runs the finally block before the string reaches the
            // caller.
            return new String(builder);
        } finally {
            // inputStream is still null when openRawResource itself threw, so there is nothing to
            // close. Closing this underlying stream also releases what the reader wraps.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the inflated menu; the rateUs id checked in onOptionsItemSelected
        // is expected to come from this menu.
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow reuses the back path, so it also gets the interstitial call and the fade
        // transition.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Not an else-if, so both checks run, but an item has one id and at most one of them
        // matches. Either way the item is still passed to super, whose return value is returned.
        if (id == R.id.rateUs) {
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // The interstitial hook is invoked before finish, while this activity is still running.
        AdManager.showInterstitialAd(this);
        finish();
        // Placed right after finish so the fade pair is used as the exit animation for this
        // closing.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sub1) {
            toggleSection(expandablePanel1, expandIcon1);
        } else if (v.getId() == R.id.sub2) {
            toggleSection(expandablePanel2, expandIcon2);
        } else if (v.getId() == R.id.sub3) {
            toggleSection(expandablePanel3, expandIcon3);
        } else if (v.getId() == R.id.sub4) {
            toggleSection(expandablePanel4, expandIcon4);
        } else if (v.getId() == R.id.sub5) {
            toggleSection(expandablePanel5, expandIcon5);
        } else if (v.getId() == R.id.sub6) {
            toggleSection(expandablePanel6, expandIcon6);
        } else if (v.getId() == R.id.sub7) {
            toggleSection(expandablePanel7, expandIcon7);
        } else if (v.getId() == R.id.sub8) {
            toggleSection(expandablePanel8, expandIcon8);
        } else if (v.getId() == R.id.sub9) {
            toggleSection(expandablePanel9, expandIcon9);
        }
    }

    /**
     * Flips one section. Only View.VISIBLE counts as open: a visible panel becomes GONE with
     * ic_add, and a panel that is GONE or INVISIBLE becomes VISIBLE with ic_remove, so after the
     * first toggle the icon always matches the panel even if the layout starts them mismatched.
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
}
