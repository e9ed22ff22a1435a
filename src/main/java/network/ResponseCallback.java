/*
 * Both Volley callbacks of the ad-settings request are implemented here. On success the reply is
 * parsed once and each name in KEYS is written in turn. A reply that is not a JSON object, or a
 * failed request, ends in AdManager.writeDefaultSettings instead.
 */
package network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import ads2.AdManager;

/**
 * Receives the remote ad settings that AdManager.initAds asks for (mode 15, the response) or the
 * failure of that request (mode 16). The settings go into AdManager.defaultConfig, the "setting"
 * preferences that initAds opened; a failed or unreadable fetch writes the offline defaults, so
 * every switch the screens parse holds a number.
 */
public final class ResponseCallback implements Response.Listener<String>, Response.ErrorListener {
    /** The keys of the settings JSON that the app reads. */
    public static final String[] KEYS = {
            "show_banner_ads", "show_facebook_banner", "show_custom_banner",
            "show_custom_banner_image_url", "show_custom_banner_target_url", "show_inter_ads",
            "show_facebook_inter", "show_admob_native_ad", "show_admob_native_ad_home",
            "show_admob_native_ad_quiz", "show_custom_native_ad", "show_custom_ad_image_url",
            "show_custom_native_ad_target_url", "show_slider_ad_tx", "show_slider_ad_img",
            "show_exit_custom_ad", "ad_load_after_click", "app_version"
    };

    public final int mode;

    public ResponseCallback(int mode) {
        this.mode = mode;
    }

    /** Stores each key of the settings object; a missing or empty one is stored as "0". */
    @Override
    public void onResponse(String response) {
        try {
            // A reply that is not a JSON object throws here, before any key is written, and goes
            // straight to the defaults.
            JSONObject settings = new JSONObject(response);
            // Only the names in KEYS are copied, in array order. Any other key in the reply is
            // ignored, so a new setting needs its name added to KEYS.
            for (String key : KEYS) {
                AdManager.defaultConfig.g(key, AdManager.getJsonString(key, settings));
            }
        } catch (JSONException e) {
            Log.w("ads", "unreadable settings, offline defaults used", e);
            AdManager.writeDefaultSettings();
        }
    }

    /** The settings could not be fetched: the offline defaults are written. */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Logged at debug level, while an unreadable reply is logged at warn level with the
        // exception.
        Log.d("ads", "settings not fetched, offline defaults used: " + error);
        AdManager.writeDefaultSettings();
    }
}
