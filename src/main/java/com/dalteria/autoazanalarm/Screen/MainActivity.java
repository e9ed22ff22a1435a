/*
 * Runs the app's main screen. Four tab fragments sit in a ViewPager2 driven by a bottom navigation
 * bar, and a side drawer's header rows open other screens, dialogs and share, browser or email
 * intents through onClick. onCreate asks for the notification permission and a
 * battery-optimization exemption, wires the pager, navigation bar and drawer, then compares a
 * stored "app_version" with the installed versionCode. A back press on the first tab opens an exit
 * dialog that can fetch a promo list with Volley, and showRandomAds fills up to four images from
 * it. The quiz dialog reads categories from the quiz database and a high score from shared
 * preferences, and onActivityResult raises that score.
 */
package com.dalteria.autoazanalarm.Screen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.p_2;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalteria.autoazanalarm.R;
import com.squareup.picasso.Picasso;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import zakat.ZakatCalculatorLauncher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads2.AdManager;

import app.adapter.FragmentTabAdapter;

import app.database.QuizDatabaseHelper;

import app.listener.AppListErrorListener;
import app.listener.AppOpenAdCallback;
import app.listener.MainClickListener;
import app.listener.MainDrawerListener;
import app.listener.PromoListResponseListener;

import app.player.CalendarFragment;
import app.player.HomePagerHost;
import app.player.LearnFragment;
import app.player.MainPagerHost;
import app.player.PrayerFragment;
import app.player.QuranFragment;
import app.player.ThirtyDaysPagerHost;

import tasks.BackgroundTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import model.AdItem;
import model.QuizCategory;

