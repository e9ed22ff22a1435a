/*
 * Shows a screen of thirteen collapsible text sections whose headings and entries all come from a
 * bundled JSON raw resource. onCreate inflates the layout, binds every heading, icon, container
 * and entry view to a field, then calls populateItemsFromJson, which reads the resource through
 * readRawJson and writes each HTML-formatted string into its view. Tapping a heading goes through
 * onClick to toggleSection, which flips that section's container between shown and gone and swaps
 * its icon to match. The toolbar title comes from the launching intent's "catName" extra. Leaving
 * by the back button or the up arrow passes through onBackPressed, which makes an interstitial ad
 * call and then finishes with a fade.
 */
package com.dalteria.autoazanalarm.Screen;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalteria.autoazanalarm.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import ads2.AdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself is the click listener for all thirteen headings, so a single onClick
 * dispatches by view id instead of each heading having its own listener object.
 */
public class NofolNamajActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Heading views bound to ids sub1 to sub13. Each is filled from the JSON key of the same name
     * and is also the tap target that opens or closes its section.
     */
    public TextView sectionTitle1,sectionTitle2,sectionTitle3,sectionTitle4, sectionTitle5,
            sectionTitle6, sectionTitle7, sectionTitle8, sectionTitle9, sectionTitle10,
            sectionTitle11, sectionTitle12, sectionTitle13;
    /**
     * Indicator icons bound to img1 to img13. toggleSection shows ic_add while its section is
     * hidden and ic_remove while it is shown, so icon n must pair with heading n and container n.
     */
    public ImageView sectionIcon1,sectionIcon2,sectionIcon3,sectionIcon4,sectionIcon5,
            sectionIcon6,sectionIcon7,sectionIcon8,sectionIcon9,sectionIcon10,sectionIcon11,
            sectionIcon12,sectionIcon13;
    /**
     * Collapsible bodies bound to expandableView1 to expandableView13. Their starting visibility
     * comes from the layout, because nothing here sets it before the first tap.
     */
    public LinearLayout sectionContainer1,sectionContainer2,sectionContainer3,sectionContainer4,sectionContainer5,
            sectionContainer6,sectionContainer7,sectionContainer8,sectionContainer9,sectionContainer10,sectionContainer11,
            sectionContainer12,sectionContainer13;
    /**
     * Entry views for section 1. All sections follow one scheme: section n uses the nth letter
     * from a to m for both its view ids and its JSON keys, so secNItemK is bound to id letterK and
     * filled from key letterK. For example, sec3Item14 is bound to R.id.c14 and receives the
     * string under "c14".
     */
    public TextView sec1Item1,sec1Item2,sec1Item3,sec1Item4, sec1Item5,
            sec1Item6,sec1Item7,sec1Item8,sec1Item9;
    /**
     * Section 2 holds thirteen entries, keyed b1 to b13.
     */
    public TextView sec2Item1,sec2Item2,sec2Item3,sec2Item4, sec2Item5,
            sec2Item6,sec2Item7,sec2Item8,sec2Item9, sec2Item10, sec2Item11,
            sec2Item12, sec2Item13;
    /**
     * Section 3 is the longest, with fifteen entries keyed c1 to c15.
     */
    public TextView sec3Item1,sec3Item2,sec3Item3,sec3Item4, sec3Item5,
            sec3Item6,sec3Item7,sec3Item8,sec3Item9, sec3Item10, sec3Item11,
            sec3Item12, sec3Item13,sec3Item14, sec3Item15;
    /**
     * Section 4 holds eleven entries, keyed d1 to d11.
     */
    public TextView sec4Item1,sec4Item2,sec4Item3,sec4Item4, sec4Item5,
            sec4Item6,sec4Item7,sec4Item8,sec4Item9, sec4Item10, sec4Item11;
    public TextView sec5Item1,sec5Item2,sec5Item3,sec5Item4, sec5Item5,
            sec5Item6,sec5Item7,sec5Item8,sec5Item9, sec5Item10, sec5Item11,
            sec5Item12, sec5Item13;
    /**
     * Sections 6 and 10 are the shortest, with seven entries each.
     */
    public TextView sec6Item1,sec6Item2,sec6Item3,sec6Item4, sec6Item5,
            sec6Item6,sec6Item7;
    public TextView sec7Item1,sec7Item2,sec7Item3,sec7Item4, sec7Item5,
            sec7Item6,sec7Item7,sec7Item8,sec7Item9, sec7Item10, sec7Item11;
    public TextView sec8Item1,sec8Item2,sec8Item3,sec8Item4, sec8Item5,
            sec8Item6,sec8Item7,sec8Item8,sec8Item9, sec8Item10, sec8Item11,
            sec8Item12, sec8Item13;
    public TextView sec9Item1,sec9Item2,sec9Item3,sec9Item4, sec9Item5,
            sec9Item6,sec9Item7, sec9Item8,sec9Item9, sec9Item10, sec9Item11;
    public TextView sec10Item1,sec10Item2,sec10Item3,sec10Item4, sec10Item5,
            sec10Item6,sec10Item7;
    public TextView sec11Item1,sec11Item2,sec11Item3,sec11Item4, sec11Item5,
            sec11Item6,sec11Item7,sec11Item8,sec11Item9, sec11Item10, sec11Item11,
            sec11Item12, sec11Item13;
    public TextView sec12Item1,sec12Item2,sec12Item3,sec12Item4, sec12Item5,
            sec12Item6,sec12Item7, sec12Item8, sec12Item9, sec12Item10;
    public TextView sec13Item1,sec13Item2,sec13Item3,sec13Item4, sec13Item5,
            sec13Item6,sec13Item7, sec13Item8, sec13Item9, sec13Item10;
    /**
     * Toolbar title read from the "catName" intent extra in onCreate. It stays null if the
     * launching intent did not carry that extra.
     */
    public String categoryName;

    // Populate items from the parsed JSON data
    public final void populateItemsFromJson() {

        // One try covers both reading and parsing. Any JSONException (bad syntax, a root that is
        // not an array, or a missing key) or IOException stops the method at that point. For
        // example, if "c7" were missing, sections 1 and 2 and entries c1 to c6 would already show
        // JSON text, while sub3 stays as it was, because sub3 is read before c1. Everything from
        // c7 onward keeps whatever the layout gave it.
        try {
            // readRawJson returns the whole resource as one string. Its root must be a JSON array,
            // or this constructor throws JSONException and no view is filled.
            JSONArray jsonArray = new JSONArray(readRawJson());
            // Every object writes into the same fixed set of views, so with several objects the
            // last one's text is what stays on screen. An empty array leaves every view untouched.
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each object must hold all 156 keys read below: sub1 to sub13 plus 143 entry
                // keys, split per section as 9, 13, 15, 11, 13, 7, 11, 13, 11, 7, 13, 10 and 10.
                JSONObject deaJsonObject = jsonArray.getJSONObject(i);

                // Each value is parsed as HTML by Html.fromHtml, so tags in the JSON render as
                // styled text and entities become their characters.
                sectionTitle1.setText(Html.fromHtml(deaJsonObject.getString("sub1")));
                sec1Item1.setText(Html.fromHtml(deaJsonObject.getString("a1")));
                sec1Item2.setText(Html.fromHtml(deaJsonObject.getString("a2")));
                sec1Item3.setText(Html.fromHtml(deaJsonObject.getString("a3")));
                sec1Item4.setText(Html.fromHtml(deaJsonObject.getString("a4")));
                sec1Item5.setText(Html.fromHtml(deaJsonObject.getString("a5")));
                sec1Item6.setText(Html.fromHtml(deaJsonObject.getString("a6")));
                sec1Item7.setText(Html.fromHtml(deaJsonObject.getString("a7")));
                sec1Item8.setText(Html.fromHtml(deaJsonObject.getString("a8")));
                sec1Item9.setText(Html.fromHtml(deaJsonObject.getString("a9")));

                // From here each section repeats the same pattern: its sub key fills the heading,
                // then its letter keys fill the entries in order.
                sectionTitle2.setText(Html.fromHtml(deaJsonObject.getString("sub2")));
                sec2Item1.setText(Html.fromHtml(deaJsonObject.getString("b1")));
                sec2Item2.setText(Html.fromHtml(deaJsonObject.getString("b2")));
                sec2Item3.setText(Html.fromHtml(deaJsonObject.getString("b3")));
                sec2Item4.setText(Html.fromHtml(deaJsonObject.getString("b4")));
                sec2Item5.setText(Html.fromHtml(deaJsonObject.getString("b5")));
                sec2Item6.setText(Html.fromHtml(deaJsonObject.getString("b6")));
                sec2Item7.setText(Html.fromHtml(deaJsonObject.getString("b7")));
                sec2Item8.setText(Html.fromHtml(deaJsonObject.getString("b8")));
                sec2Item9.setText(Html.fromHtml(deaJsonObject.getString("b9")));
                sec2Item10.setText(Html.fromHtml(deaJsonObject.getString("b10")));
                sec2Item11.setText(Html.fromHtml(deaJsonObject.getString("b11")));
                sec2Item12.setText(Html.fromHtml(deaJsonObject.getString("b12")));
                sec2Item13.setText(Html.fromHtml(deaJsonObject.getString("b13")));

                // Section 3 keys run from c1 to c15, matching the fifteen sec3 fields exactly.
                // Adding a c16 to the file has no effect without a matching field, binding and
                // line here.
                sectionTitle3.setText(Html.fromHtml(deaJsonObject.getString("sub3")));
                sec3Item1.setText(Html.fromHtml(deaJsonObject.getString("c1")));
                sec3Item2.setText(Html.fromHtml(deaJsonObject.getString("c2")));
                sec3Item3.setText(Html.fromHtml(deaJsonObject.getString("c3")));
                sec3Item4.setText(Html.fromHtml(deaJsonObject.getString("c4")));
                sec3Item5.setText(Html.fromHtml(deaJsonObject.getString("c5")));
                sec3Item6.setText(Html.fromHtml(deaJsonObject.getString("c6")));
                sec3Item7.setText(Html.fromHtml(deaJsonObject.getString("c7")));
                sec3Item8.setText(Html.fromHtml(deaJsonObject.getString("c8")));
                sec3Item9.setText(Html.fromHtml(deaJsonObject.getString("c9")));
                sec3Item10.setText(Html.fromHtml(deaJsonObject.getString("c10")));
                sec3Item11.setText(Html.fromHtml(deaJsonObject.getString("c11")));
                sec3Item12.setText(Html.fromHtml(deaJsonObject.getString("c12")));
                sec3Item13.setText(Html.fromHtml(deaJsonObject.getString("c13")));
                sec3Item14.setText(Html.fromHtml(deaJsonObject.getString("c14")));
                sec3Item15.setText(Html.fromHtml(deaJsonObject.getString("c15")));

                sectionTitle4.setText(Html.fromHtml(deaJsonObject.getString("sub4")));
                sec4Item1.setText(Html.fromHtml(deaJsonObject.getString("d1")));
                sec4Item2.setText(Html.fromHtml(deaJsonObject.getString("d2")));
                sec4Item3.setText(Html.fromHtml(deaJsonObject.getString("d3")));
                sec4Item4.setText(Html.fromHtml(deaJsonObject.getString("d4")));
                sec4Item5.setText(Html.fromHtml(deaJsonObject.getString("d5")));
                sec4Item6.setText(Html.fromHtml(deaJsonObject.getString("d6")));
                sec4Item7.setText(Html.fromHtml(deaJsonObject.getString("d7")));
                sec4Item8.setText(Html.fromHtml(deaJsonObject.getString("d8")));
                sec4Item9.setText(Html.fromHtml(deaJsonObject.getString("d9")));
                sec4Item10.setText(Html.fromHtml(deaJsonObject.getString("d10")));
                sec4Item11.setText(Html.fromHtml(deaJsonObject.getString("d11")));

                sectionTitle5.setText(Html.fromHtml(deaJsonObject.getString("sub5")));
                sec5Item1.setText(Html.fromHtml(deaJsonObject.getString("e1")));
                sec5Item2.setText(Html.fromHtml(deaJsonObject.getString("e2")));
                sec5Item3.setText(Html.fromHtml(deaJsonObject.getString("e3")));
                sec5Item4.setText(Html.fromHtml(deaJsonObject.getString("e4")));
                sec5Item5.setText(Html.fromHtml(deaJsonObject.getString("e5")));
                sec5Item6.setText(Html.fromHtml(deaJsonObject.getString("e6")));
                sec5Item7.setText(Html.fromHtml(deaJsonObject.getString("e7")));
                sec5Item8.setText(Html.fromHtml(deaJsonObject.getString("e8")));
                sec5Item9.setText(Html.fromHtml(deaJsonObject.getString("e9")));
                sec5Item10.setText(Html.fromHtml(deaJsonObject.getString("e10")));
                sec5Item11.setText(Html.fromHtml(deaJsonObject.getString("e11")));
                sec5Item12.setText(Html.fromHtml(deaJsonObject.getString("e12")));
                sec5Item13.setText(Html.fromHtml(deaJsonObject.getString("e13")));

                // Section 6 stops at f7. Any later f keys in the JSON are ignored because nothing
                // reads them.
                sectionTitle6.setText(Html.fromHtml(deaJsonObject.getString("sub6")));
                sec6Item1.setText(Html.fromHtml(deaJsonObject.getString("f1")));
                sec6Item2.setText(Html.fromHtml(deaJsonObject.getString("f2")));
                sec6Item3.setText(Html.fromHtml(deaJsonObject.getString("f3")));
                sec6Item4.setText(Html.fromHtml(deaJsonObject.getString("f4")));
                sec6Item5.setText(Html.fromHtml(deaJsonObject.getString("f5")));
                sec6Item6.setText(Html.fromHtml(deaJsonObject.getString("f6")));
                sec6Item7.setText(Html.fromHtml(deaJsonObject.getString("f7")));

                sectionTitle7.setText(Html.fromHtml(deaJsonObject.getString("sub7")));
                sec7Item1.setText(Html.fromHtml(deaJsonObject.getString("g1")));
                sec7Item2.setText(Html.fromHtml(deaJsonObject.getString("g2")));
                sec7Item3.setText(Html.fromHtml(deaJsonObject.getString("g3")));
                sec7Item4.setText(Html.fromHtml(deaJsonObject.getString("g4")));
                sec7Item5.setText(Html.fromHtml(deaJsonObject.getString("g5")));
                sec7Item6.setText(Html.fromHtml(deaJsonObject.getString("g6")));
                sec7Item7.setText(Html.fromHtml(deaJsonObject.getString("g7")));
                sec7Item8.setText(Html.fromHtml(deaJsonObject.getString("g8")));
                sec7Item9.setText(Html.fromHtml(deaJsonObject.getString("g9")));
                sec7Item10.setText(Html.fromHtml(deaJsonObject.getString("g10")));
                sec7Item11.setText(Html.fromHtml(deaJsonObject.getString("g11")));

                sectionTitle8.setText(Html.fromHtml(deaJsonObject.getString("sub8")));
                sec8Item1.setText(Html.fromHtml(deaJsonObject.getString("h1")));
                sec8Item2.setText(Html.fromHtml(deaJsonObject.getString("h2")));
                sec8Item3.setText(Html.fromHtml(deaJsonObject.getString("h3")));
                sec8Item4.setText(Html.fromHtml(deaJsonObject.getString("h4")));
                sec8Item5.setText(Html.fromHtml(deaJsonObject.getString("h5")));
                sec8Item6.setText(Html.fromHtml(deaJsonObject.getString("h6")));
                sec8Item7.setText(Html.fromHtml(deaJsonObject.getString("h7")));
                sec8Item8.setText(Html.fromHtml(deaJsonObject.getString("h8")));
                sec8Item9.setText(Html.fromHtml(deaJsonObject.getString("h9")));
                sec8Item10.setText(Html.fromHtml(deaJsonObject.getString("h10")));
                sec8Item11.setText(Html.fromHtml(deaJsonObject.getString("h11")));
                sec8Item12.setText(Html.fromHtml(deaJsonObject.getString("h12")));
                sec8Item13.setText(Html.fromHtml(deaJsonObject.getString("h13")));

                sectionTitle9.setText(Html.fromHtml(deaJsonObject.getString("sub9")));
                sec9Item1.setText(Html.fromHtml(deaJsonObject.getString("i1")));
                sec9Item2.setText(Html.fromHtml(deaJsonObject.getString("i2")));
                sec9Item3.setText(Html.fromHtml(deaJsonObject.getString("i3")));
                sec9Item4.setText(Html.fromHtml(deaJsonObject.getString("i4")));
                sec9Item5.setText(Html.fromHtml(deaJsonObject.getString("i5")));
                sec9Item6.setText(Html.fromHtml(deaJsonObject.getString("i6")));
                sec9Item7.setText(Html.fromHtml(deaJsonObject.getString("i7")));
                sec9Item8.setText(Html.fromHtml(deaJsonObject.getString("i8")));
                sec9Item9.setText(Html.fromHtml(deaJsonObject.getString("i9")));
                sec9Item10.setText(Html.fromHtml(deaJsonObject.getString("i10")));
                sec9Item11.setText(Html.fromHtml(deaJsonObject.getString("i11")));

                // Section 10 likewise reads only j1 to j7.
                sectionTitle10.setText(Html.fromHtml(deaJsonObject.getString("sub10")));
                sec10Item1.setText(Html.fromHtml(deaJsonObject.getString("j1")));
                sec10Item2.setText(Html.fromHtml(deaJsonObject.getString("j2")));
                sec10Item3.setText(Html.fromHtml(deaJsonObject.getString("j3")));
                sec10Item4.setText(Html.fromHtml(deaJsonObject.getString("j4")));
                sec10Item5.setText(Html.fromHtml(deaJsonObject.getString("j5")));
                sec10Item6.setText(Html.fromHtml(deaJsonObject.getString("j6")));
                sec10Item7.setText(Html.fromHtml(deaJsonObject.getString("j7")));

                sectionTitle11.setText(Html.fromHtml(deaJsonObject.getString("sub11")));
                sec11Item1.setText(Html.fromHtml(deaJsonObject.getString("k1")));
                sec11Item2.setText(Html.fromHtml(deaJsonObject.getString("k2")));
                sec11Item3.setText(Html.fromHtml(deaJsonObject.getString("k3")));
                sec11Item4.setText(Html.fromHtml(deaJsonObject.getString("k4")));
                sec11Item5.setText(Html.fromHtml(deaJsonObject.getString("k5")));
                sec11Item6.setText(Html.fromHtml(deaJsonObject.getString("k6")));
                sec11Item7.setText(Html.fromHtml(deaJsonObject.getString("k7")));
                sec11Item8.setText(Html.fromHtml(deaJsonObject.getString("k8")));
                sec11Item9.setText(Html.fromHtml(deaJsonObject.getString("k9")));
                sec11Item10.setText(Html.fromHtml(deaJsonObject.getString("k10")));
                sec11Item11.setText(Html.fromHtml(deaJsonObject.getString("k11")));
                sec11Item12.setText(Html.fromHtml(deaJsonObject.getString("k12")));
                sec11Item13.setText(Html.fromHtml(deaJsonObject.getString("k13")));

                sectionTitle12.setText(Html.fromHtml(deaJsonObject.getString("sub12")));
                sec12Item1.setText(Html.fromHtml(deaJsonObject.getString("l1")));
                sec12Item2.setText(Html.fromHtml(deaJsonObject.getString("l2")));
                sec12Item3.setText(Html.fromHtml(deaJsonObject.getString("l3")));
                sec12Item4.setText(Html.fromHtml(deaJsonObject.getString("l4")));
                sec12Item5.setText(Html.fromHtml(deaJsonObject.getString("l5")));
                sec12Item6.setText(Html.fromHtml(deaJsonObject.getString("l6")));
                sec12Item7.setText(Html.fromHtml(deaJsonObject.getString("l7")));
                sec12Item8.setText(Html.fromHtml(deaJsonObject.getString("l8")));
                sec12Item9.setText(Html.fromHtml(deaJsonObject.getString("l9")));
                sec12Item10.setText(Html.fromHtml(deaJsonObject.getString("l10")));

                // The last section reads m1 to m10. A missing key from here on still leaves all
                // twelve earlier sections filled.
                sectionTitle13.setText(Html.fromHtml(deaJsonObject.getString("sub13")));
                sec13Item1.setText(Html.fromHtml(deaJsonObject.getString("m1")));
                sec13Item2.setText(Html.fromHtml(deaJsonObject.getString("m2")));
                sec13Item3.setText(Html.fromHtml(deaJsonObject.getString("m3")));
                sec13Item4.setText(Html.fromHtml(deaJsonObject.getString("m4")));
                sec13Item5.setText(Html.fromHtml(deaJsonObject.getString("m5")));
                sec13Item6.setText(Html.fromHtml(deaJsonObject.getString("m6")));
                sec13Item7.setText(Html.fromHtml(deaJsonObject.getString("m7")));
                sec13Item8.setText(Html.fromHtml(deaJsonObject.getString("m8")));
                sec13Item9.setText(Html.fromHtml(deaJsonObject.getString("m9")));
                sec13Item10.setText(Html.fromHtml(deaJsonObject.getString("m10")));

            }
        } catch (JSONException | IOException e) {
            // The exception is logged at debug level under the tag "TAG" and then swallowed, so
            // the screen still opens with partly filled or layout-default text.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
    }

    // Helper method to read raw JSON file
    public final String readRawJson() throws IOException {
        // Collects the resource line by line. readLine strips line terminators, so the lines are
        // joined with nothing between them. Whitespace between JSON tokens is unaffected, but a
        // line break inside a string value disappears from the displayed text. For example, lines
        // "[{" and "\"sub1\":\"x\"}]" join into [{"sub1":"x"}].
        StringBuilder stringBuilder = new StringBuilder();
        // Declared outside the try so the finally block can reach it. The null check there covers
        // the case where openRawResource fails before anything is assigned.
        InputStream inputStream = null;
        try {
            inputStream = getResources().openRawResource(R.raw.nafol_namaz); // Load raw file
            // Bytes are decoded explicitly as UTF-8 rather than with the platform default charset,
            // so non-Latin text in the file decodes consistently.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null)
                stringBuilder.append(line);
            // The text is returned from inside the try. The finally block still runs first and
            // closes the stream.
            return new String(stringBuilder);
        } finally {
            // Closing the underlying stream releases the resource whether reading completed or
            // threw. The exception, if any, still propagates to the caller.
            if (inputStream != null)
                inputStream.close();
        }
    }

    /**
     * Works for any container and icon pair. Any state other than VISIBLE, including INVISIBLE,
     * counts as closed and becomes VISIBLE. Closing uses GONE rather than INVISIBLE, which takes
     * the container out of the layout so the headings below move up.
     */
    public final void toggleSection(LinearLayout sectionContainer, ImageView sectionIcon) {
        if (sectionContainer.getVisibility() == View.VISIBLE) {
            sectionContainer.setVisibility(View.GONE);
            sectionIcon.setImageResource(R.drawable.ic_add);
        } else {
            sectionContainer.setVisibility(View.VISIBLE);
            sectionIcon.setImageResource(R.drawable.ic_remove);
        }
    }

    /**
     * Suppresses Android lint's CutPasteId check, which flags runs of findViewById calls that look
     * copied. The many near-identical bindings below would otherwise trigger it.
     */
    @SuppressLint("CutPasteId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, because those calls search the view tree this
        // line inflates.
        setContentView(R.layout.activity_nofol_namaj);

        Intent intent = getIntent();
        // getStringExtra returns null when the intent carries no "catName" extra.
        categoryName = intent.getStringExtra("catName");

        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar has a value here because setSupportActionBar installed the toolbar
        // on the line above. Enabling the up arrow makes taps on it arrive in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setTitle(categoryName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every id bound below must exist in activity_nofol_namaj, since each field is used later
        // without a null check.
        sectionTitle1 = findViewById(R.id.sub1);
        sectionTitle2 = findViewById(R.id.sub2);
        sectionTitle3 = findViewById(R.id.sub3);
        sectionTitle4 = findViewById(R.id.sub4);
        sectionTitle5 = findViewById(R.id.sub5);
        sectionTitle6 = findViewById(R.id.sub6);
        sectionTitle7 = findViewById(R.id.sub7);
        sectionTitle8 = findViewById(R.id.sub8);
        sectionTitle9 = findViewById(R.id.sub9);
        sectionTitle10 = findViewById(R.id.sub10);
        sectionTitle11 = findViewById(R.id.sub11);
        sectionTitle12 = findViewById(R.id.sub12);
        sectionTitle13 = findViewById(R.id.sub13);

        // Icons are bound by index so that onClick can pair imgN with expandableViewN.
        sectionIcon1 = findViewById(R.id.img1);
        sectionIcon2 = findViewById(R.id.img2);
        sectionIcon3 = findViewById(R.id.img3);
        sectionIcon4 = findViewById(R.id.img4);
        sectionIcon5 = findViewById(R.id.img5);
        sectionIcon6 = findViewById(R.id.img6);
        sectionIcon7 = findViewById(R.id.img7);
        sectionIcon8 = findViewById(R.id.img8);
        sectionIcon9 = findViewById(R.id.img9);
        sectionIcon10 = findViewById(R.id.img10);
        sectionIcon11 = findViewById(R.id.img11);
        sectionIcon12 = findViewById(R.id.img12);
        sectionIcon13 = findViewById(R.id.img13);

        sectionContainer1 = findViewById(R.id.expandableView1);
        sectionContainer2 = findViewById(R.id.expandableView2);
        sectionContainer3 = findViewById(R.id.expandableView3);
        sectionContainer4 = findViewById(R.id.expandableView4);
        sectionContainer5 = findViewById(R.id.expandableView5);
        sectionContainer6 = findViewById(R.id.expandableView6);
        sectionContainer7 = findViewById(R.id.expandableView7);
        sectionContainer8 = findViewById(R.id.expandableView8);
        sectionContainer9 = findViewById(R.id.expandableView9);
        sectionContainer10 = findViewById(R.id.expandableView10);
        sectionContainer11 = findViewById(R.id.expandableView11);
        sectionContainer12 = findViewById(R.id.expandableView12);
        sectionContainer13 = findViewById(R.id.expandableView13);

        // Entry bindings follow the letter-per-section scheme, so populateItemsFromJson can fill
        // secNItemK from the key with the same letter and number.
        sec1Item1 = findViewById(R.id.a1);
        sec1Item2 = findViewById(R.id.a2);
        sec1Item3 = findViewById(R.id.a3);
        sec1Item4 = findViewById(R.id.a4);
        sec1Item5 = findViewById(R.id.a5);
        sec1Item6 = findViewById(R.id.a6);
        sec1Item7 = findViewById(R.id.a7);
        sec1Item8 = findViewById(R.id.a8);
        sec1Item9 = findViewById(R.id.a9);

        sec2Item1 = findViewById(R.id.b1);
        sec2Item2 = findViewById(R.id.b2);
        sec2Item3 = findViewById(R.id.b3);
        sec2Item4 = findViewById(R.id.b4);
        sec2Item5 = findViewById(R.id.b5);
        sec2Item6 = findViewById(R.id.b6);
        sec2Item7 = findViewById(R.id.b7);
        sec2Item8 = findViewById(R.id.b8);
        sec2Item9 = findViewById(R.id.b9);
        sec2Item10 = findViewById(R.id.b10);
        sec2Item11 = findViewById(R.id.b11);
        sec2Item12 = findViewById(R.id.b12);
        sec2Item13 = findViewById(R.id.b13);

        sec3Item1 = findViewById(R.id.c1);
        sec3Item2 = findViewById(R.id.c2);
        sec3Item3 = findViewById(R.id.c3);
        sec3Item4 = findViewById(R.id.c4);
        sec3Item5 = findViewById(R.id.c5);
        sec3Item6 = findViewById(R.id.c6);
        sec3Item7 = findViewById(R.id.c7);
        sec3Item8 = findViewById(R.id.c8);
        sec3Item9 = findViewById(R.id.c9);
        sec3Item10 = findViewById(R.id.c10);
        sec3Item11 = findViewById(R.id.c11);
        sec3Item12 = findViewById(R.id.c12);
        sec3Item13 = findViewById(R.id.c13);
        sec3Item14 = findViewById(R.id.c14);
        sec3Item15 = findViewById(R.id.c15);

        sec4Item1 = findViewById(R.id.d1);
        sec4Item2 = findViewById(R.id.d2);
        sec4Item3 = findViewById(R.id.d3);
        sec4Item4 = findViewById(R.id.d4);
        sec4Item5 = findViewById(R.id.d5);
        sec4Item6 = findViewById(R.id.d6);
        sec4Item7 = findViewById(R.id.d7);
        sec4Item8 = findViewById(R.id.d8);
        sec4Item9 = findViewById(R.id.d9);
        sec4Item10 = findViewById(R.id.d10);
        sec4Item11 = findViewById(R.id.d11);

        sec5Item1 = findViewById(R.id.e1);
        sec5Item2 = findViewById(R.id.e2);
        sec5Item3 = findViewById(R.id.e3);
        sec5Item4 = findViewById(R.id.e4);
        sec5Item5 = findViewById(R.id.e5);
        sec5Item6 = findViewById(R.id.e6);
        sec5Item7 = findViewById(R.id.e7);
        sec5Item8 = findViewById(R.id.e8);
        sec5Item9 = findViewById(R.id.e9);
        sec5Item10 = findViewById(R.id.e10);
        sec5Item11 = findViewById(R.id.e11);
        sec5Item12 = findViewById(R.id.e12);
        sec5Item13 = findViewById(R.id.e13);

        sec6Item1 = findViewById(R.id.f1);
        sec6Item2 = findViewById(R.id.f2);
        sec6Item3 = findViewById(R.id.f3);
        sec6Item4 = findViewById(R.id.f4);
        sec6Item5 = findViewById(R.id.f5);
        sec6Item6 = findViewById(R.id.f6);
        sec6Item7 = findViewById(R.id.f7);

        sec7Item1 = findViewById(R.id.g1);
        sec7Item2 = findViewById(R.id.g2);
        sec7Item3 = findViewById(R.id.g3);
        sec7Item4 = findViewById(R.id.g4);
        sec7Item5 = findViewById(R.id.g5);
        sec7Item6 = findViewById(R.id.g6);
        sec7Item7 = findViewById(R.id.g7);
        sec7Item8 = findViewById(R.id.g8);
        sec7Item9 = findViewById(R.id.g9);
        sec7Item10 = findViewById(R.id.g10);
        sec7Item11 = findViewById(R.id.g11);

        sec8Item1 = findViewById(R.id.h1);
        sec8Item2 = findViewById(R.id.h2);
        sec8Item3 = findViewById(R.id.h3);
        sec8Item4 = findViewById(R.id.h4);
        sec8Item5 = findViewById(R.id.h5);
        sec8Item6 = findViewById(R.id.h6);
        sec8Item7 = findViewById(R.id.h7);
        sec8Item8 = findViewById(R.id.h8);
        sec8Item9 = findViewById(R.id.h9);
        sec8Item10 = findViewById(R.id.h10);
        sec8Item11 = findViewById(R.id.h11);
        sec8Item12 = findViewById(R.id.h12);
        // Section 8 ends at h13, the same count as sections 2, 5 and 11.
        sec8Item13= findViewById(R.id.h13);

        sec9Item1 = findViewById(R.id.i1);
        sec9Item2 = findViewById(R.id.i2);
        sec9Item3 = findViewById(R.id.i3);
        sec9Item4 = findViewById(R.id.i4);
        sec9Item5 = findViewById(R.id.i5);
        sec9Item6 = findViewById(R.id.i6);
        sec9Item7 = findViewById(R.id.i7);
        sec9Item8 = findViewById(R.id.i8);
        sec9Item9 = findViewById(R.id.i9);
        sec9Item10 = findViewById(R.id.i10);
        sec9Item11= findViewById(R.id.i11);

        sec10Item1= findViewById(R.id.j1);
        sec10Item2= findViewById(R.id.j2);
        sec10Item3= findViewById(R.id.j3);
        sec10Item4 = findViewById(R.id.j4);
        sec10Item5 = findViewById(R.id.j5);
        sec10Item6 = findViewById(R.id.j6);
        sec10Item7 = findViewById(R.id.j7);

        sec11Item1 = findViewById(R.id.k1);
        sec11Item2 = findViewById(R.id.k2);
        sec11Item3 = findViewById(R.id.k3);
        sec11Item4 = findViewById(R.id.k4);
        sec11Item5 = findViewById(R.id.k5);
        sec11Item6 = findViewById(R.id.k6);
        sec11Item7 = findViewById(R.id.k7);
        sec11Item8 = findViewById(R.id.k8);
        sec11Item9 = findViewById(R.id.k9);
        sec11Item10 = findViewById(R.id.k10);
        sec11Item11 = findViewById(R.id.k11);
        sec11Item12 = findViewById(R.id.k12);
        sec11Item13 = findViewById(R.id.k13);

        sec12Item1 = findViewById(R.id.l1);
        sec12Item2 = findViewById(R.id.l2);
        sec12Item3 = findViewById(R.id.l3);
        sec12Item4 = findViewById(R.id.l4);
        sec12Item5 = findViewById(R.id.l5);
        sec12Item6 = findViewById(R.id.l6);
        sec12Item7 = findViewById(R.id.l7);
        sec12Item8 = findViewById(R.id.l8);
        sec12Item9 = findViewById(R.id.l9);
        sec12Item10 = findViewById(R.id.l10);

        sec13Item1 = findViewById(R.id.m1);
        sec13Item2 = findViewById(R.id.m2);
        sec13Item3 = findViewById(R.id.m3);
        sec13Item4 = findViewById(R.id.m4);
        sec13Item5 = findViewById(R.id.m5);
        sec13Item6 = findViewById(R.id.m6);
        sec13Item7 = findViewById(R.id.m7);
        sec13Item8 = findViewById(R.id.m8);
        sec13Item9 = findViewById(R.id.m9);
        sec13Item10 = findViewById(R.id.m10);


        // Runs only after every field is bound, because it writes to all of them. It reads and
        // parses the file synchronously inside onCreate.
        populateItemsFromJson();

        // Only the headings get this listener. This code routes no taps on icons, containers or
        // entries to onClick.
        sectionTitle1.setOnClickListener(this);
        sectionTitle2.setOnClickListener(this);
        sectionTitle3.setOnClickListener(this);
        sectionTitle4.setOnClickListener(this);
        sectionTitle5.setOnClickListener(this);
        sectionTitle6.setOnClickListener(this);
        sectionTitle7.setOnClickListener(this);
        sectionTitle8.setOnClickListener(this);
        sectionTitle9.setOnClickListener(this);
        sectionTitle10.setOnClickListener(this);
        sectionTitle11.setOnClickListener(this);
        sectionTitle12.setOnClickListener(this);
        sectionTitle13.setOnClickListener(this);

        // Load ads
        AdManager.showBannerAd(NofolNamajActivity.this);
        // The interstitial load is called here at creation, ahead of the showInterstitialAd call
        // made when the screen is left.
        AdManager.loadInterstitialAdWithCount(NofolNamajActivity.this);
        AdManager.showAdmobNativeAd(NofolNamajActivity.this);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates normal_layout_menu into the toolbar. Returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();

        // The up arrow enabled in onCreate is handled exactly like the back button, including the
        // ad call and the fade transition.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        // This is a separate if rather than an else-if, but the two ids differ, so at most one of
        // these branches runs.
        if (id == R.id.rateUs){
            AdManager.rateApp( NofolNamajActivity.this );
        }

        // The result from the superclass is returned even when this method already handled the
        // item. For home, the activity has already been finished at that point.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped heading's id, mapping subN to containerN and iconN. Any other
        // id matches no branch and has no effect.
        if (v.getId() == R.id.sub1) {
            toggleSection(sectionContainer1, sectionIcon1);
        } else if (v.getId() == R.id.sub2) {
            toggleSection(sectionContainer2, sectionIcon2);
        } else if (v.getId() == R.id.sub3) {
            toggleSection(sectionContainer3, sectionIcon3);
        } else if (v.getId() == R.id.sub4) {
            toggleSection(sectionContainer4, sectionIcon4);
        } else if (v.getId() == R.id.sub5) {
            toggleSection(sectionContainer5, sectionIcon5);
        } else if (v.getId() == R.id.sub6) {
            toggleSection(sectionContainer6, sectionIcon6);
        } else if (v.getId() == R.id.sub7) {
            toggleSection(sectionContainer7, sectionIcon7);
        } else if (v.getId() == R.id.sub8) {
            toggleSection(sectionContainer8, sectionIcon8);
        } else if (v.getId() == R.id.sub9) {
            toggleSection(sectionContainer9, sectionIcon9);
        } else if (v.getId() == R.id.sub10) {
            toggleSection(sectionContainer10, sectionIcon10);
        } else if (v.getId() == R.id.sub11) {
            toggleSection(sectionContainer11, sectionIcon11);
        } else if (v.getId() == R.id.sub12) {
            toggleSection(sectionContainer12, sectionIcon12);
        } else if (v.getId() == R.id.sub13) {
            toggleSection(sectionContainer13, sectionIcon13);
        }
    }

    /**
     * Replaces the default back handling entirely. The superclass version is not called, so the
     * finish call below is what closes the screen.
     */
    @Override
    public final void onBackPressed() {

        //Show Interstitial Ad
        AdManager.showInterstitialAd(NofolNamajActivity.this);

        // finish comes after the ad call, so the activity closes in this method call however that
        // ad call turns out. overridePendingTransition follows finish so the fade pair replaces
        // the default exit animation.
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
