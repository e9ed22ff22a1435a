/*
 * Shows a learning screen with twelve collapsible text sections filled from a bundled JSON
 * resource, plus a four-column grid of letter entries that each carry a raw audio resource id.
 * onCreate binds every view, calls populateItems (which reads the JSON through readLearnQuranJson
 * and writes HTML-rendered text into the views), then builds the letter list and hands it to
 * LetterAdapter. Header taps arrive at onClick, which pairs each header with its section and icon
 * and passes both to toggleExpandable. Leaving by the toolbar's up arrow or the back button goes
 * through onBackPressed, which requests an interstitial ad before finishing with a fade.
 */
package com.dalteria.autoazanalarm.Screen;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;

import com.dalteria.autoazanalarm.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import ads2.AdManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.LetterAdapter;

import app.model.LetterItem;

/**
 * The activity is the click listener for every header view, so a single onClick dispatches on the
 * view id instead of holding one listener object per header.
 */
public class LearnQuranActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The sub* TextViews are the clickable headers; the c through l TextViews only receive text.
     * Each view takes its text from the JSON key that matches its id name, for example e7Text is
     * found by R.id.e7 and filled from key "e7", so renaming an id means renaming the JSON key
     * too.
     */
    public TextView sub1Text, subn2Text, sub2Text, sub3Text, sub4Text, sub5Text,
            sub6Text, sub7Text, sub8Text, sub9Text, sub10Text, sub11Text, sub12Text,
            c1Text, c2Text, c3Text, c4Text, c5Text,
            d1Text, d2Text, d3Text, d4Text, d5Text, d6Text,
            e1Text, e2Text, e3Text, e4Text, e5Text, e6Text, e7Text, e8Text, e9Text, e10Text, e11Text, e12Text,
            f1Text, f2Text, f3Text, f4Text,
            g1Text,
            h1Text,
            i1Text, i2Text, i3Text, i4Text, i5Text, i6Text,
            j1Text, j2Text, j3Text, j4Text,
            k1Text, k2Text, k3Text, k4Text, k5Text, k6Text,
            l1Text, l2Text, l3Text, l4Text, l5Text, l6Text, l7Text, l8Text, l9Text, l10Text, l11Text, l12Text, l13Text, l14Text;

    /**
     * Number N of expandableLayout and expandIcon belong together: onClick passes
     * expandableLayoutN with expandIconN for header subN, so renumbering one group of fields means
     * renumbering the other and the matching branch.
     */
    public LinearLayout expandableLayout1, expandableLayout2,
            expandableLayout3, expandableLayout4, expandableLayout5,
            expandableLayout6, expandableLayout7, expandableLayout8, expandableLayout9, expandableLayout10,
            expandableLayout11, expandableLayout12;
    public ImageView expandIcon1, expandIcon2, expandIcon3, expandIcon4, expandIcon5,
            expandIcon6, expandIcon7, expandIcon8, expandIcon9, expandIcon10,
            expandIcon11, expandIcon12;

    public MediaPlayer mediaPlayer;
    public Dialog dialog;

    /**
     * Used only as the toolbar title; it comes from the launching Intent's "catName" extra, and
     * getStringExtra returns null when that extra is absent.
     */
    public String catName;

    public RecyclerView recyclerView;

    /**
     * Letter entries built once in onCreate and passed to the LetterAdapter constructor; nothing
     * in this class adds or removes entries later.
     */
    public ArrayList<LetterItem> items;
    public LetterAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before every findViewById, which would otherwise return null
        // and make the later setText and setOnClickListener calls throw.
        setContentView(R.layout.activity_learn_quran);

        Intent intent = getIntent();
        catName = intent.getStringExtra("catName");

        Toolbar toolbar = findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(catName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The header views must be bound before populateItems runs, since it writes into them.
        sub1Text = findViewById(R.id.sub1);
        subn2Text = findViewById(R.id.subn2);
        sub2Text = findViewById(R.id.sub2);
        sub3Text = findViewById(R.id.sub3);
        sub4Text = findViewById(R.id.sub4);
        sub5Text = findViewById(R.id.sub5);
        sub6Text = findViewById(R.id.sub6);
        sub7Text = findViewById(R.id.sub7);
        sub8Text = findViewById(R.id.sub8);
        sub9Text = findViewById(R.id.sub9);
        sub10Text = findViewById(R.id.sub10);
        sub11Text = findViewById(R.id.sub11);
        sub12Text = findViewById(R.id.sub12);

        expandIcon1 = findViewById(R.id.img1);
        expandIcon2 = findViewById(R.id.img2);
        expandIcon3 = findViewById(R.id.img3);
        expandIcon4 = findViewById(R.id.img4);
        expandIcon5 = findViewById(R.id.img5);
        expandIcon6 = findViewById(R.id.img6);
        expandIcon7 = findViewById(R.id.img7);
        expandIcon8 = findViewById(R.id.img8);
        expandIcon9 = findViewById(R.id.img9);
        expandIcon10 = findViewById(R.id.img10);
        expandIcon11 = findViewById(R.id.img11);
        expandIcon12 = findViewById(R.id.img12);

        c1Text = findViewById(R.id.c1);
        c2Text = findViewById(R.id.c2);
        c3Text = findViewById(R.id.c3);
        c4Text = findViewById(R.id.c4);
        c5Text = findViewById(R.id.c5);

        d1Text = findViewById(R.id.d1);
        d2Text = findViewById(R.id.d2);
        d3Text = findViewById(R.id.d3);
        d4Text = findViewById(R.id.d4);
        d5Text = findViewById(R.id.d5);
        d6Text = findViewById(R.id.d6);

        e1Text = findViewById(R.id.e1);
        e2Text = findViewById(R.id.e2);
        e3Text = findViewById(R.id.e3);
        e4Text = findViewById(R.id.e4);
        e5Text = findViewById(R.id.e5);
        e6Text = findViewById(R.id.e6);
        e7Text = findViewById(R.id.e7);
        e8Text = findViewById(R.id.e8);
        e9Text = findViewById(R.id.e9);
        e10Text = findViewById(R.id.e10);
        e11Text = findViewById(R.id.e11);
        e12Text = findViewById(R.id.e12);

        f1Text = findViewById(R.id.f1);
        f2Text = findViewById(R.id.f2);
        f3Text = findViewById(R.id.f3);
        f4Text = findViewById(R.id.f4);

        g1Text = findViewById(R.id.g1);

        h1Text = findViewById(R.id.h1);

        i1Text = findViewById(R.id.i1);
        i2Text = findViewById(R.id.i2);
        i3Text = findViewById(R.id.i3);
        i4Text = findViewById(R.id.i4);
        i5Text = findViewById(R.id.i5);
        i6Text = findViewById(R.id.i6);

        j1Text = findViewById(R.id.j1);
        j2Text = findViewById(R.id.j2);
        j3Text = findViewById(R.id.j3);
        j4Text = findViewById(R.id.j4);

        k1Text = findViewById(R.id.k1);
        k2Text = findViewById(R.id.k2);
        k3Text = findViewById(R.id.k3);
        k4Text = findViewById(R.id.k4);
        k5Text = findViewById(R.id.k5);
        k6Text = findViewById(R.id.k6);

        l1Text = findViewById(R.id.l1);
        l2Text = findViewById(R.id.l2);
        l3Text = findViewById(R.id.l3);
        l4Text = findViewById(R.id.l4);
        l5Text = findViewById(R.id.l5);
        l6Text = findViewById(R.id.l6);
        l7Text = findViewById(R.id.l7);
        l8Text = findViewById(R.id.l8);
        l9Text = findViewById(R.id.l9);
        l10Text = findViewById(R.id.l10);
        l11Text = findViewById(R.id.l11);
        l12Text = findViewById(R.id.l12);
        l13Text = findViewById(R.id.l13);
        l14Text = findViewById(R.id.l14);

        populateItems();

        expandableLayout1 = findViewById(R.id.expandableView1);
        expandableLayout2 = findViewById(R.id.expandableView2);
        expandableLayout3 = findViewById(R.id.expandableView3);
        expandableLayout4 = findViewById(R.id.expandableView4);
        expandableLayout5 = findViewById(R.id.expandableView5);
        expandableLayout6 = findViewById(R.id.expandableView6);
        expandableLayout7 = findViewById(R.id.expandableView7);
        expandableLayout8 = findViewById(R.id.expandableView8);
        expandableLayout9 = findViewById(R.id.expandableView9);
        expandableLayout10 = findViewById(R.id.expandableView10);
        expandableLayout11 = findViewById(R.id.expandableView11);
        expandableLayout12 = findViewById(R.id.expandableView12);


        // Every header, subn2 included, reports to this activity's onClick; subn2 matches no
        // branch there, so a click on it changes nothing.
        sub1Text.setOnClickListener(this);
        sub2Text.setOnClickListener(this);
        subn2Text.setOnClickListener(this);
        sub3Text.setOnClickListener(this);
        sub4Text.setOnClickListener(this);
        sub5Text.setOnClickListener(this);
        sub6Text.setOnClickListener(this);
        sub7Text.setOnClickListener(this);
        sub8Text.setOnClickListener(this);
        sub9Text.setOnClickListener(this);
        sub10Text.setOnClickListener(this);
        sub11Text.setOnClickListener(this);
        sub12Text.setOnClickListener(this);

        // 29 entries are added in a fixed order, each pairing four text values with a raw audio
        // resource id as the last argument.
        items = new ArrayList<>();

        items.add(new LetterItem("\u0627", "\u0986\u09b2\u09bf\u09ab", "\u0986+\u0987+\u0989", "\u09ae\u09c1\u0996\u09c7\u09b0 \u09ad\u09bf\u09a4\u09b0 \u0996\u09be\u09b2\u09bf \u099c\u09be\u09af\u09bc\u0997\u09be \u09b9\u09a4\u09c7 \u09ac\u09be\u09a4\u09be\u09b8\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u0989\u099a\u09cd\u099a\u09be\u09b0\u09bf\u09a4 \u09b9\u09ac\u09c7\u0964 (\u09af\u0996\u09a8 \u09ae\u09be\u09a6\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u0989\u099a\u09cd\u099a\u09be\u09b0\u09bf\u09a4 \u09b9\u09ac\u09c7)", R.raw.h1alif));
        items.add(new LetterItem("\u0628", "\u09ac\u09be", "\u09ac", "\u09a6\u09c1\u0987 \u09a0\u09cb\u099f\u09c7\u09b0 \u09ae\u09a7\u09cd\u09af\u09b8\u09cd\u09a5\u09b2 \u09b9\u09a4\u09c7", R.raw.h2baa));
        items.add(new LetterItem("\u062a", "\u09a4\u09be", "\u09a4 (\u09b6\u09c7\u09b7\u09c7 \u0997\u09cb\u09b2 \u09a4\u09be \u09b9\u09b2\u09c7 \u09b9)", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0986\u0997\u09be \u09b8\u09be\u09ae\u09a8\u09c7\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a6\u09c1\u0987 \u09a6\u09be\u0981\u09a4\u09c7\u09b0 \u0997\u09be\u09c7\u09a1\u09bc\u09be\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h3taa));
        items.add(new LetterItem("\u062b", "\u099b\u09be", "\u099b", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0986\u0997\u09be \u09b8\u09be\u09ae\u09a8\u09c7\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a6\u09c1\u0987 \u09a6\u09be\u0981\u09a4\u09c7\u09b0 \u0986\u0997\u09be\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h4chaa));
        items.add(new LetterItem("\u062c", "\u099c\u09c0\u09ae", "\u099c", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u09ae\u09a7\u09cd\u09af\u0996\u09be\u09a8 \u09a4\u09be\u09b0 \u09ac\u09b0\u09be\u09ac\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a4\u09be\u09b2\u09c1\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h5jeem));
        items.add(new LetterItem("\u062d", "\u09b9\u09be\u0981", "\u09b9", "\u0995\u09a3\u09cd\u09a0\u09a8\u09be\u09b2\u09c0\u09b0 \u09ae\u09a7\u09cd\u09af\u0996\u09be\u09a8 \u09b9\u0987\u09a4\u09c7 \u0989\u099a\u09cd\u099a\u09be\u09b0\u09bf\u09a4 \u09b9\u09af\u09bc", R.raw.h6haa));
        items.add(new LetterItem("\u062e", "\u0996-", "\u0996", "\u0995\u09a3\u09cd\u09a0\u09a8\u09be\u09b2\u09c0\u09b0 \u0985\u0997\u09cd\u09b0\u09ad\u09be\u0997 \u09b9\u0987\u09a4\u09c7 \u0989\u099a\u09cd\u099a\u09be\u09b0\u09bf\u09a4 \u09b9\u09af\u09bc", R.raw.h7khau));
        items.add(new LetterItem("\u062f", "\u09a6\u09be\u09b2", "\u09a6", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0986\u0997\u09be \u09b8\u09be\u09ae\u09a8\u09c7\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a6\u09c1\u0987 \u09a6\u09be\u0981\u09a4\u09c7\u09b0 \u0997\u09be\u09c7\u09a1\u09bc\u09be\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h8daal));
        items.add(new LetterItem("\u0630", "\u09af\u09be\u09b2", "\u09af", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0986\u0997\u09be \u09b8\u09be\u09ae\u09a8\u09c7\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a6\u09c1\u0987 \u09a6\u09be\u0981\u09a4\u09c7\u09b0 \u0986\u0997\u09be\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h9jaal));
        items.add(new LetterItem("\u0631", "\u09b0-", "\u09b0", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0986\u0997\u09be\u09b0 \u09aa\u09bf\u09a0, \u09a4\u09be\u09b0 \u09ac\u09b0\u09be\u09ac\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a4\u09be\u09b2\u09c1\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h10rau));
        items.add(new LetterItem("\u0632", "\u099d\u09be", "\u099d", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0986\u0997\u09be \u09b8\u09be\u09ae\u09a8\u09c7\u09b0 \u09a8\u09bf\u099a\u09c7\u09b0 \u09a6\u09c1\u0987 \u09a6\u09be\u0981\u09a4\u09c7\u09b0 \u09aa\u09c7\u099f \u0993 \u0986\u0997\u09be\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h11jhaa));
        items.add(new LetterItem("\u0633", "\u099b\u09c0\u09a8", "\u099b", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0986\u0997\u09be \u09b8\u09be\u09ae\u09a8\u09c7\u09b0 \u09a8\u09bf\u099a\u09c7\u09b0 \u09a6\u09c1\u0987 \u09a6\u09be\u0981\u09a4\u09c7\u09b0 \u09aa\u09c7\u099f \u0993 \u0986\u0997\u09be\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h12seen));
        items.add(new LetterItem("\u0634", "\u09b6\u09c0\u09a8", "\u09b6", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u09ae\u09a7\u09cd\u09af\u0996\u09be\u09a8 \u09a4\u09be\u09b0 \u09ac\u09b0\u09be\u09ac\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a4\u09be\u09b2\u09c1\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h13sheen));
        items.add(new LetterItem("\u0635", "\u099b-\u09a6", "\u099b", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0986\u0997\u09be \u09b8\u09be\u09ae\u09a8\u09c7\u09b0 \u09a8\u09bf\u099a\u09c7\u09b0 \u09a6\u09c1\u0987 \u09a6\u09be\u0981\u09a4\u09c7\u09b0 \u09aa\u09c7\u099f \u0993 \u0986\u0997\u09be\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h14saud));
        items.add(new LetterItem("\u0636", "\u09a6-\u09a6", "\u09a6", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0997\u09be\u09c7\u09a1\u09bc\u09be\u09b0 \u0995\u09bf\u09a8\u09be\u09b0\u09be \u0989\u09aa\u09b0\u09c7\u09b0 \u09ae\u09be\u09a1\u09bc\u09c0\u09b0 \u09a6\u09be\u0981\u09a4\u09c7\u09b0 \u0997\u09be\u09c7\u09a1\u09bc\u09be\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h15daud));
        items.add(new LetterItem("\u0637", "\u09a4\u09cd\u09ac-", "\u09a4\u09cd\u09ac", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0986\u0997\u09be \u09b8\u09be\u09ae\u09a8\u09c7\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a6\u09c1\u0987 \u09a6\u09be\u0981\u09a4\u09c7\u09b0 \u0997\u09be\u09c7\u09a1\u09bc\u09be\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h16tau));
        items.add(new LetterItem("\u0638", "\u099c-", "\u099c", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0986\u0997\u09be \u09b8\u09be\u09ae\u09a8\u09c7\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a6\u09c1\u0987 \u09a6\u09be\u0981\u09a4\u09c7\u09b0 \u0986\u0997\u09be\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7 \u09b9\u09be\u09b2\u0995\u09be\u09ad\u09be\u09ac\u09c7 \u0989\u099a\u09cd\u099a\u09be\u09b0\u09bf\u09a4 \u09b9\u09af\u09bc", R.raw.h17jau));
        items.add(new LetterItem("\u0639", "\u0986\u0987\u09a8", "\u2018\u0986+\u2018\u0987+\u2018\u0988+\u2018\u0989+\u2018\u098a", "\u0995\u09a3\u09cd\u09a0\u09a8\u09be\u09b2\u09c0\u09b0 \u09ae\u09a7\u09cd\u09af\u0996\u09be\u09a8 \u09b9\u09a4\u09c7 \u0989\u099a\u09cd\u099a\u09be\u09b0\u09bf\u09a4 \u09b9\u09af\u09bc, \u0639 \u098f\u09b0 \u09b8\u09be\u09a5\u09c7 \u09af\u09c7\u09b0 \u09b9\u09b2\u09c7, \u0639 \u098f\u09b0 \u09b8\u09be\u09a5\u09c7 \u09af\u09c7\u09b0 \u098f\u09ac\u0982 \u09a4\u09be\u09b0\u09aa\u09b0\u09c7 \u0649\u0652 \u09b9\u09b2\u09c7\u060c \u0639 \u098f\u09b0 \u0989\u09aa\u09b0 \u09aa\u09c7\u09b6 \u09b9\u09b2\u09c7, \u0639 \u098f\u09b0 \u0989\u09aa\u09b0 \u09aa\u09c7\u09b6 \u098f\u09ac\u0982 \u09a4\u09be\u09b0\u09aa\u09b0\u09c7 \u0648\u0652 \u09b9\u09b2\u09c7", R.raw.h18aien));
        items.add(new LetterItem("\u063a", "\u0997\u0987\u09a8", "\u0997", "\u0995\u09a3\u09cd\u09a0\u09a8\u09be\u09b2\u09c0\u09b0 \u0985\u0997\u09cd\u09b0\u09ad\u09be\u0997 \u09b9\u09a4\u09c7 \u0989\u099a\u09cd\u099a\u09be\u09b0\u09bf\u09a4 \u09b9\u09af\u09bc", R.raw.h19gaien));
        items.add(new LetterItem("\u0641", "\u09ab\u09be", "\u09ab", "\u09a8\u09bf\u099a\u09c7\u09b0 \u09a0\u09cb\u099f\u09c7\u09b0 \u09aa\u09c7\u099f, \u09b8\u09be\u09ae\u09a8\u09c7\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a6\u09c1\u0987 \u09a6\u09be\u0981\u09a4\u09c7\u09b0 \u0986\u0997\u09be\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h20faa));
        items.add(new LetterItem("\u0642", "\u0995\u09cd\u09ac-\u09ab", "\u0995\u09cd\u09ac", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0997\u09be\u09c7\u09a1\u09bc\u09be, \u09a4\u09be\u09b0 \u09ac\u09b0\u09be\u09ac\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a4\u09be\u09b2\u09c1\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h21kauf));
        items.add(new LetterItem("\u0643", "\u0995\u09be\u09ab", "\u0995", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0997\u09be\u09c7\u09a1\u09bc\u09be \u09b9\u09a4\u09c7 \u098f\u0995\u099f\u09c1 \u0986\u0997\u09c7 \u09ac\u09be\u09a1\u09bc\u09bf\u09af\u09bc\u09c7 \u09a4\u09be\u09b0 \u09ac\u09b0\u09be\u09ac\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a4\u09be\u09b2\u09c1\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h22kaaf));
        items.add(new LetterItem("\u0644", "\u09b2\u09be\u09ae", "\u09b2", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0986\u0997\u09be\u09b0 \u0995\u09bf\u09a8\u09be\u09b0\u09be \u0989\u09aa\u09b0\u09c7\u09b0 \u09b8\u09be\u09ae\u09a8\u09c7 \u098f\u0995 \u09aa\u09be\u09b6\u09c7\u09b0 \u09a6\u09be\u0981\u09a4\u09c7\u09b0 \u09ae\u09be\u09a1\u09bc\u09c0\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h23laam));
        items.add(new LetterItem("\u0645", "\u09ae\u09c0\u09ae", "\u09ae", "\u09a6\u09c1\u0987 \u09a0\u09cb\u099f\u09c7\u09b0 \u09ae\u09be\u099d\u0996\u09be\u09a8\u09c7\u09b0 \u09b6\u09c1\u0995\u09a8\u09be \u099c\u09be\u09af\u09bc\u0997\u09be \u09b9\u09a4\u09c7", R.raw.h24meem));
        items.add(new LetterItem("\u0646", "\u09a8\u09c2\u09a8", "\u09a8", "\u099c\u09bf\u09b9\u09cd\u09ac\u09be\u09b0 \u0986\u0997\u09be \u09a4\u09be\u09b0 \u09ac\u09b0\u09be\u09ac\u09b0 \u0989\u09aa\u09b0\u09c7\u09b0 \u09a4\u09be\u09b2\u09c1\u09b0 \u09b8\u0999\u09cd\u0997\u09c7 \u09b2\u09be\u0997\u09bf\u09af\u09bc\u09c7", R.raw.h25noon));
        items.add(new LetterItem("\u0648", "\u0993\u09df\u09be\u0993", "\u0993\u09df\u09be", "\u09a6\u09c1\u0987 \u09a0\u09cb\u099f\u09c7\u09b0 \u09ae\u09be\u099d\u0996\u09be\u09a8\u09c7\u09b0 \u09b6\u09c1\u0995\u09a8\u09be \u099c\u09be\u09af\u09bc\u0997\u09be \u09b9\u09a4\u09c7", R.raw.h26ouaw));
        items.add(new LetterItem("\u0647", "\u09b9\u09be", "\u09b9", "\u0995\u09a3\u09cd\u09a0\u09a8\u09be\u09b2\u09c0\u09b0 \u0997\u09be\u09c7\u09a1\u09bc\u09be \u09b9\u09a4\u09c7 \u0989\u099a\u09cd\u099a\u09be\u09b0\u09bf\u09a4 \u09b9\u09af\u09bc", R.raw.h27haa));
        items.add(new LetterItem("\u0621", "\u09b9\u09be\u09ae\u09af\u09be\u09b9", "\u0986/\u0987/\u0989", "\u0995\u09a3\u09cd\u09a0\u09a8\u09be\u09b2\u09c0\u09b0 \u0997\u09be\u09c7\u09a1\u09bc\u09be \u09b9\u09a4\u09c7 \u0989\u099a\u09cd\u099a\u09be\u09b0\u09bf\u09a4 \u09b9\u09af\u09bc", R.raw.h28hamjah));
        items.add(new LetterItem("\u064a", "\u0987\u09df\u09be-", "\u0987\u09df\u09be", "\u09ae\u09c1\u0996\u09c7\u09b0 \u09ad\u09bf\u09a4\u09b0 \u0996\u09be\u09b2\u09bf \u099c\u09be\u09af\u09bc\u0997\u09be \u09b9\u09a4\u09c7 \u09ac\u09be\u09a4\u09be\u09b8\u09c7\u09b0 \u09b8\u09be\u09a5\u09c7 \u0989\u099a\u09cd\u099a\u09be\u09b0\u09bf\u09a4 \u09b9\u09ac\u09c7", R.raw.h29eiya));

        recyclerView = findViewById(R.id.recyclerViewId);
        // setHasFixedSize(true) tells RecyclerView that its own size does not depend on the
        // adapter contents, so changes to the items can skip re-measuring the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        // Span count 4 puts four cells in each row, filled left to right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is created only after all 29 entries are in items.
        adapter = new LetterAdapter(items);
        recyclerView.setAdapter(adapter);
        // A tapped letter opens the letter dialog, whose playQuranButton plays the letter's sound.
        adapter.listener = new ItemClickListener(12, this);

        // The ad calls come last, after the content and the list are bound.
        AdManager.showBannerAd(this);
        AdManager.loadInterstitialAdWithCount(this);


    }

    /**
     * Parses the whole JSON text as an array and, for each object, writes the HTML-rendered value
     * of every key into its view. Every object writes to the same views, so with several objects
     * the last one's values remain, and an empty array leaves each view with its layout text.
     * getString throws JSONException for a missing key and control jumps to the catch: views set
     * before that key keep the new text, later ones keep the layout's.
     */
    public final void populateItems() {
        try {
            // An IOException from reading the resource, or a JSONException from text that is not a
            // JSON array (for example a top-level object), goes straight to the catch at the
            // bottom.
            JSONArray jsonArray = new JSONArray(readLearnQuranJson());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Html.fromHtml renders markup such as bold tags in the value into styled text, so
                // the JSON values may carry formatting, not only plain text.
                sub1Text.setText(Html.fromHtml(jsonObject.getString("sub1")));
                subn2Text.setText(Html.fromHtml(jsonObject.getString("subn2")));
                sub2Text.setText(Html.fromHtml(jsonObject.getString("sub2")));
                sub3Text.setText(Html.fromHtml(jsonObject.getString("sub3")));

                c1Text.setText(Html.fromHtml(jsonObject.getString("c1")));
                c2Text.setText(Html.fromHtml(jsonObject.getString("c2")));
                c3Text.setText(Html.fromHtml(jsonObject.getString("c3")));
                c4Text.setText(Html.fromHtml(jsonObject.getString("c4")));
                c5Text.setText(Html.fromHtml(jsonObject.getString("c5")));

                sub4Text.setText(Html.fromHtml(jsonObject.getString("sub4")));

                d1Text.setText(Html.fromHtml(jsonObject.getString("d1")));
                d2Text.setText(Html.fromHtml(jsonObject.getString("d2")));
                d3Text.setText(Html.fromHtml(jsonObject.getString("d3")));
                d4Text.setText(Html.fromHtml(jsonObject.getString("d4")));
                d5Text.setText(Html.fromHtml(jsonObject.getString("d5")));
                d6Text.setText(Html.fromHtml(jsonObject.getString("d6")));

                sub5Text.setText(Html.fromHtml(jsonObject.getString("sub5")));

                e1Text.setText(Html.fromHtml(jsonObject.getString("e1")));
                e2Text.setText(Html.fromHtml(jsonObject.getString("e2")));
                e3Text.setText(Html.fromHtml(jsonObject.getString("e3")));
                e4Text.setText(Html.fromHtml(jsonObject.getString("e4")));
                e5Text.setText(Html.fromHtml(jsonObject.getString("e5")));
                e6Text.setText(Html.fromHtml(jsonObject.getString("e6")));
                e7Text.setText(Html.fromHtml(jsonObject.getString("e7")));
                e8Text.setText(Html.fromHtml(jsonObject.getString("e8")));
                e9Text.setText(Html.fromHtml(jsonObject.getString("e9")));
                e10Text.setText(Html.fromHtml(jsonObject.getString("e10")));
                e11Text.setText(Html.fromHtml(jsonObject.getString("e11")));
                e12Text.setText(Html.fromHtml(jsonObject.getString("e12")));

                sub6Text.setText(Html.fromHtml(jsonObject.getString("sub6")));

                f1Text.setText(Html.fromHtml(jsonObject.getString("f1")));
                f2Text.setText(Html.fromHtml(jsonObject.getString("f2")));
                f3Text.setText(Html.fromHtml(jsonObject.getString("f3")));
                f4Text.setText(Html.fromHtml(jsonObject.getString("f4")));

                sub7Text.setText(Html.fromHtml(jsonObject.getString("sub7")));

                g1Text.setText(Html.fromHtml(jsonObject.getString("g1")));

                sub8Text.setText(Html.fromHtml(jsonObject.getString("sub8")));

                h1Text.setText(Html.fromHtml(jsonObject.getString("h1")));

                sub9Text.setText(Html.fromHtml(jsonObject.getString("sub9")));

                i1Text.setText(Html.fromHtml(jsonObject.getString("i1")));
                i2Text.setText(Html.fromHtml(jsonObject.getString("i2")));
                i3Text.setText(Html.fromHtml(jsonObject.getString("i3")));
                i4Text.setText(Html.fromHtml(jsonObject.getString("i4")));
                i5Text.setText(Html.fromHtml(jsonObject.getString("i5")));
                i6Text.setText(Html.fromHtml(jsonObject.getString("i6")));

                sub10Text.setText(Html.fromHtml(jsonObject.getString("sub10")));

                j1Text.setText(Html.fromHtml(jsonObject.getString("j1")));
                j2Text.setText(Html.fromHtml(jsonObject.getString("j2")));
                j3Text.setText(Html.fromHtml(jsonObject.getString("j3")));
                j4Text.setText(Html.fromHtml(jsonObject.getString("j4")));

                sub11Text.setText(Html.fromHtml(jsonObject.getString("sub11")));

                k1Text.setText(Html.fromHtml(jsonObject.getString("k1")));
                k2Text.setText(Html.fromHtml(jsonObject.getString("k2")));
                k3Text.setText(Html.fromHtml(jsonObject.getString("k3")));
                k4Text.setText(Html.fromHtml(jsonObject.getString("k4")));
                k5Text.setText(Html.fromHtml(jsonObject.getString("k5")));
                k6Text.setText(Html.fromHtml(jsonObject.getString("k6")));

                sub12Text.setText(Html.fromHtml(jsonObject.getString("sub12")));

                l1Text.setText(Html.fromHtml(jsonObject.getString("l1")));
                l2Text.setText(Html.fromHtml(jsonObject.getString("l2")));
                l3Text.setText(Html.fromHtml(jsonObject.getString("l3")));
                l4Text.setText(Html.fromHtml(jsonObject.getString("l4")));
                l5Text.setText(Html.fromHtml(jsonObject.getString("l5")));
                l6Text.setText(Html.fromHtml(jsonObject.getString("l6")));
                l7Text.setText(Html.fromHtml(jsonObject.getString("l7")));
                l8Text.setText(Html.fromHtml(jsonObject.getString("l8")));
                l9Text.setText(Html.fromHtml(jsonObject.getString("l9")));
                l10Text.setText(Html.fromHtml(jsonObject.getString("l10")));
                l11Text.setText(Html.fromHtml(jsonObject.getString("l11")));
                l12Text.setText(Html.fromHtml(jsonObject.getString("l12")));
                l13Text.setText(Html.fromHtml(jsonObject.getString("l13")));
                l14Text.setText(Html.fromHtml(jsonObject.getString("l14")));


            }
        } catch (JSONException | IOException e) {
            // Failures are only logged at debug level, so the screen still opens with whatever
            // text had been set before the error.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
    }

    /**
     * Reads the raw resource learn_quran as UTF-8 and joins its lines. readLine drops the line
     * terminators and nothing is added between lines, so lines "[{" and "\"sub1\":\"A\"}]" become
     * "[{\"sub1\":\"A\"}]"; for JSON this is harmless because line breaks between tokens are only
     * whitespace.
     */
    public final String readLearnQuranJson() throws IOException {
        InputStream is = null;
        StringBuilder sb = new StringBuilder();
        try {
            is = getResources().openRawResource(R.raw.learn_quran);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is, StandardCharsets.UTF_8)
            );
            String line = null;
            // The loop ends when readLine returns null at the end of the stream; an empty resource
            // gives an empty string, which the JSONArray constructor then rejects with a
            // JSONException.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            // Closing the underlying stream in finally releases it whether the loop ends normally
            // or readLine throws; an IOException still propagates to populateItems, which catches
            // it.
            if (is != null) {
                is.close();
            }
        }
        // new String(sb) copies the builder's current contents, with the same result as
        // sb.toString().
        return new String(sb);
    }

    @Override
    public void onClick(View v) {
        // Ids are compared in turn and at most one branch runs; each header id subN selects
        // expandableLayoutN and expandIconN, and any id outside sub1 to sub12 falls through with
        // no effect.
        if (v.getId() == R.id.sub1) {
            toggleExpandable(expandableLayout1, expandIcon1);
        }
        else if (v.getId() == R.id.sub2) {
            toggleExpandable(expandableLayout2, expandIcon2);
        }
        else if (v.getId() == R.id.sub3) {
            toggleExpandable(expandableLayout3, expandIcon3);
        }
        else if (v.getId() == R.id.sub4) {
            toggleExpandable(expandableLayout4, expandIcon4);
        }
        else if (v.getId() == R.id.sub5) {
            toggleExpandable(expandableLayout5, expandIcon5);
        }
        else if (v.getId() == R.id.sub6) {
            toggleExpandable(expandableLayout6, expandIcon6);
        }
        else if (v.getId() == R.id.sub7) {
            toggleExpandable(expandableLayout7, expandIcon7);
        }
        else if (v.getId() == R.id.sub8) {
            toggleExpandable(expandableLayout8, expandIcon8);
        }
        else if (v.getId() == R.id.sub9) {
            toggleExpandable(expandableLayout9, expandIcon9);
        }
        else if (v.getId() == R.id.sub10) {
            toggleExpandable(expandableLayout10, expandIcon10);
        }
        else if (v.getId() == R.id.sub11) {
            toggleExpandable(expandableLayout11, expandIcon11);
        }
        else if (v.getId() == R.id.sub12) {
            toggleExpandable(expandableLayout12, expandIcon12);
        }
    }

    /**
     * Uses the section's current visibility as its only state. VISIBLE becomes GONE and shows
     * ic_add; GONE or INVISIBLE becomes VISIBLE and shows ic_remove. GONE also removes the section
     * from layout, so the content below moves up. The icon is set only here, so the icon declared
     * in the layout has to agree with the section's initial visibility for the first tap to look
     * right.
     */
    public final void toggleExpandable(LinearLayout expandableLayout, ImageView expandIcon) {
        if (expandableLayout.getVisibility() == View.VISIBLE) {
            expandableLayout.setVisibility(View.GONE);
            expandIcon.setImageResource(R.drawable.ic_add);
        } else {
            expandableLayout.setVisibility(View.VISIBLE);
            expandIcon.setImageResource(R.drawable.ic_remove);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates normal_layout_menu into the toolbar; returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The two ids below are checked independently but are distinct, so at most one action
        // runs, and in both cases the item is still passed to super and its result returned.
        int id = item.getItemId();

        // android.R.id.home is the toolbar up arrow enabled in onCreate; sending it through
        // onBackPressed gives that path the same ad request and fade as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        if (id == R.id.rateUs) {
            // rateUs only hands off to AdManager.rateApp; the activity itself stays open.
            AdManager.rateApp(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // The interstitial is requested before finish, so the request is made while this activity
        // is still the one in front.
        AdManager.showInterstitialAd(this);
        // super.onBackPressed is not called; finish alone ends the activity.
        finish();
        // overridePendingTransition is called right after finish so the fade_in and fade_out
        // animations apply to this exit and not to the default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