/**
 * The suppressed lint check concerns treating resource ids as constants; onClick and the
 * navigation listener compare ids with if-else chains rather than a switch.
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends AppCompatActivity implements View.OnClickListener, MainPagerHost, ThirtyDaysPagerHost, HomePagerHost {
    /**
     * Holds a key for the visible tab ("prayer_time", "monthly_calendar", "namaz_learn" or
     * "quran_tilawat"). The page callback, the bottom navigation listener and onBackPressed keep
     * it in step with titleText, and onCreate logs it to analytics.
     */
    public String currentPage = "none"; // Initialize as "none"
    /**
     * Rows of the drawer header view. They are looked up in the inflated header, not in the
     * activity layout, and each one routes its clicks to onClick.
     */
    public LinearLayout settingsLayout, tasbeeLayout, kiblaLayout, tasbihHistoryLayout, quranHistoryLayout, allahNameLayout;
    public LinearLayout quizLayout, zakatLayout, shareAppLayout, privacyPolicyLayout, moreAppsLayout, contactLayout,updateLayout,removeAdsLayout;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public TextView titleText;
    public p_2 settingPreferences;
    public FirebaseAnalytics firebaseAnalytics;
    public ViewPager2 viewPager;
    public BottomNavigationView bottomNavigation;
    public FragmentTabAdapter pagerAdapter;
    /**
     * A new Dialog replaces each field every time its show method or back-press path runs, so a
     * field refers only to the most recent instance.
     */
    public Dialog rateUsDialog,quizDialog,successDialog,errorDialog;
    /**
     * Views of the exit dialog, assigned in onBackPressed. showRandomAds loads into the four
     * images, so it needs an exit dialog to have been built first.
     */
    public LinearLayout adBannerContainer;
    public ImageView adImage1, adImage2, adImage3, adImage4;
    /**
     * Views of the quiz dialog. onActivityResult writes the new best score into highscoreText, so
     * showQuizDialog must have run before a quiz result arrives.
     */
    public TextView highscoreText;
    public Spinner categorySpinner;
    /**
     * High score used when "keyHighscore" has never been stored.
     */
    public static final int INITIAL_SCORE = 0;
    /**
     * In-memory copy of the stored "keyHighscore". showQuizDialog loads it, and onActivityResult
     * compares each returned score against it.
     */
    public int highscore;
    /**
     * Raw list of promo entries, recreated empty on each exit dialog that requests the list.
     * showRandomAds shuffles it in place and casts its elements to AdItem.
     */
    public ArrayList appList;
    /**
     * Created on the first exit dialog that needs it and reused by later ones.
     */
    public RequestQueue requestQueue;
    /**
     * A subList view of appList, so it follows appList's shuffled order and reads through to that
     * list.
     */
    public List randomApps;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                // When the system says a rationale should be shown, meaning the user declined
                // before, only a Bengali toast asks for the permission; otherwise
                // permissionLauncher opens the system prompt.
                if (shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    Toast.makeText(this, "দয়া করে নটিফিকেশন পারমিশন এলাও করুন", Toast.LENGTH_SHORT).show();
                } else {
                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
            }
        }
        settingPreferences = new p_2(this, 9, 0);
        // The token arrives asynchronously; the callback only logs success or failure and never
        // logs the token itself.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                return;
            }
            Log.d("TAG", "FCM registration token received");
        });
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // NoSuchMethodError is caught so a platform without isIgnoringBatteryOptimizations skips
        // the exemption request instead of crashing.
        try {
            String packageName = getPackageName();
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            boolean isIgnoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(packageName);
            if (!isIgnoringBatteryOptimizations) {
                // If no settings screen handles the exemption intent, startActivityForResult
                // throws and the exception is swallowed. onActivityResult acts only on request
                // code 1, so the result for code 70 is ignored.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivityForResult(intent, 70);
                } catch (Exception e) {
                }
            }
        } catch (NoSuchMethodError e2) {
        }
        viewPager = findViewById(R.id.viewPager);
        // Swiping is off, so pages change only through the bottom navigation bar, onBackPressed or
        // other calls to setCurrentItem.
        viewPager.setUserInputEnabled(false);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);
        titleText = findViewById(R.id.tvTitle);
        // The order of these adds fixes the pager positions 0 to 3. The switch in onPageSelected,
        // the navigation ids and the getFragment(0) and getFragment(2) casts below all depend on
        // this order.
        pagerAdapter = new FragmentTabAdapter(this);
        pagerAdapter.fragments.add(new PrayerFragment()); // Home fragment
        pagerAdapter.fragments.add(new CalendarFragment()); // Calendar fragment
        pagerAdapter.fragments.add(new LearnFragment()); // Learn fragment
        pagerAdapter.fragments.add(new QuranFragment()); // Quran fragment
        viewPager.setAdapter(pagerAdapter);
        // Keeps the bottom bar's checked item, the title and currentPage in step with the page.
        // The position is used as a menu index, so the menu needs at least as many items as there
        // are fragments.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                bottomNavigation.getMenu().getItem(position).setChecked(true);
                switch (position) {
                    case 0:
                        titleText.setText(getString(R.string.prayer_time));
                        currentPage = "prayer_time"; // Update currentPage
                        break;
                    case 1:
                        titleText.setText(getString(R.string.str_monthly_calendar));
                        currentPage = "monthly_calendar"; // Update currentPage
                        break;
                    case 2:
                        titleText.setText(getString(R.string.str_namaz_learn));
                        currentPage = "namaz_learn"; // Update currentPage
                        break;
                    case 3:
                        titleText.setText(getString(R.string.quran_tilawat));
                        currentPage = "quran_tilawat"; // Update currentPage
                        break;
                }
            }
        });
        // Sets the page, title and currentPage directly, even though the page callback also sets
        // them. Returning true marks the tapped item as selected; an unknown id returns false and
        // leaves the selection unchanged.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.home) {
                    viewPager.setCurrentItem(0);
                    titleText.setText(getString(R.string.prayer_time));
                    currentPage = "prayer_time"; // Update currentPage
                    return true;
                } else if (itemId == R.id.calendar) {
                    viewPager.setCurrentItem(1);
                    titleText.setText(getString(R.string.str_monthly_calendar));
                    currentPage = "monthly_calendar"; // Update currentPage
                    return true;
                } else if (itemId == R.id.learn) {
                    viewPager.setCurrentItem(2);
                    titleText.setText(getString(R.string.str_namaz_learn));
                    currentPage = "namaz_learn"; // Update currentPage
                    return true;
                } else if (itemId == R.id.quran) {
                    viewPager.setCurrentItem(3);
                    titleText.setText(getString(R.string.quran_tilawat));
                    currentPage = "quran_tilawat"; // Update currentPage
                    return true;
                }
                return false;
            }
        });
        // syncState aligns the toggle's indicator with the drawer's current open or closed state.
        androidx.appcompat.app.ActionBarDrawerToggle appCompatDrawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(appCompatDrawerToggle);
        appCompatDrawerToggle.syncState();
        // Menu items of the navigation view go to MainDrawerListener, while the custom header rows
        // below go to this activity's onClick.
        navigationView.setNavigationItemSelectedListener(new MainDrawerListener(this));
        // The header is inflated with no parent and then attached as a header, so each row must be
        // found through headerView.
        View headerView = getLayoutInflater().inflate(R.layout.drawer_custom_layout, null);
        navigationView.addHeaderView(headerView);
        settingsLayout = headerView.findViewById(R.id.lySettings);
        tasbeeLayout = headerView.findViewById(R.id.tasbeeheLI);
        kiblaLayout = headerView.findViewById(R.id.kiblaLI);
        tasbihHistoryLayout = headerView.findViewById(R.id.lyTasbiHistory);
        quranHistoryLayout = headerView.findViewById(R.id.lyQuranHistory);
        allahNameLayout = headerView.findViewById(R.id.lyBtnAllahName);
        quizLayout = headerView.findViewById(R.id.quizLI);
        zakatLayout = headerView.findViewById(R.id.jakatLI);
        shareAppLayout = headerView.findViewById(R.id.shareAppLI);
        privacyPolicyLayout = headerView.findViewById(R.id.PrivacyPolicyLI);
        moreAppsLayout = headerView.findViewById(R.id.MoreAppsLI);
        contactLayout = headerView.findViewById(R.id.ContactLI);
        updateLayout = headerView.findViewById(R.id.UpdateLI);
        removeAdsLayout = headerView.findViewById(R.id.lyRemoveAds);
       if (!w3_2.n) {
            removeAdsLayout.setVisibility(View.GONE);

        } else {
            removeAdsLayout.setVisibility(View.GONE);
        }
        // All fourteen header rows share onClick, which tells them apart by view id. A row that
        // has no branch there, such as removeAdsLayout, only closes the drawer.
        settingsLayout.setOnClickListener(this);
        tasbeeLayout.setOnClickListener(this);
        kiblaLayout.setOnClickListener(this);
        tasbihHistoryLayout.setOnClickListener(this);
        quranHistoryLayout.setOnClickListener(this);
        allahNameLayout.setOnClickListener(this);
        quizLayout.setOnClickListener(this);
        zakatLayout.setOnClickListener(this);
        shareAppLayout.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        removeAdsLayout.setOnClickListener(this);

        // Add analytics
        Bundle params = new Bundle();
        // Logs a select_content event whose item name is whatever currentPage holds at this point:
        // the initial "none" unless a page callback has already run.
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, currentPage);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "fragment");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        ((PrayerFragment) pagerAdapter.getFragment(0)).moreFeatureListener = this;
        ((PrayerFragment) pagerAdapter.getFragment(0)).thirtyDaysPagerHost = this;
        // Set 30 Days Quran host
        ((LearnFragment) pagerAdapter.getFragment(2)).pagerHost = this;
        // Check for updates
        SharedPreferences preferences = getSharedPreferences("setting", MODE_PRIVATE);
        // An empty string means no version has been stored. Example: stored "42" with installed
        // versionCode 40 shows the update prompt from showErrorDialog, while stored "40" only
        // logs. A non-numeric value makes parseInt throw, and the try below does not cover that
        // call.
        String lastVersionNumber = preferences.getString("app_version", "");
        if (!lastVersionNumber.isEmpty()) {
            int parsedVersion = Integer.parseInt(lastVersionNumber);
            try {
                // A package lookup failure is rethrown as an unchecked exception, so it ends
                // onCreate with a crash instead of being ignored.
                int currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                if (parsedVersion > currentVersion) {
                    showErrorDialog();
                } else {
                    Log.d("app_update", "App is Up to Date");
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            Log.d("app_update", "App Version in null");
        }


    }

    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Only a denial is handled, and it shows a toast.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (!isGranted) {
                    Toast.makeText(this, "Permission Denied. You Can't Get Download", Toast.LENGTH_SHORT).show();
                }
            }
    );

    @Override
    public final void onBackPressed() {
        // The drawer opens from the END edge. Back closes it first; otherwise back returns to the
        // first tab, and only on the first tab does it show the exit dialog.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            // Decides "first tab" by comparing the displayed title text, not currentPage or the
            // pager position.
            if (!titleText.getText().toString().equals(getString(R.string.prayer_time))) {
                titleText.setText(getString(R.string.prayer_time));
                currentPage = "prayer_time"; // Update currentPage
                viewPager.setCurrentItem(0);
            } else {
                // The shared app-open ad, if one is loaded, is shown here too. Its callback gets
                // code 1, where onResume uses code 0.
                if (AdManager.appOpenAd != null) {
                    AdManager.appOpenAd.show(this);
                    AdManager.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this, 1));
                }
                rateUsDialog = new Dialog(this);
                rateUsDialog.setContentView(R.layout.rate_us_dialog);
                // The transparent window background lets the dialog layout's own shape show.
                // The window takes the full width and wraps its content's height.
                rateUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
                rateUsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rateUsDialog.setCancelable(true);
                // Gives the dialog window the app's DialogAnimation enter and exit animation.
                rateUsDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                adBannerContainer = rateUsDialog.findViewById(R.id.custom_banner_container);
                adBannerContainer.setVisibility(View.GONE);
                adImage1 = rateUsDialog.findViewById(R.id.ad1);
                adImage2 = rateUsDialog.findViewById(R.id.ad2);
                adImage3 = rateUsDialog.findViewById(R.id.ad3);
                adImage4 = rateUsDialog.findViewById(R.id.ad4);
                ImageView dialogClose = rateUsDialog.findViewById(R.id.dialog_close);
                // The banner starts hidden and is only shown when there is a network and the exit
                // ad is enabled. appList is recreated on every such back press, so earlier results
                // are dropped; the request queue is made once and reused.
                if (AdManager.hasConnectedNetwork(this)) {
                    if (AdManager.isExitAdEnabled(this)) {
                        adBannerContainer.setVisibility(View.VISIBLE);
                        appList = new ArrayList<>();
                        if (requestQueue == null) {
                            requestQueue = Volley.newRequestQueue(this);
                        }
                        // Fetches the promo list asynchronously. PromoListResponseListener and
                        // AppListErrorListener receive this activity to handle the response or the
                        // failure.
                        JsonArrayRequest request = new JsonArrayRequest(com.android.volley.Request.Method.GET, "https://apps.example/AppSettings/Vendor/applist.json", null, new PromoListResponseListener(this), new AppListErrorListener(this));
                        requestQueue.add(request);
                    } else {
                        adBannerContainer.setVisibility(View.GONE);
                    }
                } else {
                    adBannerContainer.setVisibility(View.GONE);
                }
                // Each control gets a MainClickListener with its own code: 0 for exit, 1 for the
                // close icon, 2 for "no" and 3 for rate us.
                MaterialButton btnExit = rateUsDialog.findViewById(R.id.btnExit);
                TextView tvNo = rateUsDialog.findViewById(R.id.tvNo);
                MaterialButton btnRateUs = rateUsDialog.findViewById(R.id.btnRateUs);
                btnExit.setOnClickListener(new MainClickListener(this, 0));
                dialogClose.setOnClickListener(new MainClickListener(this, 1));
                tvNo.setOnClickListener(new MainClickListener(this, 2));
                btnRateUs.setOnClickListener(new MainClickListener(this, 3));
                rateUsDialog.show();

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Settings calls finish(), so this activity leaves the back stack; the other screens open
        // on top of it. Each overridePendingTransition follows its startActivity so the fade
        // applies to that transition.
        if (v.getId() == R.id.lySettings) {
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
            finish();
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (v.getId() == R.id.tasbeeheLI) {
            startActivity(new Intent(MainActivity.this, TasbheeActivity.class));
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (v.getId() == R.id.kiblaLI) {
            startActivity(new Intent(MainActivity.this, QiblacompassActivity.class));
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (v.getId() == R.id.lyTasbiHistory) {
            startActivity(new Intent(MainActivity.this, TasbheehistoryActivity.class));
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (v.getId() == R.id.lyQuranHistory) {
            startActivity(new Intent(MainActivity.this, BookmarkActivity.class));
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (v.getId() == R.id.lyBtnAllahName) {
            startActivity(new Intent(MainActivity.this, AllahnameActivity.class));
            overridePendingTransition(R.anim.fade_in_sp, R.anim.fade_out_sp);
        } else if (v.getId() == R.id.quizLI) {
            showQuizDialog(); // Show the quiz dialog directly
        } else if (v.getId() == R.id.shareAppLI) {
            // Shares a Bengali plain-text message with the app name and its store link built from
            // the package name. A failure to start the share sheet is only printed.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", "দৈনিক ৫ ওয়াক্ত নামাজের সময় জানতে ও অটো আজান পেতে এখিনি ডাউনলোড করুন - " + getString(R.string.app_name) + " অ্যাপ\n অ্যাপ লিংক - https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.setType("text/plain");
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.PrivacyPolicyLI) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.privacyLink))));
        } else if (v.getId() == R.id.MoreAppsLI) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.moreAppLink))));
        } else if (v.getId() == R.id.ContactLI) {
            // The subject is passed through Uri.encode so spaces and other characters survive in
            // the mailto URI. The chooser lets the user pick an email app.
            String mailto = getString(R.string.dev_email_link) + "?subject=" + Uri.encode("Contact for " + getString(R.string.app_name) + " app");
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse(mailto));
            startActivity(Intent.createChooser(emailIntent, "Send Email"));
        } else if(v.getId() == R.id.jakatLI){
            ZakatCalculatorLauncher.launch(this);
        } else if (v.getId() == R.id.UpdateLI) {
            // Repeats the version check from onCreate, but here an up-to-date app also gets
            // feedback through showSuccessDialog. An empty stored version only logs and shows no
            // dialog.
            SharedPreferences preferences = getSharedPreferences("setting", MODE_PRIVATE);
            String lastVersionNumber = preferences.getString("app_version", "");
            if (!lastVersionNumber.isEmpty()) {
                int parsedVersion = Integer.parseInt(lastVersionNumber);
                try {
                    int currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    if (parsedVersion > currentVersion) {
                        showErrorDialog();
                    } else {
                        showSuccessDialog();
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } else {
                Log.d("app_update", "App Version in null");
            }
        }
        // Runs after every branch, including settings, where the activity is already finishing.
        drawerLayout.closeDrawer(GravityCompat.END);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AdManager.appOpenAd != null) {
            AdManager.appOpenAd.show(this);
            AdManager.appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this, 0));
        }
        AdManager.initAds(this);
        new BackgroundTask(this).execute();
    }

    /**
     * Used as the update prompt, with Bengali text urging an update. The OK row gets code 8 and
     * the cancel row code 9.
     */
    public final void showErrorDialog() {
        errorDialog = new Dialog(this);
        errorDialog.setContentView(R.layout.error_dialog);
        errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        errorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        errorDialog.setCancelable(true);
        errorDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        LinearLayout ok = errorDialog.findViewById(R.id.lyOky);
        LinearLayout cancel = errorDialog.findViewById(R.id.lyCancel);
        TextView tvErrorDialogText = errorDialog.findViewById(R.id.tvErrorDialogText);
        TextView tvYes = errorDialog.findViewById(R.id.tvYes);
        tvYes.setText("আপডেট করুন");
        tvErrorDialogText.setText("আপডেট করুন\n নতুন ফিচার গুলো উপভোগ করতে এখনি আপডেট করুন বাটনে ক্লিক করে অ্যাপটি আপডেট করে নিন");
        ok.setOnClickListener(new MainClickListener(this, 8));
        cancel.setOnClickListener(new MainClickListener(this, 9));
        errorDialog.show();
    }

    /**
     * Tells the user the app is already up to date. The OK row gets code 10.
     */
    public final void showSuccessDialog() {
        successDialog = new Dialog(this);
        successDialog.setContentView(R.layout.success_dialog);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        successDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        successDialog.setCancelable(true);
        successDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        LinearLayout ok = successDialog.findViewById(R.id.lyOky);
        TextView tvSuccess = successDialog.findViewById(R.id.tvSuccess);
        tvSuccess.setText("অভিনন্দন\n অ্যাপটি ইতিমধ্যে আপডেট করা আছে");
        ok.setOnClickListener(new MainClickListener(this, 10));
        successDialog.show();
    }

    /**
     * Performs a blocking HTTP GET on the calling thread, so it must not be called from the main
     * thread. It returns the body for a 2xx response and null otherwise. Try-with-resources closes
     * the response in both cases.
     */
    public static String fetchQuizJson(MainActivity mainActivity) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url("https://apps.example/AppSettings/Vendor/azanalarm/quiz.json").build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return response.body().string();
            }
            return null;
        }
    }

    /**
     * Builds the quiz start dialog. Its controls get codes 11 for start, 12 for "no" and 13 for
     * the close icon.
     */
    public final void showQuizDialog() {
        quizDialog = new Dialog(this);
        quizDialog.setContentView(R.layout.dialog_quiz_start);
        quizDialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        quizDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        quizDialog.setCancelable(true);
        quizDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        Button btnStartQuiz = quizDialog.findViewById(R.id.btnStartQuiz);
        TextView tvNo = quizDialog.findViewById(R.id.tvNo);
        ImageView dialogClose = quizDialog.findViewById(R.id.dialog_close);
        categorySpinner = quizDialog.findViewById(R.id.spinner_category);
        highscoreText = quizDialog.findViewById(R.id.text_view_highscore);

        // Sets the shared helper's database field to a readable database before querying, so later
        // users of that field also see this handle.
        QuizDatabaseHelper dbHelper = QuizDatabaseHelper.getInstance(this);

        // Load categories from the database
        dbHelper.database = dbHelper.getReadableDatabase();
        // Every row of quiz_categories becomes a QuizCategory with its _id and name. An empty
        // table leaves the spinner with no entries.
        ArrayList<QuizCategory> categoryList = new ArrayList<>();
        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM quiz_categories", null);
        if (cursor.moveToFirst()) {
            do {
                QuizCategory category = new QuizCategory();
                category.id = cursor.getInt(cursor.getColumnIndex("_id"));
                category.name = cursor.getString(cursor.getColumnIndex("name"));
                categoryList.add(category);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Populate the spinner with categories
        ArrayAdapter<QuizCategory> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categoryList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);

        SharedPreferences prefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
        // Falls back to INITIAL_SCORE (0) when no high score has been saved. The value is shown
        // with Bengali digits.
        highscore = prefs.getInt("keyHighscore", INITIAL_SCORE);
        highscoreText.setText("সর্বোচ্চ স্কোর: " + AdManager.toBengaliNumber(highscore));

        btnStartQuiz.setOnClickListener(new MainClickListener(this, 11));
        tvNo.setOnClickListener(new MainClickListener(this, 12));
        dialogClose.setOnClickListener(new MainClickListener(this, 13));
        quizDialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            int score = data.getIntExtra("extraScore", 0);
            if (score > highscore) {
                highscore = score;
                highscoreText.setText("সর্বোচ্চ স্কোর: " + AdManager.toBengaliNumber(highscore));
                SharedPreferences.Editor editor = getSharedPreferences("sharedPrefs", MODE_PRIVATE).edit();
                editor.putInt("keyHighscore", highscore);
                editor.apply();
            }
        }
    }
    /**
     * Shuffles appList in place and takes at most its first four entries. Example: six entries
     * fill all four images; two entries fill adImage1 and adImage2 and leave the other two
     * untouched; an empty list changes nothing. Listener codes 4 to 7 match positions 0 to 3 in
     * randomApps.
     */
    public static void showRandomAds(MainActivity mainActivity) {
        Collections.shuffle(mainActivity.appList);
        // At most four apps are shown; the list may hold fewer
        mainActivity.randomApps = mainActivity.appList.subList(0, Math.min(4, mainActivity.appList.size()));
        if (mainActivity.randomApps.size() >= 1) {
            Picasso.get().load(((AdItem) mainActivity.randomApps.get(0)).imageUrl).into(mainActivity.adImage1);
            mainActivity.adImage1.setOnClickListener(new MainClickListener(mainActivity, 4));
        }
        if (mainActivity.randomApps.size() >= 2) {
            Picasso.get().load(((AdItem) mainActivity.randomApps.get(1)).imageUrl).into(mainActivity.adImage2);
            mainActivity.adImage2.setOnClickListener(new MainClickListener(mainActivity, 5));
        }
        if (mainActivity.randomApps.size() >= 3) {
            Picasso.get().load(((AdItem) mainActivity.randomApps.get(2)).imageUrl).into(mainActivity.adImage3);
            mainActivity.adImage3.setOnClickListener(new MainClickListener(mainActivity, 6));
        }
        if (mainActivity.randomApps.size() >= 4) {
            Picasso.get().load(((AdItem) mainActivity.randomApps.get(3)).imageUrl).into(mainActivity.adImage4);
            mainActivity.adImage4.setOnClickListener(new MainClickListener(mainActivity, 7));
        }
    }

    /**
     * Reads the bundled app_ads.json asset line by line. Lines are joined without separators, so
     * line breaks are dropped. The return happens inside the loop, and the finally block closes
     * the asset stream on both return and exception.
     */
    public static String readAdsJson(MainActivity mainActivity) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        InputStream is = null;
        try {
            is = mainActivity.getAssets().open("app_ads.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            while (true) {
                String readLine = reader.readLine();
                if (readLine == null) {
                    return stringBuilder.toString();
                }
                stringBuilder.append(readLine);
            }
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }
}
