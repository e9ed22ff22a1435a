/*
 * Loads and shows ads from AdMob, Audience Network or a custom image ad, choosing among them with
 * integer flags that are read as strings from config and parsed with Integer.parseInt, plus
 * helpers for connectivity checks, Bengali digits, size formatting and opening links. initAds
 * comes first: it fetches the flag values online or writes offline defaults, requests consent and
 * initializes both ad SDKs. Each load or show method then reassigns config, reads its own flags
 * and checks w3_2.n before touching any ad. Banners fall back from AdMob to Audience Network to a
 * custom image, and AdMob native ads fall back to a custom native card with contact and slider
 * text ads. The static fields carry loaded ads and config objects between calls, so
 * showInterstitialAd only shows what an earlier load call left in them.
 */
package ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.emoji2.text.p_2;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.measurement.w3_2;
import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.SplashActivity;
import com.squareup.picasso.Picasso;

import ads.ConsentState;

import callbacks.ConsentInfoUpdateCallback;

import consent.ConsentManager;

import java.util.Locale;

import org.json.JSONObject;

import network.ResponseCallback;

import ump.ConsentComponents;
import ump.ConsentInfo;
import ump.ConsentInfoRequester;
import ump.ConsentInfoUpdateTask;

/**
 * All members are static, so this abstract class is only a holder for shared ad state and helpers.
 */
public abstract class AdManager {
    /**
     * Replaced by a new instance on every Audience Network path through loadInterstitialAd and
     * loadInterstitialAdWithCount, even when the counted variant only counts, so any ad loaded
     * earlier is dropped from this field.
     */
    public static com.facebook.ads.InterstitialAd fbInterstitialAd;
    public static AdView fbBannerAd;
    /**
     * No method in this class assigns this field; showInterstitialAd shows it whenever it is
     * non-null.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Overwritten by each banner and interstitial load that builds a request.
     */
    public static AdRequest adRequest;

    public static AppOpenAd appOpenAd;
    /**
     * Every method that reads flags reassigns config first. defaultConfig is set by initAds and
     * the Audience Network interstitial branches, and only receives writes.
     */
    public static p_2 config, defaultConfig;


    public static boolean isExitAdEnabled(Activity a){
        config = new p_2(a,9, 0);
        // The stored value must parse as an integer: "0" gives false, and any other number such as
        // "1" gives true. writeDefaultSettings stores "0".
        return Integer.parseInt(config.c("show_exit_custom_ad")) != 0;
    }

