/*
 * Shows a screen of three collapsible sections whose headings and bodies come from a bundled JSON
 * resource. onCreate binds the views, reads the raw file through readRawJson, parses it as an
 * array and fills the thirteen text views with HTML-rendered strings, then makes the three
 * headings clickable. A heading click goes through onClick to toggleExpandable, which flips the
 * matching section's visibility and its icon. The toolbar's up arrow and the system back action
 * both end in onBackPressed, which asks AdManager for an interstitial before finishing with a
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

public class KajaNamajActivity extends AppCompatActivity implements View.OnClickListener {
    public String catName;
    public TextView sub1Text,sub2Text,sub3Text,a1Text,a2Text,a3Text,a4Text,b1Text,b2Text,b3Text,b4Text,c1Text,c2Text;
    public ImageView sub1Image,sub2Image,sub3Image;
    public LinearLayout expandableView2,expandableView3,expandableView1;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaja_namaj);

        // The launching screen supplies the title in the "catName" extra; NamajShikkhaActivity
        // passes its kaja_namaj string.
        catName=getIntent().getStringExtra("catName");
        Toolbar toolbar=findViewById(R.id.myToolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if no action bar exists, which the setSupportActionBar call
        // just above is meant to provide.
        Objects.requireNonNull(getSupportActionBar()).setTitle(catName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sub1Text=findViewById(R.id.sub1);
        sub2Text=findViewById(R.id.sub2);
        sub3Text=findViewById(R.id.sub3);

        sub1Image=findViewById(R.id.img1);
        sub2Image=findViewById(R.id.img2);
        sub3Image=findViewById(R.id.img3);

        a1Text=findViewById(R.id.a1);
        a2Text=findViewById(R.id.a2);
        a3Text=findViewById(R.id.a3);
        a4Text=findViewById(R.id.a4);
        b1Text=findViewById(R.id.b1);
        b2Text=findViewById(R.id.b2);
        b3Text=findViewById(R.id.b3);
        b4Text=findViewById(R.id.b4);
        c1Text=findViewById(R.id.c1);
        c2Text=findViewById(R.id.c2);

        expandableView1=findViewById(R.id.expandableView1);
        expandableView2=findViewById(R.id.expandableView2);
        expandableView3=findViewById(R.id.expandableView3);

        try {
            JSONArray jsonArray = new JSONArray(readRawJson());
            // Every element writes to the same thirteen views, so with several objects the last
            // one's values are what remain shown; an empty array leaves the layout's own text
            // untouched.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.getJSONObject(i);
                // getString throws JSONException on a missing key, which jumps straight to the
                // catch and leaves every view after that key unfilled.
                sub1Text.setText(Html.fromHtml(itemObject.getString("sub1")));
                a1Text.setText(Html.fromHtml(itemObject.getString("a1")));
                a2Text.setText(Html.fromHtml(itemObject.getString("a2")));
                a3Text.setText(Html.fromHtml(itemObject.getString("a3")));
                a4Text.setText(Html.fromHtml(itemObject.getString("a4")));

                sub2Text.setText(Html.fromHtml(itemObject.getString("sub2")));
                b1Text.setText(Html.fromHtml(itemObject.getString("b1")));
                b2Text.setText(Html.fromHtml(itemObject.getString("b2")));
                b3Text.setText(Html.fromHtml(itemObject.getString("b3")));
                b4Text.setText(Html.fromHtml(itemObject.getString("b4")));

                sub3Text.setText(Html.fromHtml(itemObject.getString("sub3")));
                c1Text.setText(Html.fromHtml(itemObject.getString("c1")));
                c2Text.setText(Html.fromHtml(itemObject.getString("c2")));
            }

        } catch (JSONException | IOException e) {
            // Read or parse failures are only logged, so the screen still opens and the click
            // listeners below are still attached.
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
        // Only the three headings are listeners; onClick maps each heading id to its own section
        // and icon.
        sub1Text.setOnClickListener(this);
        sub2Text.setOnClickListener(this);
        sub3Text.setOnClickListener(this);
        // The interstitial is loaded here at startup, before onBackPressed later asks AdManager to
        // show one.
        AdManager.showBannerAd(this);
        AdManager.loadInterstitialAdWithCount(this);
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.normal_layout_menu, menu);
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // The two checks are independent ifs, and the home case still falls through to the
        // superclass call after closing the screen.
        if (id==android.R.id.home){
            onBackPressed();
        }
        if (id==R.id.rateUs){
            AdManager.rateApp(this);
        }
        return super.onOptionsItemSelected(item);
    }
    //Reads the raw JSON resource into a string

    public final String readRawJson() throws IOException {
        // readLine strips line terminators, so lines are joined with no separator between them;
        // JSON tokens still parse that way as long as no string value spans a line.
        InputStream inputStream = null;
        try {
            inputStream = getResources().openRawResource(R.raw.kaja_namaz);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            return new String(stringBuilder);
        } finally {
            // The finally closes the stream even when reading throws, and the IOException then
            // propagates to onCreate's catch.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    public final void toggleExpandable(LinearLayout expandable, ImageView imageView) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and is expanded
        // on click.
        if (expandable.getVisibility() == View.VISIBLE) {
            // If the LinearLayout is currently visible, collapse it
            expandable.setVisibility(View.GONE);
            // Change the image resource to ic_add
            imageView.setImageResource(R.drawable.ic_add);
        } else {
            // If the LinearLayout is currently hidden, expand it
            expandable.setVisibility(View.VISIBLE);
            // Change the image resource to ic_remove
            imageView.setImageResource(R.drawable.ic_remove);
        }
    }

    @Override
    public void onClick(View view) {
        // The pairs are sub1 with expandableView1 and img1, sub2 with expandableView2 and img2,
        // and sub3 with expandableView3 and img3.
        int id=view.getId();
        if (id==R.id.sub1){
            toggleExpandable(expandableView1,sub1Image);
        }
        else if (id==R.id.sub2) {
            toggleExpandable(expandableView2,sub2Image);
        } else if (id==R.id.sub3) {
            toggleExpandable(expandableView3,sub3Image);
        }
    }
    //App Back Button Set
    @Override
    public final void onBackPressed() {
        // The interstitial request comes before finish, and overridePendingTransition after finish
        // sets the fade used as this screen closes.
        AdManager.showInterstitialAd(this);
        finish();
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }
}
