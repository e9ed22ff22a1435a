/*
 * Shows a screen of eighteen collapsible sections whose titles and entries come from a bundled raw
 * JSON resource, with ad calls placed around it. onCreate binds every view by id, then
 * loadItemsFromJson reads the resource through readRawJson and writes each string, rendered as
 * HTML, into the text view whose id matches the JSON key. Each section title uses this activity as
 * its click listener, and onClick passes the tap to toggleSection with the container and icon that
 * share the title's number. Leaving the screen, by system back or by the toolbar home button, goes
 * through onBackPressed, which calls the interstitial ad and then finishes with a fade transition.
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

/**
 * Implements View.OnClickListener so that one onClick method can handle all eighteen title views.
 * The view fields are public and non-final and stay null until onCreate has bound them, so nothing
 * may use them before that.
 */
public class PobitrotaActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Entry text views, each filled from the JSON key with the same name. In load order the letter
     * groups follow sub1 through sub18 in turn, a with sub1 through r with sub18, with group sizes
     * 4, 3, 4, 9, 6, 1, 3, 3, 1, 10, 13, 4, 4, 10, 6, 4, 9 and 4, which makes 98 views. Adding an
     * entry means adding a field here, a findViewById line in onCreate and a setText line in
     * loadItemsFromJson.
     */
    public TextView
            a1,
            a2,
            a3,
            a4,
            b1,
            b2,
            b3,
            c1,
            c2,
            c3,
            c4,
            d1,
            d2,
            d3,
            d4,
            d5,
            d6,
            d7,
            d8,
            d9,
            e1,
            e2,
            e3,
            e4,
            e5,
            e6,
            f1,
            g1,
            g2,
            g3,
            h1,
            h2,
            h3,
            i1,
            j1,
            j2,
            j3,
            j4,
            j5,
            j6,
            j7,
            j8,
            j9,
            j10,
            k1,
            k9,
            k2,
            k3,
            k4,
            k5,
            k6,
            k10,
            k11,
            k12,
            k13,
            k7,
            k8,
            l1,
            l2,
            l3,
            l4,
            m1,
            m2,
            m3,
            m4,
            n1,
            n2,
            n3,
            n4,
            n5,
            n6,
            n7,
            n8,
            n9,
            n10,
            o1,
            o2,
            o3,
            o4,
            o5,
            o6,
            p1,
            p2,
            p3,
            p4,
            q1,
            q2,
            q3,
            q4,
            q5,
            q6,
            q7,
            q8,
            q9,
            r1,
            r2,
            r3,
            r4;
    /**
     * Section title views, bound to ids sub1 to sub18 and filled from JSON keys of the same names.
     * They are the only views that get this activity as click listener, so they are the only views
     * onClick ever receives.
     */
    public TextView
            sectionTitle1,
            sectionTitle2,
            sectionTitle3,
            sectionTitle4,
            sectionTitle5,
            sectionTitle6,
            sectionTitle7,
            sectionTitle8,
            sectionTitle9,
            sectionTitle10,
            sectionTitle11,
            sectionTitle12,
            sectionTitle13,
            sectionTitle14,
            sectionTitle15,
            sectionTitle16,
            sectionTitle17,
            sectionTitle18;
    /**
     * Expand/collapse indicator images, paired by number with the titles and containers.
     * toggleSection swaps their drawable whenever the matching container changes visibility.
     */
    public ImageView toggleIcon1, toggleIcon2, toggleIcon3, toggleIcon4, toggleIcon5, toggleIcon6, toggleIcon7,
            toggleIcon8, toggleIcon9, toggleIcon10, toggleIcon11, toggleIcon12, toggleIcon13, toggleIcon14,
            toggleIcon15, toggleIcon16, toggleIcon17, toggleIcon18;
    /**
     * Collapsible containers, bound to expandableView1 to expandableView18. The number ties each
     * one to a title and an icon, and onClick depends on that pairing: title N toggles container N
     * and icon N.
     */
    public LinearLayout sectionContainer1, sectionContainer2, sectionContainer3, sectionContainer4, sectionContainer5,
            sectionContainer6, sectionContainer7, sectionContainer8, sectionContainer9, sectionContainer10,
            sectionContainer11, sectionContainer12, sectionContainer13, sectionContainer14, sectionContainer15,
            sectionContainer16, sectionContainer17, sectionContainer18;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById finds nothing until the layout is set, so this call has to come before
        // every binding below.
        setContentView(R.layout.activity_pobitrota);

        // The toolbar becomes the support action bar, which is why getSupportActionBar is non-null
        // on the next line; requireNonNull would throw NullPointerException if it were not.
        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.pobitrota));
        // Shows the up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // findViewById returns null for an id missing from the layout, and a null field here would
        // fail later at setText or setOnClickListener.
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
        sectionTitle14 = findViewById(R.id.sub14);
        sectionTitle15 = findViewById(R.id.sub15);
        sectionTitle16 = findViewById(R.id.sub16);
        sectionTitle17 = findViewById(R.id.sub17);
        sectionTitle18 = findViewById(R.id.sub18);

        // Icons are bound before any click listener is set, so toggleSection never gets a null
        // icon from a tap.
        toggleIcon1 = findViewById(R.id.img1);
        toggleIcon2 = findViewById(R.id.img2);
        toggleIcon3 = findViewById(R.id.img3);
        toggleIcon4 = findViewById(R.id.img4);
        toggleIcon5 = findViewById(R.id.img5);
        toggleIcon6 = findViewById(R.id.img6);
        toggleIcon7 = findViewById(R.id.img7);
        toggleIcon8 = findViewById(R.id.img8);
        toggleIcon8 = findViewById(R.id.img8);
        toggleIcon9 = findViewById(R.id.img9);
        toggleIcon10 = findViewById(R.id.img10);
        toggleIcon11 = findViewById(R.id.img11);
        toggleIcon12 = findViewById(R.id.img12);
        toggleIcon13 = findViewById(R.id.img13);
        toggleIcon14 = findViewById(R.id.img14);
        toggleIcon15 = findViewById(R.id.img15);
        toggleIcon16 = findViewById(R.id.img16);
        toggleIcon17 = findViewById(R.id.img17);
        toggleIcon18 = findViewById(R.id.img18);


        // Each entry view is bound to the id that has its own name, so the field, the view id and
        // the JSON key all share one spelling.
        a1 = findViewById(R.id.a1);
        a2 = findViewById(R.id.a2);
        a3 = findViewById(R.id.a3);
        a4 = findViewById(R.id.a4);
        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);
        b3 = findViewById(R.id.b3);
        c1 = findViewById(R.id.c1);
        c2 = findViewById(R.id.c2);
        c3 = findViewById(R.id.c3);
        c4 = findViewById(R.id.c4);
        d1 = findViewById(R.id.d1);
        d2 = findViewById(R.id.d2);
        d3 = findViewById(R.id.d3);
        d4 = findViewById(R.id.d4);
        d5 = findViewById(R.id.d5);
        d6 = findViewById(R.id.d6);
        d7 = findViewById(R.id.d7);
        d8 = findViewById(R.id.d8);
        d9 = findViewById(R.id.d9);
        e1 = findViewById(R.id.e1);
        e2 = findViewById(R.id.e2);
        e3 = findViewById(R.id.e3);
        e4 = findViewById(R.id.e4);
        e5 = findViewById(R.id.e5);
        e6 = findViewById(R.id.e6);
        f1 = findViewById(R.id.f1);
        g1 = findViewById(R.id.g1);
        g2 = findViewById(R.id.g2);
        g3 = findViewById(R.id.g3);
        h1 = findViewById(R.id.h1);
        h2 = findViewById(R.id.h2);
        h3 = findViewById(R.id.h3);
        i1 = findViewById(R.id.i1);
        j1 = findViewById(R.id.j1);
        j2 = findViewById(R.id.j2);
        j3 = findViewById(R.id.j3);
        j4 = findViewById(R.id.j4);
        j5 = findViewById(R.id.j5);
        j6 = findViewById(R.id.j6);
        j7 = findViewById(R.id.j7);
        j8 = findViewById(R.id.j8);
        j9 = findViewById(R.id.j9);
        j10 = findViewById(R.id.j10);
        k1 = findViewById(R.id.k1);
        k9 = findViewById(R.id.k9);
        k2 = findViewById(R.id.k2);
        k3 = findViewById(R.id.k3);
        k4 = findViewById(R.id.k4);
        k5 = findViewById(R.id.k5);
        k6 = findViewById(R.id.k6);
        k10 = findViewById(R.id.k10);
        k11 = findViewById(R.id.k11);
        k12 = findViewById(R.id.k12);
        k13 = findViewById(R.id.k13);
        k7 = findViewById(R.id.k7);
        k8 = findViewById(R.id.k8);
        l1 = findViewById(R.id.l1);
        l2 = findViewById(R.id.l2);
        l3 = findViewById(R.id.l3);
        l4 = findViewById(R.id.l4);
        m1 = findViewById(R.id.m1);
        m2 = findViewById(R.id.m2);
        m3 = findViewById(R.id.m3);
        m4 = findViewById(R.id.m4);
        n1 = findViewById(R.id.n1);
        n2 = findViewById(R.id.n2);
        n3 = findViewById(R.id.n3);
        n4 = findViewById(R.id.n4);
        n5 = findViewById(R.id.n5);
        n6 = findViewById(R.id.n6);
        n7 = findViewById(R.id.n7);
        n8 = findViewById(R.id.n8);
        n9 = findViewById(R.id.n9);
        n10 = findViewById(R.id.n10);
        o1 = findViewById(R.id.o1);
        o2 = findViewById(R.id.o2);
        o3 = findViewById(R.id.o3);
        o4 = findViewById(R.id.o4);
        o5 = findViewById(R.id.o5);
        o6 = findViewById(R.id.o6);
        p1 = findViewById(R.id.p1);
        p2 = findViewById(R.id.p2);
        p3 = findViewById(R.id.p3);
        p4 = findViewById(R.id.p4);
        q1 = findViewById(R.id.q1);
        q2 = findViewById(R.id.q2);
        q3 = findViewById(R.id.q3);
        q4 = findViewById(R.id.q4);
        q5 = findViewById(R.id.q5);
        q6 = findViewById(R.id.q6);
        q7 = findViewById(R.id.q7);
        q8 = findViewById(R.id.q8);
        q9 = findViewById(R.id.q9);
        r1 = findViewById(R.id.r1);
        r2 = findViewById(R.id.r2);
        r3 = findViewById(R.id.r3);
        r4 = findViewById(R.id.r4);

        // The containers' visibility in the layout sets the initial collapsed or expanded state,
        // which toggleSection reads on the first tap.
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
        sectionContainer14 = findViewById(R.id.expandableView14);
        sectionContainer15 = findViewById(R.id.expandableView15);
        sectionContainer16 = findViewById(R.id.expandableView16);
        sectionContainer17 = findViewById(R.id.expandableView17);
        sectionContainer18 = findViewById(R.id.expandableView18);


        // Runs only after all title and entry views are bound, because it calls setText on every
        // one of them; a JSON or read error is logged inside and does not stop onCreate.
        loadItemsFromJson();

        // Every title shares this activity as listener, and onClick tells them apart by view id,
        // not by the view object.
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
        sectionTitle14.setOnClickListener(this);
        sectionTitle15.setOnClickListener(this);
        sectionTitle16.setOnClickListener(this);
        sectionTitle17.setOnClickListener(this);
        sectionTitle18.setOnClickListener(this);

        // These ad calls come after the content and listeners are in place; what they do is
        // defined in AdManager.
        AdManager.showBannerAd(this);
        AdManager.showAdmobNativeAd(this);
        AdManager.loadInterstitialAdWithCount(this);
    }


    // Fills every section title and entry from the bundled JSON resource
    public final void loadItemsFromJson() {
        // JSON and IO failures are caught together below, so whatever text was set before the
        // failure stays and the remaining views keep their layout text.
        try {
            // readRawJson returns the whole resource as one string, and the top level has to be a
            // JSON array, or the constructor throws JSONException.
            JSONArray pobitrotaArray = new JSONArray(readRawJson());
            // Each array element writes to the same views, so with several objects the last one's
            // text is what stays shown; with an empty array nothing is set at all.
            for (int i = 0; i < pobitrotaArray.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object, which ends
                // the whole load at the catch.
                JSONObject pobitrotaObject = pobitrotaArray.getJSONObject(i);
                // Html.fromHtml renders markup in the string as styled text; getString throws
                // JSONException when a key is missing, so the keys must all be present. For
                // example, if d5 is absent, sections 1 to 3 and d1 to d4 are filled and everything
                // after stays as in the layout.
                sectionTitle1.setText(Html.fromHtml(pobitrotaObject.getString("sub1")));
                a1.setText(Html.fromHtml(pobitrotaObject.getString("a1")));
                a2.setText(Html.fromHtml(pobitrotaObject.getString("a2")));
                a3.setText(Html.fromHtml(pobitrotaObject.getString("a3")));
                a4.setText(Html.fromHtml(pobitrotaObject.getString("a4")));
                sectionTitle2.setText(Html.fromHtml(pobitrotaObject.getString("sub2")));
                b1.setText(Html.fromHtml(pobitrotaObject.getString("b1")));
                b2.setText(Html.fromHtml(pobitrotaObject.getString("b2")));
                b3.setText(Html.fromHtml(pobitrotaObject.getString("b3")));
                sectionTitle3.setText(Html.fromHtml(pobitrotaObject.getString("sub3")));
                c1.setText(Html.fromHtml(pobitrotaObject.getString("c1")));
                c2.setText(Html.fromHtml(pobitrotaObject.getString("c2")));
                c3.setText(Html.fromHtml(pobitrotaObject.getString("c3")));
                c4.setText(Html.fromHtml(pobitrotaObject.getString("c4")));
                sectionTitle4.setText(Html.fromHtml(pobitrotaObject.getString("sub4")));
                d1.setText(Html.fromHtml(pobitrotaObject.getString("d1")));
                d2.setText(Html.fromHtml(pobitrotaObject.getString("d2")));
                d3.setText(Html.fromHtml(pobitrotaObject.getString("d3")));
                d4.setText(Html.fromHtml(pobitrotaObject.getString("d4")));
                d5.setText(Html.fromHtml(pobitrotaObject.getString("d5")));
                d6.setText(Html.fromHtml(pobitrotaObject.getString("d6")));
                d7.setText(Html.fromHtml(pobitrotaObject.getString("d7")));
                d8.setText(Html.fromHtml(pobitrotaObject.getString("d8")));
                d9.setText(Html.fromHtml(pobitrotaObject.getString("d9")));
                sectionTitle5.setText(Html.fromHtml(pobitrotaObject.getString("sub5")));
                e1.setText(Html.fromHtml(pobitrotaObject.getString("e1")));
                e2.setText(Html.fromHtml(pobitrotaObject.getString("e2")));
                e3.setText(Html.fromHtml(pobitrotaObject.getString("e3")));
                e4.setText(Html.fromHtml(pobitrotaObject.getString("e4")));
                e5.setText(Html.fromHtml(pobitrotaObject.getString("e5")));
                e6.setText(Html.fromHtml(pobitrotaObject.getString("e6")));
                sectionTitle6.setText(Html.fromHtml(pobitrotaObject.getString("sub6")));
                f1.setText(Html.fromHtml(pobitrotaObject.getString("f1")));
                sectionTitle7.setText(Html.fromHtml(pobitrotaObject.getString("sub7")));
                g1.setText(Html.fromHtml(pobitrotaObject.getString("g1")));
                g2.setText(Html.fromHtml(pobitrotaObject.getString("g2")));
                g3.setText(Html.fromHtml(pobitrotaObject.getString("g3")));
                sectionTitle8.setText(Html.fromHtml(pobitrotaObject.getString("sub8")));
                h1.setText(Html.fromHtml(pobitrotaObject.getString("h1")));
                h2.setText(Html.fromHtml(pobitrotaObject.getString("h2")));
                h3.setText(Html.fromHtml(pobitrotaObject.getString("h3")));
                sectionTitle9.setText(Html.fromHtml(pobitrotaObject.getString("sub9")));
                i1.setText(Html.fromHtml(pobitrotaObject.getString("i1")));
                sectionTitle10.setText(Html.fromHtml(pobitrotaObject.getString("sub10")));
                j1.setText(Html.fromHtml(pobitrotaObject.getString("j1")));
                j2.setText(Html.fromHtml(pobitrotaObject.getString("j2")));
                j3.setText(Html.fromHtml(pobitrotaObject.getString("j3")));
                j4.setText(Html.fromHtml(pobitrotaObject.getString("j4")));
                j5.setText(Html.fromHtml(pobitrotaObject.getString("j5")));
                j6.setText(Html.fromHtml(pobitrotaObject.getString("j6")));
                j7.setText(Html.fromHtml(pobitrotaObject.getString("j7")));
                j8.setText(Html.fromHtml(pobitrotaObject.getString("j8")));
                j9.setText(Html.fromHtml(pobitrotaObject.getString("j9")));
                j10.setText(Html.fromHtml(pobitrotaObject.getString("j10")));
                sectionTitle11.setText(Html.fromHtml(pobitrotaObject.getString("sub11")));
                // The k views are set in the order k1, k9, k2 to k6, k10 to k13, k7, k8, but each
                // still reads its own key, so the order only matters for which views stay unfilled
                // when a key is missing.
                k1.setText(Html.fromHtml(pobitrotaObject.getString("k1")));
                k9.setText(Html.fromHtml(pobitrotaObject.getString("k9")));
                k2.setText(Html.fromHtml(pobitrotaObject.getString("k2")));
                k3.setText(Html.fromHtml(pobitrotaObject.getString("k3")));
                k4.setText(Html.fromHtml(pobitrotaObject.getString("k4")));
                k5.setText(Html.fromHtml(pobitrotaObject.getString("k5")));
                k6.setText(Html.fromHtml(pobitrotaObject.getString("k6")));
                k10.setText(Html.fromHtml(pobitrotaObject.getString("k10")));
                k11.setText(Html.fromHtml(pobitrotaObject.getString("k11")));
                k12.setText(Html.fromHtml(pobitrotaObject.getString("k12")));
                k13.setText(Html.fromHtml(pobitrotaObject.getString("k13")));
                k7.setText(Html.fromHtml(pobitrotaObject.getString("k7")));
                k8.setText(Html.fromHtml(pobitrotaObject.getString("k8")));
                sectionTitle12.setText(Html.fromHtml(pobitrotaObject.getString("sub12")));
                l1.setText(Html.fromHtml(pobitrotaObject.getString("l1")));
                l2.setText(Html.fromHtml(pobitrotaObject.getString("l2")));
                l3.setText(Html.fromHtml(pobitrotaObject.getString("l3")));
                l4.setText(Html.fromHtml(pobitrotaObject.getString("l4")));
                sectionTitle13.setText(Html.fromHtml(pobitrotaObject.getString("sub13")));
                m1.setText(Html.fromHtml(pobitrotaObject.getString("m1")));
                m2.setText(Html.fromHtml(pobitrotaObject.getString("m2")));
                m3.setText(Html.fromHtml(pobitrotaObject.getString("m3")));
                m4.setText(Html.fromHtml(pobitrotaObject.getString("m4")));
                sectionTitle14.setText(Html.fromHtml(pobitrotaObject.getString("sub14")));
                n1.setText(Html.fromHtml(pobitrotaObject.getString("n1")));
                n2.setText(Html.fromHtml(pobitrotaObject.getString("n2")));
                n3.setText(Html.fromHtml(pobitrotaObject.getString("n3")));
                n4.setText(Html.fromHtml(pobitrotaObject.getString("n4")));
                n5.setText(Html.fromHtml(pobitrotaObject.getString("n5")));
                n6.setText(Html.fromHtml(pobitrotaObject.getString("n6")));
                n7.setText(Html.fromHtml(pobitrotaObject.getString("n7")));
                n8.setText(Html.fromHtml(pobitrotaObject.getString("n8")));
                n9.setText(Html.fromHtml(pobitrotaObject.getString("n9")));
                n10.setText(Html.fromHtml(pobitrotaObject.getString("n10")));
                sectionTitle15.setText(Html.fromHtml(pobitrotaObject.getString("sub15")));
                o1.setText(Html.fromHtml(pobitrotaObject.getString("o1")));
                o2.setText(Html.fromHtml(pobitrotaObject.getString("o2")));
                o3.setText(Html.fromHtml(pobitrotaObject.getString("o3")));
                o4.setText(Html.fromHtml(pobitrotaObject.getString("o4")));
                o5.setText(Html.fromHtml(pobitrotaObject.getString("o5")));
                o6.setText(Html.fromHtml(pobitrotaObject.getString("o6")));
                sectionTitle16.setText(Html.fromHtml(pobitrotaObject.getString("sub16")));
                p1.setText(Html.fromHtml(pobitrotaObject.getString("p1")));
                p2.setText(Html.fromHtml(pobitrotaObject.getString("p2")));
                p3.setText(Html.fromHtml(pobitrotaObject.getString("p3")));
                p4.setText(Html.fromHtml(pobitrotaObject.getString("p4")));
                sectionTitle17.setText(Html.fromHtml(pobitrotaObject.getString("sub17")));
                q1.setText(Html.fromHtml(pobitrotaObject.getString("q1")));
                q2.setText(Html.fromHtml(pobitrotaObject.getString("q2")));
                q3.setText(Html.fromHtml(pobitrotaObject.getString("q3")));
                q4.setText(Html.fromHtml(pobitrotaObject.getString("q4")));
                q5.setText(Html.fromHtml(pobitrotaObject.getString("q5")));
                q6.setText(Html.fromHtml(pobitrotaObject.getString("q6")));
                q7.setText(Html.fromHtml(pobitrotaObject.getString("q7")));
                q8.setText(Html.fromHtml(pobitrotaObject.getString("q8")));
                q9.setText(Html.fromHtml(pobitrotaObject.getString("q9")));
                sectionTitle18.setText(Html.fromHtml(pobitrotaObject.getString("sub18")));
                r1.setText(Html.fromHtml(pobitrotaObject.getString("r1")));
                r2.setText(Html.fromHtml(pobitrotaObject.getString("r2")));
                r3.setText(Html.fromHtml(pobitrotaObject.getString("r3")));
                r4.setText(Html.fromHtml(pobitrotaObject.getString("r4")));
            }
        } catch (JSONException | IOException e) {
            // The failure only goes to the debug log, and the screen still opens, partly or wholly
            // unfilled.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
    }

    /**
     * Reads the whole raw resource as UTF-8 text and hands it to loadItemsFromJson; any
     * IOException propagates to the caller's catch.
     */
    public final String readRawJson() throws IOException {
        // Declared outside the try so the finally block can close it even if opening or reading
        // fails.
        InputStream inputStream = null;
        try {
            // Throws Resources.NotFoundException, which is a runtime exception, if the resource id
            // is not found; the caller's catch does not cover that.
            inputStream = getResources().openRawResource(R.raw.pobitrota);
            // The charset is set explicitly so the text does not depend on the device's default
            // encoding.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // readLine strips line terminators, so the lines are joined without newlines; JSON
            // still parses because whitespace between tokens is optional.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            // Builds the result from the collected characters; an empty resource gives an empty
            // string, which then fails JSON parsing in the caller.
            return new String(stringBuilder);
        } finally {
            // Closing the underlying stream in finally releases the resource whether the read
            // returned or threw; the reader wraps the same stream, so it needs no separate close.
            if (inputStream != null) inputStream.close();
        }
    }

    /**
     * Flips one section between shown and hidden and sets the icon to match. Only VISIBLE counts
     * as open, so a container that is INVISIBLE or GONE becomes VISIBLE on the next tap. For
     * example, a container that starts GONE in the layout expands on the first tap and collapses
     * on the second.
     */
    public final void toggleSection(LinearLayout container, ImageView icon) {
        if (container.getVisibility() == View.VISIBLE) {
            // GONE, unlike INVISIBLE, also frees the container's space, so the sections below move
            // up.
            container.setVisibility(View.GONE);
            icon.setImageResource(R.drawable.ic_add);
        } else {
            // Any state other than VISIBLE lands here, so the method always leaves the container
            // in one of its two states.
            container.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ic_remove);
        }
    }

    @Override
    public final void onBackPressed() {
        // The ad call comes before finish so that it runs while this activity is still the current
        // one.
        AdManager.showInterstitialAd(this);
        finish();
        // Called right after finish so the closing transition uses these fade animations instead
        // of the default.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by view id, so a view whose id is not sub1 to sub18 matches no branch and
        // is ignored.
        int id = v.getId();
        // Each branch passes the container and icon with the same number as the tapped title; a
        // new section needs its own branch here as well as its fields, bindings and listener.
        if (id == R.id.sub1) toggleSection(sectionContainer1, toggleIcon1);
        else if (id == R.id.sub2) toggleSection(sectionContainer2, toggleIcon2);
        else if (id == R.id.sub3) toggleSection(sectionContainer3, toggleIcon3);
        else if (id == R.id.sub4) toggleSection(sectionContainer4, toggleIcon4);
        else if (id == R.id.sub5) toggleSection(sectionContainer5, toggleIcon5);
        else if (id == R.id.sub6) toggleSection(sectionContainer6, toggleIcon6);
        else if (id == R.id.sub7) toggleSection(sectionContainer7, toggleIcon7);
        else if (id == R.id.sub8) toggleSection(sectionContainer8, toggleIcon8);
        else if (id == R.id.sub9) toggleSection(sectionContainer9, toggleIcon9);
        else if (id == R.id.sub10) toggleSection(sectionContainer10, toggleIcon10);
        else if (id == R.id.sub11) toggleSection(sectionContainer11, toggleIcon11);
        else if (id == R.id.sub12) toggleSection(sectionContainer12, toggleIcon12);
        else if (id == R.id.sub13) toggleSection(sectionContainer13, toggleIcon13);
        else if (id == R.id.sub14) toggleSection(sectionContainer14, toggleIcon14);
        else if (id == R.id.sub15) toggleSection(sectionContainer15, toggleIcon15);
        else if (id == R.id.sub16) toggleSection(sectionContainer16, toggleIcon16);
        else if (id == R.id.sub17) toggleSection(sectionContainer17, toggleIcon17);
        else if (id == R.id.sub18) toggleSection(sectionContainer18, toggleIcon18);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.normal_layout_menu, menu);
        // Returning true is what makes the menu appear.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through the same path as the back button, including the interstitial
        // ad call and the fade exit.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // A separate if, not else-if, but an item id can match only one of the two checks, so at
        // most one action runs.
        if (id == R.id.rateUs) {
            AdManager.rateApp(this);
        }
        // The superclass result is returned even when an item was handled above.
        return super.onOptionsItemSelected(item);
    }
}
