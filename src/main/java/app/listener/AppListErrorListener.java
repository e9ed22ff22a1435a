/*
 * On a failed Volley request, logs the error, reads the ads JSON through MainActivity.readAdsJson
 * and appends one AdItem per array entry to activity.appList. It then calls
 * MainActivity.showRandomAds. The list is only appended to here, never cleared.
 */
package app.listener;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalteria.autoazanalarm.Screen.MainActivity;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AdItem;

/**
 * When the request fails, fills MainActivity's app list from the locally read
 * JSON and then shows the ads.
 */
public final class AppListErrorListener implements Response.ErrorListener {

    public final MainActivity activity;

    public AppListErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("serverResponse ", error.toString());
        try {
            // A read or parse failure jumps to the catch. An entry that fails midway ends the
            // loop, but the items added before it stay in appList.
            String adsJson = MainActivity.readAdsJson(activity);
            JSONArray jsonArray = new JSONArray(adsJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // All fields are required; a missing one stops the loading
                jsonObject.getString("app_name");
                jsonObject.getString("app_sub_text");
                String appLogo = jsonObject.getString("app_logo");
                String appLink = jsonObject.getString("app_link");
                jsonObject.getString("btn_action_text");
                // Only app_logo and app_link reach the AdItem. Name, sub text and button text are
                // fetched and then dropped.
                activity.appList.add(new AdItem(appLogo, appLink));
            }
        } catch (JSONException | IOException e) {
            Log.d("TAG", "addItemsFromJSON: ", e);
        }
        // This sits outside the try, so the ads are shown from whatever appList holds, even after
        // a failed read.
        MainActivity.showRandomAds(activity);
    }
}
