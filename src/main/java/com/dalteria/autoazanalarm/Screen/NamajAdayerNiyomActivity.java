/*
 * Shows a screen of collapsible text sections whose wording is loaded from the raw JSON resource
 * namajer_niyum. onCreate fills in the layout, puts the launching intent's "catName" extra in the
 * toolbar title, binds every view to a field, and wires header clicks back to this activity. It
 * then writes the JSON text into the views and hands the screen to AdManager for ads. A click on a
 * heading or subheading goes through onClick to toggleSection, which shows or hides one panel and
 * swaps its plus/minus icon. Back and toolbar Up both end in onBackPressed.
 */
package com.dalteria.autoazanalarm.Screen;

import android.content.Intent;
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

public class NamajAdayerNiyomActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set from the "catName" extra in getIntentData and later used as the toolbar title. It is
     * null when the launching intent carries no such extra.
     */
    public String categoryName;
    /**
     * Headings and subheadings are click targets as well as text holders. The detailN_M views only
     * receive text from the JSON. The first number in each name matches the section whose keys
     * fill it, for example detail3_x from c1 to c14.
     */
    public TextView heading1, heading2, subheading1_1, subheading1_2, subheading1_3, subheading1_4, subheading1_5, subheading1_6,detail1_1, detail1_2, detail1_3, detail1_4, detail1_5, detail1_6,subheading2_1,subheading2_2,subheading2_3,subheading2_4,subheading2_5,subheading2_6,subheading2_7,subheading2_8,detail2_1,detail2_2,detail2_3,detail2_4,detail2_5,detail2_6,detail2_7,detail2_8,detail2_9,detail2_10,detail2_11,detail2_12,detail2_13,detail2_14,subheading3,detail3_1,detail3_2,detail3_3,detail3_4,detail3_5,detail3_6,detail3_7,detail3_8,detail3_9,detail3_10,detail3_11,detail3_12,detail3_13,detail3_14,subheading4,detail4_1,subheading5,detail5_1,detail5_2,detail5_3,detail5_4,detail5_5,detail5_6,detail5_7,detail5_8,detail5_9,detail5_10,detail5_11,detail5_12,detail5_13,detail5_14,detail5_15,subheading6,detail6_1;
    /**
     * Each icon is paired with one panel in onClick and shows ic_add while that panel is hidden or
     * ic_remove while it is shown. subIcon3 to subIcon6 are bound to img3 to img6, continuing
     * after headingIcon1 and headingIcon2 on img1 and img2.
     */
    public ImageView headingIcon1, headingIcon2, subIcon1_1, subIcon1_2, subIcon1_3, subIcon1_4, subIcon1_5, subIcon1_6,subIcon2_1,subIcon2_2,subIcon2_3,subIcon2_4,subIcon2_5,subIcon2_6,subIcon2_7,subIcon2_8,subIcon3,subIcon4,subIcon5,subIcon6;
    /**
     * Containers whose visibility toggleSection flips. panel1 to panel6 are driven by the six
     * section headers. panel1_1 to panel1_6 and panel2_1 to panel2_8 are driven by the subheadings
     * of sections one and two.
     */
    public LinearLayout panel1, panel2, panel3, panel4, panel5, panel6,panel1_1, panel1_2, panel1_3, panel1_4, panel1_5, panel1_6,panel2_1,panel2_2,panel2_3,panel2_4,panel2_5,panel2_6,panel2_7,panel2_8;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namaj_adayer_niyom);
        getIntentData();
        setupToolbar();
        initializeViews();
        setupClickListeners();
        addItemsFromJson();
        // The ad calls run after the content is bound. Any JSON or read failure is caught inside
        // addItemsFromJson, so it cannot stop them.
        AdManager.showBannerAd(this);
        AdManager.loadInterstitialAdWithCount(this);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key rather than throwing, so a missing extra
        // leaves the title unset instead of crashing here.
        categoryName = intent.getStringExtra("catName");
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast with NullPointerException if no action bar exists.
        // setSupportActionBar on the line before normally supplies one from the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(categoryName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * findViewById returns null for an id not present in activity_namaj_adayer_niyom. A missing
     * header id surfaces later as a NullPointerException in setupClickListeners, and a missing
     * detail id surfaces in addItemsFromJson.
     */
    private void initializeViews() {
        headingIcon1 = findViewById(R.id.img1);
        headingIcon2 = findViewById(R.id.img2);
        subIcon3 = findViewById(R.id.img3);
        subIcon4 = findViewById(R.id.img4);
        subIcon5 = findViewById(R.id.img5);
        subIcon6 = findViewById(R.id.img6);

        subIcon1_1 = findViewById(R.id.img1_1);
        subIcon1_2 = findViewById(R.id.img1_2);
        subIcon1_3 = findViewById(R.id.img1_3);
        subIcon1_4 = findViewById(R.id.img1_4);
        subIcon1_5 = findViewById(R.id.img1_5);
        subIcon1_6 = findViewById(R.id.img1_6);
        subIcon2_1 = findViewById(R.id.img2_1);
        subIcon2_2 = findViewById(R.id.img2_2);
        subIcon2_3 = findViewById(R.id.img2_3);
        subIcon2_4 = findViewById(R.id.img2_4);
        subIcon2_5 = findViewById(R.id.img2_5);
        subIcon2_6 = findViewById(R.id.img2_6);
        subIcon2_7 = findViewById(R.id.img2_7);
        subIcon2_8 = findViewById(R.id.img2_8);

        heading1 = findViewById(R.id.hed1);
        subheading1_1 = findViewById(R.id.sub1_1);
        subheading1_2 = findViewById(R.id.sub1_2);
        subheading1_3 = findViewById(R.id.sub1_3);
        subheading1_4 = findViewById(R.id.sub1_4);
        subheading1_5 = findViewById(R.id.sub1_5);
        subheading1_6 = findViewById(R.id.sub1_6);
        detail1_1 = findViewById(R.id.a1);
        detail1_2 = findViewById(R.id.a2);
        detail1_3 = findViewById(R.id.a3);
        detail1_4 = findViewById(R.id.a4);
        detail1_5 = findViewById(R.id.a5);
        detail1_6 = findViewById(R.id.a6);

        heading2 = findViewById(R.id.hed2);
        subheading2_1 = findViewById(R.id.sub2_1);
        subheading2_2 = findViewById(R.id.sub2_2);
        subheading2_3 = findViewById(R.id.sub2_3);
        subheading2_4 = findViewById(R.id.sub2_4);
        subheading2_5 = findViewById(R.id.sub2_5);
        subheading2_6 = findViewById(R.id.sub2_6);
        subheading2_7 = findViewById(R.id.sub2_7);
        subheading2_8 = findViewById(R.id.sub2_8);
        detail2_1 = findViewById(R.id.b1);
        detail2_2 = findViewById(R.id.b2);
        detail2_3 = findViewById(R.id.b3);
        detail2_4 = findViewById(R.id.b4);
        detail2_5 = findViewById(R.id.b5);
        detail2_6 = findViewById(R.id.b6);
        detail2_7 = findViewById(R.id.b7);
        detail2_8 = findViewById(R.id.b8);
        detail2_9 = findViewById(R.id.b9);
        detail2_10 = findViewById(R.id.b10);
        detail2_11 = findViewById(R.id.b11);
        detail2_12 = findViewById(R.id.b12);
        detail2_13 = findViewById(R.id.b13);
        detail2_14 = findViewById(R.id.b14);

        subheading3 = findViewById(R.id.sub3);
        detail3_1 = findViewById(R.id.c1);
        detail3_2 = findViewById(R.id.c2);
        detail3_3 = findViewById(R.id.c3);
        detail3_4 = findViewById(R.id.c4);
        detail3_5 = findViewById(R.id.c5);
        detail3_6 = findViewById(R.id.c6);
        detail3_7 = findViewById(R.id.c7);
        detail3_8 = findViewById(R.id.c8);
        detail3_9 = findViewById(R.id.c9);
        detail3_10 = findViewById(R.id.c10);
        detail3_11 = findViewById(R.id.c11);
        detail3_12 = findViewById(R.id.c12);
        detail3_13 = findViewById(R.id.c13);
        detail3_14 = findViewById(R.id.c14);

        subheading4 = findViewById(R.id.sub4);
        detail4_1 = findViewById(R.id.d1);

        subheading5 = findViewById(R.id.sub5);
        detail5_1 = findViewById(R.id.e1);
        detail5_2 = findViewById(R.id.e2);
        detail5_3 = findViewById(R.id.e3);
        detail5_4 = findViewById(R.id.e4);
        detail5_5 = findViewById(R.id.e5);
        detail5_6 = findViewById(R.id.e6);
        detail5_7 = findViewById(R.id.e7);
        detail5_8 = findViewById(R.id.e8);
        detail5_9 = findViewById(R.id.e9);
        detail5_10 = findViewById(R.id.e10);
        detail5_11 = findViewById(R.id.e11);
        detail5_12 = findViewById(R.id.e12);
        detail5_13 = findViewById(R.id.e13);
        detail5_14 = findViewById(R.id.e14);
        detail5_15 = findViewById(R.id.e15);

        subheading6 = findViewById(R.id.sub6);
        detail6_1 = findViewById(R.id.f1);

        panel1 = findViewById(R.id.expandableView1);
        panel2 = findViewById(R.id.expandableView2);
        panel3 = findViewById(R.id.expandableView3);
        panel4 = findViewById(R.id.expandableView4);
        panel5 = findViewById(R.id.expandableView5);
        panel6 = findViewById(R.id.expandableView6);
        panel1_1 = findViewById(R.id.expandableView1_1);
        panel1_2 = findViewById(R.id.expandableView1_2);
        panel1_3 = findViewById(R.id.expandableView1_3);
        panel1_4 = findViewById(R.id.expandableView1_4);
        panel1_5 = findViewById(R.id.expandableView1_5);
        panel1_6 = findViewById(R.id.expandableView1_6);

        panel2_1 = findViewById(R.id.expandableView2_1);
        panel2_2 = findViewById(R.id.expandableView2_2);
        panel2_3 = findViewById(R.id.expandableView2_3);
        panel2_4 = findViewById(R.id.expandableView2_4);
        panel2_5 = findViewById(R.id.expandableView2_5);
        panel2_6 = findViewById(R.id.expandableView2_6);
        panel2_7 = findViewById(R.id.expandableView2_7);
        panel2_8 = findViewById(R.id.expandableView2_8);
    }

    /**
     * Only the twenty header views get the activity as listener. Icons, panels and detail texts
     * have none, so tapping an icon alone does nothing. Any new header needs a line here and a
     * branch in onClick.
     */
    private void setupClickListeners() {
        heading1.setOnClickListener(this);
        heading2.setOnClickListener(this);
        subheading1_1.setOnClickListener(this);
        subheading1_2.setOnClickListener(this);
        subheading1_3.setOnClickListener(this);
        subheading1_4.setOnClickListener(this);
        subheading1_5.setOnClickListener(this);
        subheading1_6.setOnClickListener(this);
        subheading2_1.setOnClickListener(this);
        subheading2_2.setOnClickListener(this);
        subheading2_3.setOnClickListener(this);
        subheading2_4.setOnClickListener(this);
        subheading2_5.setOnClickListener(this);
        subheading2_6.setOnClickListener(this);
        subheading2_7.setOnClickListener(this);
        subheading2_8.setOnClickListener(this);
        subheading3.setOnClickListener(this);
        subheading4.setOnClickListener(this);
        subheading5.setOnClickListener(this);
        subheading6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and an id matching no branch is ignored. Sections one and two
        // have a heading plus nested subheadings. Sections three to six have a single subheading
        // that drives its top-level panel directly, for example sub3 toggles panel3 with subIcon3.
        int viewId = v.getId();
        if (viewId == R.id.hed1) {
            toggleSection(panel1, headingIcon1);
        } else if (viewId == R.id.sub1_1) {
            toggleSection(panel1_1, subIcon1_1);
        } else if (viewId == R.id.sub1_2) {
            toggleSection(panel1_2, subIcon1_2);
        } else if (viewId == R.id.sub1_3) {
            toggleSection(panel1_3, subIcon1_3);
        } else if (viewId == R.id.sub1_4) {
            toggleSection(panel1_4, subIcon1_4);
        } else if (viewId == R.id.sub1_5) {
            toggleSection(panel1_5, subIcon1_5);
        } else if (viewId == R.id.sub1_6) {
            toggleSection(panel1_6, subIcon1_6);
        } else if (viewId == R.id.hed2) {
            toggleSection(panel2, headingIcon2);
        } else if (viewId == R.id.sub2_1) {
            toggleSection(panel2_1, subIcon2_1);
        } else if (viewId == R.id.sub2_2) {
            toggleSection(panel2_2, subIcon2_2);
        } else if (viewId == R.id.sub2_3) {
            toggleSection(panel2_3, subIcon2_3);
        } else if (viewId == R.id.sub2_4) {
            toggleSection(panel2_4, subIcon2_4);
        } else if (viewId == R.id.sub2_5) {
            toggleSection(panel2_5, subIcon2_5);
        } else if (viewId == R.id.sub2_6) {
            toggleSection(panel2_6, subIcon2_6);
        } else if (viewId == R.id.sub2_7) {
            toggleSection(panel2_7, subIcon2_7);
        } else if (viewId == R.id.sub2_8) {
            toggleSection(panel2_8, subIcon2_8);
        } else if (viewId == R.id.sub3) {
            toggleSection(panel3, subIcon3);
        } else if (viewId == R.id.sub4) {
            toggleSection(panel4, subIcon4);
        } else if (viewId == R.id.sub5) {
            toggleSection(panel5, subIcon5);
        } else if (viewId == R.id.sub6) {
            toggleSection(panel6, subIcon6);
        }
    }

    /**
     * Only View.VISIBLE counts as open, so both GONE and INVISIBLE are treated as closed and
     * become VISIBLE. For example, a panel starting GONE turns VISIBLE with ic_remove on the first
     * tap and back to GONE with ic_add on the second. The icon always reflects the state just set,
     * not the state before the tap.
     */
    public final void toggleSection(LinearLayout panel, ImageView icon) {
        if (panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.ic_add);
        } else {
            panel.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_remove);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated normal_layout_menu appear in the toolbar.
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The two checks are independent ifs with no early return. Every item, handled or not, is
        // also passed to super, and super's result is returned. Up (android.R.id.home) is routed
        // through onBackPressed so it takes the same ad-and-finish path as the back key.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.rateUs) {
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        AdManager.showInterstitialAd(this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The whole resource is read as one string and parsed as a JSON array. Every element's keys
     * are written into the same fixed views, so with several elements the last one wins. With an
     * empty array nothing is written, and the views keep their layout text.
     */
    public final void addItemsFromJson() {
        try {
            String jsonString = readRawResource();
            JSONArray jsonArray = new JSONArray(jsonString);

            // Example: an array of two objects sets each view twice, and the screen ends up
            // showing the second object's values.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each value goes through the single-argument Html.fromHtml, so markup in the JSON
                // strings becomes styled text instead of literal tags. getString throws
                // JSONException for a missing key, which stops the loop at that point. Views set
                // before the failure keep their new text, and the rest keep their layout text.
                heading1.setText(Html.fromHtml(jsonObject.getString("hed1")));
                subheading1_1.setText(Html.fromHtml(jsonObject.getString("sub1_1")));
                detail1_1.setText(Html.fromHtml(jsonObject.getString("a1")));
                subheading1_2.setText(Html.fromHtml(jsonObject.getString("sub1_2")));
                detail1_2.setText(Html.fromHtml(jsonObject.getString("a2")));
                subheading1_3.setText(Html.fromHtml(jsonObject.getString("sub1_3")));
                detail1_3.setText(Html.fromHtml(jsonObject.getString("a3")));
                subheading1_4.setText(Html.fromHtml(jsonObject.getString("sub1_4")));
                detail1_4.setText(Html.fromHtml(jsonObject.getString("a4")));
                subheading1_5.setText(Html.fromHtml(jsonObject.getString("sub1_5")));
                detail1_5.setText(Html.fromHtml(jsonObject.getString("a5")));
                subheading1_6.setText(Html.fromHtml(jsonObject.getString("sub1_6")));
                detail1_6.setText(Html.fromHtml(jsonObject.getString("a6")));

                heading2.setText(Html.fromHtml(jsonObject.getString("hed2")));
                // Detail keys are not one per subheading in section two. b1 to b6 follow sub2_1,
                // b7 and b8 follow sub2_2, and b9 to b14 follow sub2_3 through sub2_8 one each.
                // That spreads 14 b keys over 8 subheadings.
                subheading2_1.setText(Html.fromHtml(jsonObject.getString("sub2_1")));
                detail2_1.setText(Html.fromHtml(jsonObject.getString("b1")));
                detail2_2.setText(Html.fromHtml(jsonObject.getString("b2")));
                detail2_3.setText(Html.fromHtml(jsonObject.getString("b3")));
                detail2_4.setText(Html.fromHtml(jsonObject.getString("b4")));
                detail2_5.setText(Html.fromHtml(jsonObject.getString("b5")));
                detail2_6.setText(Html.fromHtml(jsonObject.getString("b6")));
                subheading2_2.setText(Html.fromHtml(jsonObject.getString("sub2_2")));
                detail2_7.setText(Html.fromHtml(jsonObject.getString("b7")));
                detail2_8.setText(Html.fromHtml(jsonObject.getString("b8")));
                subheading2_3.setText(Html.fromHtml(jsonObject.getString("sub2_3")));
                detail2_9.setText(Html.fromHtml(jsonObject.getString("b9")));
                subheading2_4.setText(Html.fromHtml(jsonObject.getString("sub2_4")));
                detail2_10.setText(Html.fromHtml(jsonObject.getString("b10")));
                subheading2_5.setText(Html.fromHtml(jsonObject.getString("sub2_5")));
                detail2_11.setText(Html.fromHtml(jsonObject.getString("b11")));
                subheading2_6.setText(Html.fromHtml(jsonObject.getString("sub2_6")));
                detail2_12.setText(Html.fromHtml(jsonObject.getString("b12")));
                subheading2_7.setText(Html.fromHtml(jsonObject.getString("sub2_7")));
                detail2_13.setText(Html.fromHtml(jsonObject.getString("b13")));
                subheading2_8.setText(Html.fromHtml(jsonObject.getString("sub2_8")));
                detail2_14.setText(Html.fromHtml(jsonObject.getString("b14")));

                // Sections three to six each have one subheading and a run of details: c1 to c14,
                // d1, e1 to e15, and f1.
                subheading3.setText(Html.fromHtml(jsonObject.getString("sub3")));
                detail3_1.setText(Html.fromHtml(jsonObject.getString("c1")));
                detail3_2.setText(Html.fromHtml(jsonObject.getString("c2")));
                detail3_3.setText(Html.fromHtml(jsonObject.getString("c3")));
                detail3_4.setText(Html.fromHtml(jsonObject.getString("c4")));
                detail3_5.setText(Html.fromHtml(jsonObject.getString("c5")));
                detail3_6.setText(Html.fromHtml(jsonObject.getString("c6")));
                detail3_7.setText(Html.fromHtml(jsonObject.getString("c7")));
                detail3_8.setText(Html.fromHtml(jsonObject.getString("c8")));
                detail3_9.setText(Html.fromHtml(jsonObject.getString("c9")));
                detail3_10.setText(Html.fromHtml(jsonObject.getString("c10")));
                detail3_11.setText(Html.fromHtml(jsonObject.getString("c11")));
                detail3_12.setText(Html.fromHtml(jsonObject.getString("c12")));
                detail3_13.setText(Html.fromHtml(jsonObject.getString("c13")));
                detail3_14.setText(Html.fromHtml(jsonObject.getString("c14")));

                subheading4.setText(Html.fromHtml(jsonObject.getString("sub4")));
                detail4_1.setText(Html.fromHtml(jsonObject.getString("d1")));

                subheading5.setText(Html.fromHtml(jsonObject.getString("sub5")));
                detail5_1.setText(Html.fromHtml(jsonObject.getString("e1")));
                detail5_2.setText(Html.fromHtml(jsonObject.getString("e2")));
                detail5_3.setText(Html.fromHtml(jsonObject.getString("e3")));
                detail5_4.setText(Html.fromHtml(jsonObject.getString("e4")));
                detail5_5.setText(Html.fromHtml(jsonObject.getString("e5")));
                detail5_6.setText(Html.fromHtml(jsonObject.getString("e6")));
                detail5_7.setText(Html.fromHtml(jsonObject.getString("e7")));
                detail5_8.setText(Html.fromHtml(jsonObject.getString("e8")));
                detail5_9.setText(Html.fromHtml(jsonObject.getString("e9")));
                detail5_10.setText(Html.fromHtml(jsonObject.getString("e10")));
                detail5_11.setText(Html.fromHtml(jsonObject.getString("e11")));
                detail5_12.setText(Html.fromHtml(jsonObject.getString("e12")));
                detail5_13.setText(Html.fromHtml(jsonObject.getString("e13")));
                detail5_14.setText(Html.fromHtml(jsonObject.getString("e14")));
                detail5_15.setText(Html.fromHtml(jsonObject.getString("e15")));

                subheading6.setText(Html.fromHtml(jsonObject.getString("sub6")));
                detail6_1.setText(Html.fromHtml(jsonObject.getString("f1")));

            }
        } catch (JSONException | IOException e) {
            // Parse errors, missing keys and read failures all end here. They are only logged at
            // debug level, so the screen stays open with whatever text was already applied.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
    }

    /**
     * Reads the raw resource as UTF-8 text line by line. readLine strips line terminators and
     * nothing is appended between lines, so the lines are joined directly. For example, the lines
     * [{"a1": and "x"}] become [{"a1":"x"}]. This is harmless to JSON, because whitespace between
     * tokens carries no meaning.
     */
    public final String readRawResource() throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        // Declared outside the try so the finally block can close it. The null check covers
        // openRawResource throwing before anything is assigned. An IOException from reading or
        // closing propagates to addItemsFromJson's catch.
        InputStream inputStream = null;
        try {
            inputStream = getResources().openRawResource(R.raw.namajer_niyum);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

            String line;
            // readLine returns null only at end of stream. An empty resource therefore yields an
            // empty string, which new JSONArray rejects with a JSONException.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        // Builds a String holding the builder's current characters, the same text toString would
        // return.
        return new String(stringBuilder);
    }
}
