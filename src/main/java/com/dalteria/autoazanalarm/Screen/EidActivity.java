/*
 * Shows a fixed screen of eight collapsible sections whose headings and detail lines come from a
 * bundled raw JSON resource. onCreate binds every view to a field, then calls
 * populateItemsFromJson. That method reads the whole resource through readRawEidText, parses it as
 * an array and writes each keyed, HTML-formatted string into its view. Each heading is wired to
 * onClick, which maps the tapped id to its section and arrow icon and passes both to
 * toggleExpandableView. The hardware back key and the toolbar up arrow both end in onBackPressed,
 * which requests an interstitial ad and then closes the screen with a fade.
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

public class EidActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Heading views for the eight sections; their ids sub1 to sub8 are also the ids onClick
     * matches, so each heading both shows a section title and acts as that section's toggle.
     */
    public TextView titleView1, titleView2, titleView3, titleView4, titleView5, titleView6, titleView7, titleView8;
    /**
     * Detail rows grouped by section: letters A to H belong to sections 1 to 8, with 4, 4, 4, 6,
     * 4, 8, 4 and 7 rows. These counts must match both the layout ids and the JSON keys read in
     * populateItemsFromJson.
     */
    public TextView detailA1, detailA2, detailA3, detailA4;
    public TextView detailB1, detailB2, detailB3, detailB4;
    public TextView detailC1, detailC2, detailC3, detailC4;
    public TextView detailD1, detailD2, detailD3, detailD4, detailD5, detailD6;
    public TextView detailE1, detailE2, detailE3, detailE4;
    public TextView detailF1, detailF2, detailF3, detailF4, detailF5, detailF6, detailF7, detailF8;
    public TextView detailG1, detailG2, detailG3, detailG4;
    public TextView detailH1, detailH2, detailH3, detailH4, detailH5, detailH6, detailH7;
    /**
     * One collapsible container per section; toggleExpandableView switches each between VISIBLE
     * and GONE.
     */
    public LinearLayout expandableView1, expandableView2, expandableView3, expandableView4, expandableView5, expandableView6, expandableView7, expandableView8;
    /**
     * Icons beside each heading; toggleExpandableView sets ic_add when it collapses a section and
     * ic_remove when it expands one.
     */
    public ImageView arrowIcon1, arrowIcon2, arrowIcon3, arrowIcon4, arrowIcon5, arrowIcon6, arrowIcon7, arrowIcon8;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eid);
        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if setSupportActionBar left no action bar, and the next
        // line relies on that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.eid));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        titleView1 = findViewById(R.id.sub1);
        titleView2 = findViewById(R.id.sub2);
        titleView3 = findViewById(R.id.sub3);
        titleView4 = findViewById(R.id.sub4);
        titleView5 = findViewById(R.id.sub5);
        titleView6 = findViewById(R.id.sub6);
        titleView7 = findViewById(R.id.sub7);
        titleView8 = findViewById(R.id.sub8);

        arrowIcon1 = findViewById(R.id.img1);
        arrowIcon2 = findViewById(R.id.img2);
        arrowIcon3 = findViewById(R.id.img3);
        arrowIcon4 = findViewById(R.id.img4);
        arrowIcon5 = findViewById(R.id.img5);
        arrowIcon6 = findViewById(R.id.img6);
        arrowIcon7 = findViewById(R.id.img7);
        arrowIcon8 = findViewById(R.id.img8);

        expandableView1 = findViewById(R.id.expandableView1);
        expandableView2 = findViewById(R.id.expandableView2);
        expandableView3 = findViewById(R.id.expandableView3);
        expandableView4 = findViewById(R.id.expandableView4);
        expandableView5 = findViewById(R.id.expandableView5);
        expandableView6 = findViewById(R.id.expandableView6);
        expandableView7 = findViewById(R.id.expandableView7);
        expandableView8 = findViewById(R.id.expandableView8);

        detailA1 = findViewById(R.id.a1);
        detailA2 = findViewById(R.id.a2);
        detailA3 = findViewById(R.id.a3);
        detailA4 = findViewById(R.id.a4);

        detailB1 = findViewById(R.id.b1);
        detailB2 = findViewById(R.id.b2);
        detailB3 = findViewById(R.id.b3);
        detailB4 = findViewById(R.id.b4);

        detailC1 = findViewById(R.id.c1);
        detailC2 = findViewById(R.id.c2);
        detailC3 = findViewById(R.id.c3);
        detailC4 = findViewById(R.id.c4);

        detailD1 = findViewById(R.id.d1);
        detailD2 = findViewById(R.id.d2);
        detailD3 = findViewById(R.id.d3);
        detailD4 = findViewById(R.id.d4);
        detailD5 = findViewById(R.id.d5);
        detailD6 = findViewById(R.id.d6);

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

        detailG1 = findViewById(R.id.g1);
        detailG2 = findViewById(R.id.g2);
        detailG3 = findViewById(R.id.g3);
        detailG4 = findViewById(R.id.g4);

        detailH1 = findViewById(R.id.h1);
        detailH2 = findViewById(R.id.h2);
        detailH3 = findViewById(R.id.h3);
        detailH4 = findViewById(R.id.h4);
        detailH5 = findViewById(R.id.h5);
        detailH6 = findViewById(R.id.h6);
        detailH7 = findViewById(R.id.h7);
        // Must follow every lookup above, because the loop writes into all of these fields; a
        // field still null would throw a NullPointerException that the method's catch does not
        // handle.
        populateItemsFromJson();

        // All eight headings share this activity as listener, and onClick tells them apart by view
        // id.
        titleView1.setOnClickListener(this);
        titleView2.setOnClickListener(this);
        titleView3.setOnClickListener(this);
        titleView4.setOnClickListener(this);
        titleView5.setOnClickListener(this);
        titleView6.setOnClickListener(this);
        titleView7.setOnClickListener(this);
        titleView8.setOnClickListener(this);

        AdManager.showBannerAd(this);
        AdManager.loadInterstitialAdWithCount(this);
        AdManager.showAdmobNativeAd(this);
    }

    /**
     * Each array element fills 49 views: 8 headings plus 41 detail rows. Every element overwrites
     * the same views, so with several elements only the last one stays visible, and an empty array
     * leaves the layout's own text in place. getString throws on a missing key, which stops the
     * loop partway, so earlier views keep their new text and later ones keep their old text.
     */
    public final void populateItemsFromJson() {
        try {
            JSONArray jsonArray = new JSONArray(readRawEidText());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonEid = jsonArray.getJSONObject(i);
                // Values are HTML fragments; fromHtml turns their tags into styled spans before
                // they are shown.
                titleView1.setText(Html.fromHtml(jsonEid.getString("sub1")));
                detailA1.setText(Html.fromHtml(jsonEid.getString("a1")));
                detailA2.setText(Html.fromHtml(jsonEid.getString("a2")));
                detailA3.setText(Html.fromHtml(jsonEid.getString("a3")));
                detailA4.setText(Html.fromHtml(jsonEid.getString("a4")));

                titleView2.setText(Html.fromHtml(jsonEid.getString("sub2")));
                detailB1.setText(Html.fromHtml(jsonEid.getString("b1")));
                detailB2.setText(Html.fromHtml(jsonEid.getString("b2")));
                detailB3.setText(Html.fromHtml(jsonEid.getString("b3")));
                detailB4.setText(Html.fromHtml(jsonEid.getString("b4")));

                titleView3.setText(Html.fromHtml(jsonEid.getString("sub3")));
                detailC1.setText(Html.fromHtml(jsonEid.getString("c1")));
                detailC2.setText(Html.fromHtml(jsonEid.getString("c2")));
                detailC3.setText(Html.fromHtml(jsonEid.getString("c3")));
                detailC4.setText(Html.fromHtml(jsonEid.getString("c4")));

                titleView4.setText(Html.fromHtml(jsonEid.getString("sub4")));
                detailD1.setText(Html.fromHtml(jsonEid.getString("d1")));
                detailD2.setText(Html.fromHtml(jsonEid.getString("d2")));
                detailD3.setText(Html.fromHtml(jsonEid.getString("d3")));
                detailD4.setText(Html.fromHtml(jsonEid.getString("d4")));
                detailD5.setText(Html.fromHtml(jsonEid.getString("d5")));
                detailD6.setText(Html.fromHtml(jsonEid.getString("d6")));

                titleView5.setText(Html.fromHtml(jsonEid.getString("sub5")));
                detailE1.setText(Html.fromHtml(jsonEid.getString("e1")));
                detailE2.setText(Html.fromHtml(jsonEid.getString("e2")));
                detailE3.setText(Html.fromHtml(jsonEid.getString("e3")));
                detailE4.setText(Html.fromHtml(jsonEid.getString("e4")));

                titleView6.setText(Html.fromHtml(jsonEid.getString("sub6")));
                detailF1.setText(Html.fromHtml(jsonEid.getString("f1")));
                detailF2.setText(Html.fromHtml(jsonEid.getString("f2")));
                detailF3.setText(Html.fromHtml(jsonEid.getString("f3")));
                detailF4.setText(Html.fromHtml(jsonEid.getString("f4")));
                detailF5.setText(Html.fromHtml(jsonEid.getString("f5")));
                detailF6.setText(Html.fromHtml(jsonEid.getString("f6")));
                detailF7.setText(Html.fromHtml(jsonEid.getString("f7")));
                detailF8.setText(Html.fromHtml(jsonEid.getString("f8")));

                titleView7.setText(Html.fromHtml(jsonEid.getString("sub7")));
                detailG1.setText(Html.fromHtml(jsonEid.getString("g1")));
                detailG2.setText(Html.fromHtml(jsonEid.getString("g2")));
                detailG3.setText(Html.fromHtml(jsonEid.getString("g3")));
                detailG4.setText(Html.fromHtml(jsonEid.getString("g4")));

                titleView8.setText(Html.fromHtml(jsonEid.getString("sub8")));
                detailH1.setText(Html.fromHtml(jsonEid.getString("h1")));
                detailH2.setText(Html.fromHtml(jsonEid.getString("h2")));
                detailH3.setText(Html.fromHtml(jsonEid.getString("h3")));
                detailH4.setText(Html.fromHtml(jsonEid.getString("h4")));
                detailH5.setText(Html.fromHtml(jsonEid.getString("h5")));
                detailH6.setText(Html.fromHtml(jsonEid.getString("h6")));
                detailH7.setText(Html.fromHtml(jsonEid.getString("h7")));
            }
        } catch (JSONException | IOException e) {
            // A malformed resource and a read failure both end here and are only logged, so the
            // screen still opens with whatever views were filled before the failure.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
    }

    /**
     * Reads the raw resource as UTF-8, line by line, and joins the lines with no separator. For
     * example, the lines [{"sub1": and "x"}] become [{"sub1":"x"}]. This is harmless for JSON,
     * since line breaks between tokens are only whitespace. The finally block closes the stream
     * even when readLine throws, and the IOException is passed on to the caller.
     */
    public final String readRawEidText() throws IOException {
        StringBuilder jsonText = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = getResources().openRawResource(R.raw.eid);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                jsonText.append(line);
            }
        } finally {
            // The null check covers openRawResource throwing before the variable was ever
            // assigned.
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return new String(jsonText);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.sub1) {
            toggleExpandableView(expandableView1, arrowIcon1);
        } else if (viewId == R.id.sub2) {
            toggleExpandableView(expandableView2, arrowIcon2);
        } else if (viewId == R.id.sub3) {
            toggleExpandableView(expandableView3, arrowIcon3);
        } else if (viewId == R.id.sub4) {
            toggleExpandableView(expandableView4, arrowIcon4);
        } else if (viewId == R.id.sub5) {
            toggleExpandableView(expandableView5, arrowIcon5);
        } else if (viewId == R.id.sub6) {
            toggleExpandableView(expandableView6, arrowIcon6);
        } else if (viewId == R.id.sub7) {
            toggleExpandableView(expandableView7, arrowIcon7);
        } else if (viewId == R.id.sub8) {
            toggleExpandableView(expandableView8, arrowIcon8);
        }
    }

    /**
     * Only VISIBLE counts as open, so a section that is INVISIBLE or GONE expands on the next tap.
     * For example, a section starting GONE becomes VISIBLE with ic_remove, and a second tap sets
     * it back to GONE, where it takes no layout space, with ic_add.
     */
    public final void toggleExpandableView(LinearLayout expandableView, ImageView arrowIcon) {
        if (expandableView.getVisibility() == View.VISIBLE) {
            expandableView.setVisibility(View.GONE);
            arrowIcon.setImageResource(R.drawable.ic_add);
        } else {
            expandableView.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.ic_remove);
        }
    }

    /**
     * The interstitial is requested before finish. overridePendingTransition comes right after
     * finish so that the fade pair is used as this screen's exit animation.
     */
    @Override
    public final void onBackPressed() {
        AdManager.showInterstitialAd(this);
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == android.R.id.home) {
            onBackPressed();
        }
        if (itemID == R.id.rateUs) {
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }
}