    public static void openFacebookPage(Activity a, String fbPageUrl) {
        try {
            // Check if the Facebook app is installed
            a.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            // If the Facebook app is installed, use the Facebook app URL scheme
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + fbPageUrl));
            a.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            // If the Facebook app is not installed, open the Facebook page in a web browser
            openUrl(a, fbPageUrl);
        }
    }

    public static boolean isNetworkAvailable(Activity context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network counts, and a null result returns false through short-circuiting
        // before either method is called on it; hasConnectedNetwork instead scans all networks.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public static String toBengaliDigits(String input) {
        // Each ASCII digit is replaced independently and other characters stay, so "12:05" becomes
        // "১২:০৫".
        return input
                .replace("0", "০")
                .replace("1", "১")
                .replace("2", "২")
                .replace("3", "৩")
                .replace("4", "৪")
                .replace("5", "৫")
                .replace("6", "৬")
                .replace("7", "৭")
                .replace("8", "৮")
                .replace("9", "৯");
    }
    public static String toBengaliNumber(long number) {
        // Bengali digits
        String[] bengaliDigits = {"০", "১", "২", "৩", "৪", "৫", "৬", "৭", "৮", "৯"};

        // StringBuilder to construct the Bengali representation
        StringBuilder bengaliNumber = new StringBuilder();

        // Convert each digit of the number to Bengali
        for (char digit : String.valueOf(number).toCharArray()) {
            if (Character.isDigit(digit)) {
                int digitValue = Character.getNumericValue(digit);
                bengaliNumber.append(bengaliDigits[digitValue]);
            } else {
                // If the character is not a digit, keep it the same
                bengaliNumber.append(digit);
            }
        }

        return bengaliNumber.toString();
    }



    public static String formatMegabytes(long bytesDownloaded, long bytesTotal) {
        // Dividing by 1,048,576 gives binary megabytes: 1,572,864 and 10,485,760 bytes give
        // "1.50MB /10.00MB".
        double megabytesDownloaded = bytesDownloaded / (1024.0 * 1024.0);
        double megabytesTotal = bytesTotal / (1024.0 * 1024.0);

        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is.
        return String.format(Locale.ENGLISH, "%.2fMB", megabytesDownloaded) + " /" + String.format(Locale.ENGLISH, "%.2fMB", megabytesTotal);
    }

    public static String getJsonString(String key, JSONObject jsonObject) {
        // optString returns an empty string for a missing key, so both a missing and an empty
        // value fall through to "0", which callers parse as a disabled flag.
        String value = jsonObject.optString(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            return "0"; // Or some other default value if the key is not present
        }
    }

    public static boolean hasConnectedNetwork(Activity activity) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns true as soon as any network reports CONNECTED; a null manager, no connected
            // network or any exception while scanning all give false.
            if (cm == null) return false;
            for (NetworkInfo info : cm.getAllNetworkInfo())
                if (info.getState() == NetworkInfo.State.CONNECTED) return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

 /**
  * Counted variant: w3_2.l is compared with w3_2.m, read from ad_load_after_click. A load starts
  * on a call where l has reached m; every other call adds one to w3_2.l. For example, with m
  * = 3 and l starting at 1, calls one and two only count and call three loads.
  */
 public static void loadInterstitialAdWithCount(Activity a)
    {
        config = new p_2(a,9, 0);
        // The threshold is reread on each call, so a changed ad_load_after_click applies at the
        // next click.
        w3_2.m = Integer.parseInt(config.c("ad_load_after_click"));
        int showAdmobInters = Integer.parseInt(config.c("show_inter_ads"));

        // When w3_2.n is false, nothing is loaded and the counter is left untouched.
        if (w3_2.n)
        {
            // show_inter_ads equal to 0 selects Audience Network; any other number selects AdMob.
            if (showAdmobInters == 0)
            {
                config = new p_2(a,9, 0);
                defaultConfig = new p_2(a,9, 0);

                fbInterstitialAd = new com.facebook.ads.InterstitialAd(a, a.getString(R.string.fb_inter_ad_id));

                w3_2.m = Integer.parseInt(config.c("ad_load_after_click"));
                String showFacebookInterAd;

                showFacebookInterAd = config.c("show_facebook_inter");

                if (w3_2.n)
                {
                    // An empty show_facebook_inter is stored as "0" so later parses succeed, and
                    // the counter restarts at 1.
                    if (!TextUtils.isEmpty(showFacebookInterAd))
                    {
                        try
                        {
                            int showFBInter = Integer.parseInt(showFacebookInterAd);
                            if (showFBInter != 0)
                            {
                                Log.d("ads", "Count" + w3_2.l);
                                if (w3_2.l >= w3_2.m)
                                {
                                    // The listener gets 1 here, while loadInterstitialAd passes 0.
                                    InterstitialAdListener inter2 = new FacebookInterstitialListener(1);
                                    fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(inter2).build());
                                    // The counter resets as soon as the load starts, not when it
                                    // completes, so with m = 3 the next two counted calls only
                                    // increment it.
                                    w3_2.l = 1;

                                }
                                else
                                {
                                    w3_2.l++;
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        defaultConfig.g("show_facebook_inter","0");
                        w3_2.l = 1;
                        Log.d("ads","Facebook Inter Also Off");
                    }
                }
                else
                {
                    Log.d("ads", "Ad Free User");
                }
            }
            else
            {
                Log.d("ads", "Count" + w3_2.l);
                // Unlike the Audience Network branch, no reset of w3_2.l follows this load, and
                // the counter changes only in the else branch.
                if (w3_2.l >= w3_2.m)
                {
                    // The AdmobInterstitialLoadCallback gets 1 here, while loadInterstitialAd
                    // passes 0.
                    adRequest = new AdRequest.Builder().build();

                    // here a is activity
                    InterstitialAd.load(a, a.getString(R.string.admob_inter), adRequest, new AdmobInterstitialLoadCallback(1));
                }
                else
                {
                    w3_2.l++;
                    Log.d("ads", "adCount " + w3_2.l);
                }
            }
        }
        else
        {
            Log.d("ads","Ad Free User");
        }
    }
    /**
     * Same network choice as loadInterstitialAdWithCount, but it starts a load on every call and
     * never reads or changes w3_2.l.
     */
    public static void loadInterstitialAd(Activity a)
    {
        config = new p_2(a,9, 0);
        w3_2.m = Integer.parseInt(config.c("ad_load_after_click"));

        int showAdmobInter = Integer.parseInt(config.c("show_inter_ads"));

        if (w3_2.n)
        {
            if (showAdmobInter == 0)
            {
                config = new p_2(a,9, 0);
                defaultConfig = new p_2(a,9, 0);
                fbInterstitialAd = new com.facebook.ads.InterstitialAd(a, a.getString(R.string.fb_inter_ad_id));
                String showFacebookInterAd;

                showFacebookInterAd = config.c("show_facebook_inter");

                if (w3_2.n)
                {
                    if (!TextUtils.isEmpty(showFacebookInterAd))
                    {
                        try
                        {
                            int intShowFacebookInter = Integer.parseInt(showFacebookInterAd);
                            if (intShowFacebookInter != 0)
                            {
                                InterstitialAdListener inter2 = new FacebookInterstitialListener(0);
                                fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(inter2).build());
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            e.printStackTrace();
                        }

                    }
                    else
                    {
                        // Storing "0" makes the next parse of this key succeed and keeps Audience
                        // Network interstitials off.
                        defaultConfig.g("show_facebook_inter","0");
                        Log.d("ads", "Facebook Inter Also Off");
                    }
                }
                else
                {
                    Log.d("ads", "Ad Free User");
                }
            }
            else
            {
                adRequest =new AdRequest.Builder().build();
                InterstitialAd.load(a, a.getString(R.string.admob_inter), adRequest,
                        new AdmobInterstitialLoadCallback(0));
            }
        }
        else
        {
            Log.d("ads", "Ad Free User");
        }
    }

    public static void showInterstitialAd(Activity a)
    {
        // The two checks are independent: an Audience Network ad is shown only once it has loaded,
        // and the AdMob ad whenever the field is set, so one call can show both.
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded())
        {
            fbInterstitialAd.show();
        }
        if(interstitialAd != null){
        interstitialAd.show(a);
        }
    }

    public static void showBannerAd(Activity a)
    {
        config = new p_2(a,9, 0);

        if (w3_2.n)
        {
            // The current layout must contain addLayout and ad_view_container.
            LinearLayout adViewLayoutBanner = a.findViewById(R.id.addLayout);
            FrameLayout adContainer = a.findViewById(R.id.ad_view_container);
            // Clearing the container first keeps repeated calls from stacking banners.
            adContainer.removeAllViews();

            try
            {
                String admobStatus = config.c("show_banner_ads");

                // A non-numeric value, like any other exception inside this try, is logged and no
                // banner is added.
                int admobAdInt = Integer.parseInt(admobStatus);

                if (admobAdInt != 0)
                {
                    adViewLayoutBanner.setVisibility(View.VISIBLE);
                    // The fully qualified name is needed because AdView is imported from the
                    // Audience Network package.
                    com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(a);
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(a.getString(R.string.admob_banner));
                    adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);

                    adContainer.addView(adView);
                    Log.d("showAds","The AdMob Banner ad is load");
                }
                else
                {
                    // A show_banner_ads value of 0 passes control to the Audience Network banner,
                    // which falls back in turn to the custom banner.
                    showFacebookBannerAd(a);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

    }
        else
        {
            Log.d("ads", "Ad Free User");
        }
    }



    public static void showCustomNativeAd(Activity a)
    {
        CardView cardView;
        config = new p_2(a,9, 0);
        cardView = a.findViewById(R.id.customAdCardView);
        ImageView imageView = a.findViewById(R.id.video_ads);

        String showCustomNativeAd;
        showCustomNativeAd = config.c("show_custom_native_ad");
        // The flag is parsed before w3_2.n is checked, so its stored value must be numeric on
        // every call.
        int intShowCustomNativeAd = Integer.parseInt(showCustomNativeAd);

        if (w3_2.n)
        {
            if (intShowCustomNativeAd != 0)
            {
                String imgUrl = config.c("show_custom_ad_image_url");
                String targetAdUrl = config.c("show_custom_native_ad_target_url");
                // The card is shown only when the flag is on and some network is connected;
                // otherwise it is hidden.
                if (hasConnectedNetwork(a))
                {
                    cardView.setVisibility(View.VISIBLE);
                    try {
                        // Exceptions from Picasso, showContactAd or showSliderAd are rethrown
                        // unchecked, which stops this method before the click listener is set.
                        Picasso.get().load(imgUrl).into(imageView);
                               showContactAd(a);
                               showSliderAd(a);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                    // Mode 1 here; the custom banner in showFacebookBannerAd passes 0.
                    cardView.setOnClickListener(new UrlClickListener(targetAdUrl,a,1));

                }
                else
                {
                    cardView.setVisibility(View.GONE);
                }
            }
            else
            {
                cardView.setVisibility(View.GONE);
            }
        }
        else
        {
            // When w3_2.n is false, the card's visibility is left as it is.
            Log.d("ads","Ad Free User");
        }
    }


    public static void showFacebookBannerAd(Activity a)
    {
        config = new p_2(a,9, 0);

        if (w3_2.n)
        {
            LinearLayout adViewLayoutBanner = a.findViewById(R.id.addLayout);
            FrameLayout adContainer = a.findViewById(R.id.ad_view_container);
            // Cleared here, and again before the custom banner is added, so one container never
            // holds both kinds.
            adContainer.removeAllViews();

            String showFacebookBanner;

            showFacebookBanner = config.c("show_facebook_banner");
            int showFacebookBannerInt = Integer.parseInt(showFacebookBanner);

            Log.e("showAds","Show FB Banner Ads is " + showFacebookBannerInt);
            if (showFacebookBannerInt != 0)
            {
                adViewLayoutBanner.setVisibility(View.VISIBLE);
                // BANNER_HEIGHT_50 is a fixed-height banner size.
                fbBannerAd = new AdView(a, a.getString(R.string.fb_banner_ad_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                Log.e("showAds","Facebook Banner is Loaded");
                // The banner view is not added to adContainer in this method; the listener
                // receives the container.
                AdListener adListener = new FacebookBannerListener(adContainer);
                fbBannerAd.loadAd(fbBannerAd.buildLoadAdConfig().withAdListener(adListener).build());
            }
            else
            {

                // A show_facebook_banner value of 0 falls through to the custom image banner,
                // controlled by show_custom_banner.
                config = new p_2(a,9, 0);

                if (w3_2.n)
                {
                    LinearLayout adViewLayoutBanner2 = a.findViewById(R.id.addLayout);
                    FrameLayout adContainer2 = a.findViewById(R.id.ad_view_container);
                    String showCustomBannerSts = config.c("show_custom_banner");
                    int showCustomBanner = Integer.parseInt(showCustomBannerSts);

                    adContainer2.removeAllViews();

                    if (showCustomBanner != 0)
                    {
                        String imgUrl = config.c("show_custom_banner_image_url");
                        String targetUrlForImage = config.c("show_custom_banner_target_url");
                        ImageView imageView = new ImageView(a);

                        try {
                            Picasso.get().load(imgUrl).into(imageView);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        // Convert DP to pixels for setting the height
                        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, a.getResources().getDisplayMetrics());

                        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                        // FIT_XY stretches the image to the full width and the 60 dp height
                        // without keeping its aspect ratio.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                        adContainer2.addView(imageView);
                        imageView.setOnClickListener(new UrlClickListener(targetUrlForImage,a,0));

                        adViewLayoutBanner2.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // A custom banner value of 0 hides the whole banner row, leaving the
                        // emptied container unseen.
                        adViewLayoutBanner2.setVisibility(View.GONE);
                    }
                }
                else
                {
                    Log.d("ads", "Ad Free User");
                }
                Log.e("showAds","Facebook Banner is off");

            }
        }
        else
        {
            Log.d("ads", "Ad Free User");
        }
    }

    /**
     * Fetches remote ad settings when online. Offline, or when the fetch fails (ResponseCallback),
     * it writes defaults so every later Integer.parseInt on these keys succeeds.
     */
    public static void initAds(Activity a)
    {
        // fire configuration request
        defaultConfig = new p_2(a,9, 0);
        // Online, the settings are fetched; the first ResponseCallback receives the result and the
        // second an error.
        if (hasConnectedNetwork(a))
        {
            SettingsRequest settingsRequest = new SettingsRequest(new ResponseCallback(15), new ResponseCallback(16));
            // Caching is turned off and the queue cache is cleared, so each launch asks the server
            // again instead of reusing a stored response.
            settingsRequest.setShouldCache(false);

            // A new queue is created on each call.
            RequestQueue queue = Volley.newRequestQueue(a);
            queue.getCache().clear();
            queue.add(settingsRequest);
        }
        else
        {
            // Offline, the defaults are written at once, so flag parses in later calls have
            // numeric values to read.
            writeDefaultSettings();
        }

        // request consent information, then initialize admob sdk
        ConsentManager consentHelper = new ConsentManager(a);
        ConsentState consent = new ConsentState();
        // The state starts with enabled set to false and is then copied through the ConsentState
        // copy constructor before it is passed to the update task.
        consent.enabled = false;
        consent = new ConsentState(consent);
        ConsentInfo consentInfo = (ConsentInfo) ConsentComponents.get(consentHelper.activity).consentInfoProvider.zzb();
        ConsentInfoUpdateCallback onConsentUpdated = new ConsentInfoUpdateCallback(18, consentHelper, consentInfo);
        com.google.firebase.crashlytics.b_2 onConsentFailed = new com.google.firebase.crashlytics.b_2(24, consentHelper);
        // requestStarted is set under the lock before the task is queued.
        synchronized (consentInfo.lock) {
            consentInfo.requestStarted = true;
        }
        ConsentInfoRequester requester = consentInfo.requester;
        // The consent update runs on the requester's executor, and its result arrives through the
        // success or failure callback. The getAndSet that follows lets MobileAds.initialize run at
        // most once for this helper.
        requester.executor.execute(new ConsentInfoUpdateTask(requester, consentHelper.activity, consent, onConsentUpdated, onConsentFailed));
        // ads may already be allowed from an earlier consent
        if (consentInfo.canRequestAds() && !consentHelper.mobileAdsInitialized.getAndSet(true))
            MobileAds.initialize(consentHelper.activity);
        // Audience Network is initialized on every call, whatever the network state or consent
        // outcome.
        AudienceNetworkAds.initialize(a);

    }

    /**
     * Writes the offline defaults into defaultConfig, the "setting" preferences that initAds
     * opened. ResponseCallback writes them too when the settings cannot be fetched.
     */
    public static void writeDefaultSettings()
    {
        // defaultConfig must already be set, which initAds does before calling this. Each flag is
        // "0", so every ad type starts switched off.
        defaultConfig.g("show_banner_ads", "0");
        defaultConfig.g("show_facebook_banner", "0");
        defaultConfig.g("show_custom_banner", "0");
        // The URL keys also get "0" and are read only when their show flag is nonzero.
        defaultConfig.g("show_custom_banner_image_url", "0");
        defaultConfig.g("show_custom_banner_target_url", "0");
        defaultConfig.g("show_inter_ads", "0");
        defaultConfig.g("show_facebook_inter", "0");
        defaultConfig.g("show_admob_native_ad", "0");
        defaultConfig.g("show_admob_native_ad_home", "0");
        defaultConfig.g("show_admob_native_ad_quiz", "0");
        defaultConfig.g("show_custom_native_ad", "0");
        defaultConfig.g("show_custom_ad_image_url", "0");
        defaultConfig.g("show_slider_ad_tx", "0");
        defaultConfig.g("show_slider_ad_img", "0");
        defaultConfig.g("show_exit_custom_ad", "0");
        // With a threshold of 3 and the counter resetting to 1, every third counted call on the
        // Audience Network path starts a load.
        defaultConfig.g("ad_load_after_click", "3");
        defaultConfig.g("app_version", "1");
    }

    public static void showAdmobNativeAd(Activity a)
    {
        config = new p_2(a,9, 0);
        com.google.android.ads.nativetemplates.TemplateView template = a.findViewById(R.id.my_template);
        CardView cardView = a.findViewById(R.id.admobNativeViewLayout);

        String showAdmobNativAdSts= config.c("show_admob_native_ad");
        // Parsed before the w3_2.n check, so this value must be numeric even when w3_2.n is false.
        int showAdmobNativeAdInteger= Integer.parseInt(showAdmobNativAdSts);

        if (w3_2.n)
        {
            if (showAdmobNativeAdInteger != 0)
            {
                // Both views are hidden before the load starts, and the listener receives both.
                cardView.setVisibility(View.GONE);
                template.setVisibility(View.GONE);

                AdLoader.Builder builder = new AdLoader.Builder(a, a.getString(R.string.admobNativeAdID));

                builder.forNativeAd(new CardNativeAdLoadedListener(cardView, template));
                AdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());

            } else 
            {
                Log.d("ads", "admob native ad is off");
                cardView.setVisibility(View.GONE);
                template.setVisibility(View.GONE);
                // When the AdMob native flag is 0, control passes to the custom native card.
                showCustomNativeAd(a);
                
                
            }
        }
        else
        {
            Log.d("ads", "Ad Free User");
            cardView.setVisibility(View.GONE);
            template.setVisibility(View.GONE);
        }
    }

    public static void showHomeNativeAd(FragmentActivity activity, View view)
    {
        config = new p_2(activity,9, 0);

        // Views are looked up in the given view rather than in the activity.
        com.google.android.ads.nativetemplates.TemplateView template = view.findViewById(R.id.my_template);

        CardView cardView = view.findViewById(R.id.admobNativeViewLayout);

        String showAdmobNativeAd;

        showAdmobNativeAd = config.c("show_admob_native_ad_home");

        // An empty flag skips everything and leaves both views as they are.
        if (!showAdmobNativeAd.isEmpty()) {
            int showAdmobNativeAdInt = Integer.parseInt(showAdmobNativeAd);


            if (w3_2.n) {
                if (showAdmobNativeAdInt != 0) {
                    // Unlike showAdmobNativeAd, the views are made visible before the load, and a
                    // flag of 0 has no custom fallback.
                    cardView.setVisibility(View.VISIBLE);
                    template.setVisibility(View.VISIBLE);

                    AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.admobNativeAdID));
                    // Only the template goes to the listener; the card is not passed to it.
                    builder.forNativeAd(new NativeTemplateLoadListener(template));
                    com.google.android.gms.ads.AdLoader adLoader = builder.build();
                    adLoader.loadAd(new AdRequest.Builder().build());

                } else {
                    Log.d("ads", "admob native ad is off");
                    cardView.setVisibility(View.GONE);
                    template.setVisibility(View.GONE);
                }
            } else {
                Log.d("ads", "Ad Free User");
                cardView.setVisibility(View.GONE);
                template.setVisibility(View.GONE);
            }
        }
    }

    // app open ad

    public static void loadAppOpenAd(SplashActivity splashActivity)
    {
        if(w3_2.n)
        {
            // request for app open ad!

            AdRequest request = new AdRequest.Builder().build();
            // Portrait orientation is requested, and AppOpenLoadCallback receives the result; this
            // method does not assign the appOpenAd field.
            AppOpenAd.load(splashActivity,  splashActivity.getString(R.string.admob_open_ad), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenLoadCallback());
        }else
        {
            Log.d("ads","Ad Free User");
        }
    }

    // utility methods
    public static void openUrl(Activity activity, String url) {
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
    public static void rateApp(Activity activity) {
        Application app = activity.getApplication();
        if(app == null) return;
        String url = "https://play.google.com/store/apps/details?id=";
        try {
            // The Play Store package is detected with getPackageInfo; if it is present, the market
            // scheme replaces the web address, and if not, the web address stays.
            activity.getPackageManager().getPackageInfo("com.android.vending", 0);
            url = "market://details?id=";
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The app's own package name completes either URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + activity.getPackageName())));

    }
    public static void showSliderAd(Activity a)
    {
        config = new p_2(a,9, 0);
        TextView adNotificationView = a.findViewById(R.id.ad_notification_view);
        // The slider text view is driven by show_slider_ad_img, while showContactAd reads
        // show_slider_ad_tx.
        String showSliderSts = config.c("show_slider_ad_img");
        int showSlider= Integer.parseInt(showSliderSts);

        if (w3_2.n)
        {
            if (showSlider != 0)
            {
                adNotificationView.setVisibility(View.VISIBLE);

                // show text view
                 adNotificationView.setOnClickListener(new EmailAdClickListener(a,1));

            }
            else
            {
                adNotificationView.setVisibility(View.GONE);
            }
        }
        else { Log.d("ads","Ad Free User");
            // With w3_2.n false the view is hidden, unlike showCustomNativeAd, which leaves its
            // card as it is.
            adNotificationView.setVisibility(View.GONE);
        }
    }

    public static void showContactAd(Activity a) {
        config = new p_2(a,9, 0);
        TextView tvContactForAd = a.findViewById(R.id.tvContactForAd);

        String showContactAdSts = config.c("show_slider_ad_tx");
        int showContactAdInt = Integer.parseInt(showContactAdSts);

            // No w3_2.n check is made here; within this class it is called only from
            // showCustomNativeAd after that check passes.
            if (showContactAdInt != 0)
            {

                tvContactForAd.setVisibility(View.VISIBLE);
                tvContactForAd.setOnClickListener(new EmailAdClickListener(a,0));
            }
            else
            {
                tvContactForAd.setVisibility(View.GONE);
            }
    }
}
