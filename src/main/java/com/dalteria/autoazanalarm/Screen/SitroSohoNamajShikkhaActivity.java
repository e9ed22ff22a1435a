/*
 * Displays a long text page split into two headed blocks and nine titled subsections, each of
 * which can be shown or hidden by tapping its title. onCreate binds every view and fills them
 * through addItemsFromJSON, which parses the string returned by readRawText. It then registers the
 * activity as the click listener for the titles. onClick maps the tapped title to its layout and
 * icon pair, and toggleSection flips that pair. Both the system back action and the toolbar up
 * arrow go through onBackPressed, which shows an interstitial ad and closes the screen with a
 * fade.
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

import androidx.appcompat.app.ActionBar;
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
 * Implementing View.OnClickListener lets the single onClick handle all eleven clickable titles,
 * which are the two headings and the nine subtitles.
 */
public class SitroSohoNamajShikkhaActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the "catName" intent extra, which is shown as the toolbar title; it is null when the
     * launching intent carries no such extra.
     */
    public String categoryName;
    /**
     * Each field is bound to the view id of the same name and filled from the JSON key of the same
     * name. In addItemsFromJSON, a1 to a5 follow sub1, b1 to b8 follow sub2, and so on through i1
     * and i2 after sub9.
     */
    public TextView heading1Text, subtitle1, a1, a2, a3, a4, a5, subtitle2, b1, b2, b3, b4, b5, b6, b7, b8, subtitle3, c1, c2, c3, subtitle4, d1, d2, d3, d4, d5, d6, subtitle5, e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11, e12, e13, e14, e15, e16, subtitle6, f1, subtitle7, g1, g2, g3, heading2Text, subtitle8, h1, h2, h3, h4, h5, h6, h7, h8, h9, h10, subtitle9, i1, i2;
    /**
     * imageN is the expand or collapse icon paired with expandableLayoutN in onClick, and each
     * heading image is paired with its heading layout.
     */
    public ImageView image1, image2, image3, image4, image5,image6,image7,image8,image9, heading1Image, heading2Image;
    public LinearLayout expandableLayout1, headingExpandableLayout1, headingExpandableLayout2, expandableLayout2, expandableLayout3, expandableLayout4, expandableLayout5, expandableLayout6, expandableLayout7, expandableLayout8, expandableLayout9;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_sitro_soho_namaj_shikkha);
        categoryName = getIntent().getStringExtra("catName");
        Toolbar toolbar = (Toolbar) findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar returned here is
        // expected to be present; requireNonNull turns a missing one into an immediate
        // NullPointerException.
        Objects.requireNonNull(getSupportActionBar()).setTitle(categoryName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        heading1Text = (TextView) findViewById(R.id.hed1);
        heading2Text = (TextView) findViewById(R.id.hed2);
        subtitle1 = (TextView) findViewById(R.id.sub1);
        subtitle2 = (TextView) findViewById(R.id.sub2);
        subtitle3 = (TextView) findViewById(R.id.sub3);
        subtitle4 = (TextView) findViewById(R.id.sub4);
        subtitle5 = (TextView) findViewById(R.id.sub5);
        subtitle6 = (TextView) findViewById(R.id.sub6);
        subtitle7 = (TextView) findViewById(R.id.sub7);
        subtitle8 = (TextView) findViewById(R.id.sub8);
        subtitle9 = (TextView) findViewById(R.id.sub9);
        heading1Image = (ImageView) findViewById(R.id.hedimg1);
        heading2Image = (ImageView) findViewById(R.id.hedimg2);
        image1 = (ImageView) findViewById(R.id.img1);
        image2 = (ImageView) findViewById(R.id.img2);
        image3 = (ImageView) findViewById(R.id.img3);
        image4 = (ImageView) findViewById(R.id.img4);
        image5 = (ImageView) findViewById(R.id.img5);
        image6 = (ImageView) findViewById(R.id.img6);
        image7 = (ImageView) findViewById(R.id.img7);
        image8 = (ImageView) findViewById(R.id.img8);
        image8 = (ImageView) findViewById(R.id.img8);
        image9 = (ImageView) findViewById(R.id.img9);
        a1 = (TextView) findViewById(R.id.a1);
        a2 = (TextView) findViewById(R.id.a2);
        a3 = (TextView) findViewById(R.id.a3);
        a4 = (TextView) findViewById(R.id.a4);
        a5 = (TextView) findViewById(R.id.a5);
        b1 = (TextView) findViewById(R.id.b1);
        b2 = (TextView) findViewById(R.id.b2);
        b3 = (TextView) findViewById(R.id.b3);
        b4 = (TextView) findViewById(R.id.b4);
        b5 = (TextView) findViewById(R.id.b5);
        b6 = (TextView) findViewById(R.id.b6);
        b7 = (TextView) findViewById(R.id.b7);
        b8 = (TextView) findViewById(R.id.b8);
        c1 = (TextView) findViewById(R.id.c1);
        c2 = (TextView) findViewById(R.id.c2);
        c3 = (TextView) findViewById(R.id.c3);
        d1 = (TextView) findViewById(R.id.d1);
        d2 = (TextView) findViewById(R.id.d2);
        d3 = (TextView) findViewById(R.id.d3);
        d4 = (TextView) findViewById(R.id.d4);
        d5 = (TextView) findViewById(R.id.d5);
        d6 = (TextView) findViewById(R.id.d6);
        e1 = (TextView) findViewById(R.id.e1);
        e2 = (TextView) findViewById(R.id.e2);
        e3 = (TextView) findViewById(R.id.e3);
        e4 = (TextView) findViewById(R.id.e4);
        e5 = (TextView) findViewById(R.id.e5);
        e6 = (TextView) findViewById(R.id.e6);
        e7 = (TextView) findViewById(R.id.e7);
        e8 = (TextView) findViewById(R.id.e8);
        e9 = (TextView) findViewById(R.id.e9);
        e10 = (TextView) findViewById(R.id.e10);
        e11 = (TextView) findViewById(R.id.e11);
        e12 = (TextView) findViewById(R.id.e12);
        e13 = (TextView) findViewById(R.id.e13);
        e14 = (TextView) findViewById(R.id.e14);
        e15 = (TextView) findViewById(R.id.e15);
        e16 = (TextView) findViewById(R.id.e16);

        f1 = (TextView) findViewById(R.id.f1);
        g1 = (TextView) findViewById(R.id.g1);
        g2 = (TextView) findViewById(R.id.g2);
        g3 = (TextView) findViewById(R.id.g3);
        h1 = (TextView) findViewById(R.id.h1);
        h2 = (TextView) findViewById(R.id.h2);
        h3 = (TextView) findViewById(R.id.h3);
        h4 = (TextView) findViewById(R.id.h4);
        h5 = (TextView) findViewById(R.id.h5);
        h6 = (TextView) findViewById(R.id.h6);
        h7 = (TextView) findViewById(R.id.h7);
        h8 = (TextView) findViewById(R.id.h8);
        h9 = (TextView) findViewById(R.id.h9);
        h10 = (TextView) findViewById(R.id.h10);
        i1 = (TextView) findViewById(R.id.i1);
        i2 = (TextView) findViewById(R.id.i2);
        // The layouts that toggleSection shows and hides. Their visibility in the layout file
        // decides whether each section starts expanded or collapsed.
        headingExpandableLayout1 = (LinearLayout) findViewById(R.id.hedexpandableView1);
        headingExpandableLayout2 = (LinearLayout) findViewById(R.id.hedexpandableView2);
        expandableLayout1 = (LinearLayout) findViewById(R.id.expandableView1);
        expandableLayout2 = (LinearLayout) findViewById(R.id.expandableView2);
        expandableLayout3 = (LinearLayout) findViewById(R.id.expandableView3);
        expandableLayout4 = (LinearLayout) findViewById(R.id.expandableView4);
        expandableLayout5 = (LinearLayout) findViewById(R.id.expandableView5);
        expandableLayout6 = (LinearLayout) findViewById(R.id.expandableView6);
        expandableLayout7 = (LinearLayout) findViewById(R.id.expandableView7);
        expandableLayout8 = (LinearLayout) findViewById(R.id.expandableView8);
        expandableLayout9 = (LinearLayout) findViewById(R.id.expandableView9);
        // This must run after every findViewById above because it writes into those fields. A null
        // field here would throw a NullPointerException, which the JSON and IO catch does not
        // handle.
        addItemsFromJSON();
        // Only the titles get listeners; taps on the body text views and icons do nothing.
        heading1Text.setOnClickListener(this);
        heading2Text.setOnClickListener(this);
        subtitle1.setOnClickListener(this);
        subtitle2.setOnClickListener(this);
        subtitle3.setOnClickListener(this);
        subtitle4.setOnClickListener(this);
        subtitle5.setOnClickListener(this);
        subtitle6.setOnClickListener(this);
        subtitle7.setOnClickListener(this);
        subtitle8.setOnClickListener(this);
        subtitle9.setOnClickListener(this);
        AdManager.showAdmobNativeAd(this);
        AdManager.loadInterstitialAdWithCount(this);
    }

    /**
     * Parses the raw text as a JSON array and copies each string into its view. Every element
     * overwrites the same views, so with several elements the last one wins, and an empty array
     * leaves the layout's own text. A missing key makes getString throw JSONException, which ends
     * the loop: views set before that key keep the new text and the rest keep their layout text.
     * Malformed JSON or a read error is only logged, so the screen still opens.
     */
    public final void addItemsFromJSON() {
        try {
            String jsonDataString = readRawText();
            JSONArray itemsJsonArray = new JSONArray(jsonDataString);
            for (int i = 0; i < itemsJsonArray.length(); ++i) {
                JSONObject itemObj = itemsJsonArray.getJSONObject(i);

                // Html.fromHtml parses each value as HTML, so markup inside the JSON strings
                // renders as styled text rather than literal tags.
                heading1Text.setText(Html.fromHtml(itemObj.getString("hed1")));
                subtitle1.setText(Html.fromHtml(itemObj.getString("sub1")));
                a1.setText(Html.fromHtml(itemObj.getString("a1")));
                a2.setText(Html.fromHtml(itemObj.getString("a2")));
                a3.setText(Html.fromHtml(itemObj.getString("a3")));
                a4.setText(Html.fromHtml(itemObj.getString("a4")));
                a5.setText(Html.fromHtml(itemObj.getString("a5")));

                subtitle2.setText(Html.fromHtml(itemObj.getString("sub2")));
                b1.setText(Html.fromHtml(itemObj.getString("b1")));
                b2.setText(Html.fromHtml(itemObj.getString("b2")));
                b3.setText(Html.fromHtml(itemObj.getString("b3")));
                b4.setText(Html.fromHtml(itemObj.getString("b4")));
                b5.setText(Html.fromHtml(itemObj.getString("b5")));
                b6.setText(Html.fromHtml(itemObj.getString("b6")));
                b7.setText(Html.fromHtml(itemObj.getString("b7")));
                b8.setText(Html.fromHtml(itemObj.getString("b8")));

                subtitle3.setText(Html.fromHtml(itemObj.getString("sub3")));
                c1.setText(Html.fromHtml(itemObj.getString("c1")));
                c2.setText(Html.fromHtml(itemObj.getString("c2")));
                c3.setText(Html.fromHtml(itemObj.getString("c3")));
                subtitle4.setText(Html.fromHtml(itemObj.getString("sub4")));
                d1.setText(Html.fromHtml(itemObj.getString("d1")));
                d2.setText(Html.fromHtml(itemObj.getString("d2")));
                d3.setText(Html.fromHtml(itemObj.getString("d3")));
                d4.setText(Html.fromHtml(itemObj.getString("d4")));
                d5.setText(Html.fromHtml(itemObj.getString("d5")));
                d6.setText(Html.fromHtml(itemObj.getString("d6")));
                subtitle5.setText(Html.fromHtml(itemObj.getString("sub5")));
                e1.setText(Html.fromHtml(itemObj.getString("e1")));
                e2.setText(Html.fromHtml(itemObj.getString("e2")));
                e3.setText(Html.fromHtml(itemObj.getString("e3")));
                e4.setText(Html.fromHtml(itemObj.getString("e4")));
                e5.setText(Html.fromHtml(itemObj.getString("e5")));
                e6.setText(Html.fromHtml(itemObj.getString("e6")));
                e7.setText(Html.fromHtml(itemObj.getString("e7")));
                e8.setText(Html.fromHtml(itemObj.getString("e8")));
                e9.setText(Html.fromHtml(itemObj.getString("e9")));
                e10.setText(Html.fromHtml(itemObj.getString("e10")));
                e11.setText(Html.fromHtml(itemObj.getString("e11")));
                e12.setText(Html.fromHtml(itemObj.getString("e12")));
                e13.setText(Html.fromHtml(itemObj.getString("e13")));
                e14.setText(Html.fromHtml(itemObj.getString("e14")));
                e15.setText(Html.fromHtml(itemObj.getString("e15")));
                e16.setText(Html.fromHtml(itemObj.getString("e16")));
                subtitle6.setText(Html.fromHtml(itemObj.getString("sub6")));
                f1.setText(Html.fromHtml(itemObj.getString("f1")));

                subtitle7.setText(Html.fromHtml(itemObj.getString("sub7")));
                g1.setText(Html.fromHtml(itemObj.getString("g1")));
                g2.setText(Html.fromHtml(itemObj.getString("g2")));
                g3.setText(Html.fromHtml(itemObj.getString("g3")));

                heading2Text.setText(Html.fromHtml(itemObj.getString("hed2")));
                subtitle8.setText(Html.fromHtml(itemObj.getString("sub8")));

                h1.setText(Html.fromHtml(itemObj.getString("h1")));
                h2.setText(Html.fromHtml(itemObj.getString("h2")));
                h3.setText(Html.fromHtml(itemObj.getString("h3")));
                h4.setText(Html.fromHtml(itemObj.getString("h4")));
                h5.setText(Html.fromHtml(itemObj.getString("h5")));
                h6.setText(Html.fromHtml(itemObj.getString("h6")));
                h7.setText(Html.fromHtml(itemObj.getString("h7")));
                h8.setText(Html.fromHtml(itemObj.getString("h8")));
                h9.setText(Html.fromHtml(itemObj.getString("h9")));
                h10.setText(Html.fromHtml(itemObj.getString("h10")));
                subtitle9.setText(Html.fromHtml(itemObj.getString("sub9")));
                i1.setText(Html.fromHtml(itemObj.getString("i1")));
                i2.setText(Html.fromHtml(itemObj.getString("i2")));
            }

        } catch (JSONException | IOException e) {
            // This is a debug-level log with tag "TAG". No message is shown to the user.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
    }

    /**
     * Reads the namaz_shikka raw resource as UTF-8 and joins its lines with no separator, because
     * readLine strips the line breaks. For example, the lines [{"a1": and "x"}] become
     * [{"a1":"x"}]. This is harmless for JSON, where line breaks between tokens are only
     * whitespace.
     */
    public final String readRawText() throws IOException {
        InputStream is = null;
        StringBuilder builder = new StringBuilder();
        try {
            is = getResources().openRawResource(R.raw.namaz_shikka);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

            for (String line; (line = reader.readLine()) != null; ) {
                builder.append(line);
            }
        } finally {
            // is is null only if openRawResource threw, and that exception still propagates to the
            // caller after this finally block.
            if (is != null) {
                is.close();
            }
        }
        return new String(builder);
    }

    /**
     * Any state other than VISIBLE, whether GONE or INVISIBLE, counts as collapsed and is
     * expanded. A collapsed section always ends with ic_add and an expanded one with ic_remove, so
     * the icon follows the visibility after every tap.
     */
    public final void toggleSection(LinearLayout expandableLayout, ImageView imageView) {
        if (expandableLayout.getVisibility() == View.VISIBLE) {
            // Collapse the section
            expandableLayout.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.ic_add);
        } else {
            // Expand the section
            expandableLayout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_remove);
        }
    }

    /**
     * The interstitial is requested before finish. Calling overridePendingTransition right after
     * finish applies the fade to this screen's closing transition.
     */
    @Override
    public final void onBackPressed() {
        AdManager.showInterstitialAd(SitroSohoNamajShikkhaActivity.this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * The view id picks which pair to toggle. An id not listed falls through every branch and
     * nothing happens.
     */
    @Override
    public void onClick(View view) {
        // Handle visibility toggling for subtitles and headings
        if (view.getId() == R.id.sub1) {
            toggleSection(expandableLayout1, image1);
        } else if (view.getId() == R.id.sub2) {
            toggleSection(expandableLayout2, image2);
        } else if (view.getId() == R.id.sub3) {
            toggleSection(expandableLayout3, image3);
        } else if (view.getId() == R.id.sub4) {
            toggleSection(expandableLayout4, image4);
        } else if (view.getId() == R.id.sub5) {
            toggleSection(expandableLayout5, image5);
        } else if (view.getId() == R.id.sub6) {
            toggleSection(expandableLayout6, image6);
        } else if (view.getId() == R.id.sub7) {
            toggleSection(expandableLayout7, image7);
        } else if (view.getId() == R.id.sub8) {
            toggleSection(expandableLayout8, image8);
        } else if (view.getId() == R.id.sub9) {
            toggleSection(expandableLayout9, image9);
        } else if (view.getId() == R.id.hed1) {
            // Headings toggle their own layouts and icons, independent of the subsection pairs.
            toggleSection(headingExpandableLayout1, heading1Image);
        } else if (view.getId() == R.id.hed2) {
            toggleSection(headingExpandableLayout2, heading2Image);
        }
    }

    /**
     * Returning true makes the inflated menu visible in the toolbar.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, so it takes the same ad and fade
        // path as the system back action. The checks are separate ifs, and super still runs for
        // every item.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.rateUs) {
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }
}
