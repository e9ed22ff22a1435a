/*
 * Turns a Volley JSON array of promoted apps into AdItem entries appended to MainActivity.appList,
 * then calls showRandomAds.
 */
package app.listener;

import com.android.volley.Response;
import com.dalteria.autoazanalarm.Screen.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AdItem;

public final class PromoListResponseListener
implements Response.Listener<JSONArray> {
    public final MainActivity activity;

    public PromoListResponseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResponse(JSONArray array) {
        int n = 0;
        while (n < array.length()) {
            try {
                JSONObject jSONObject = array.getJSONObject(n);
                ArrayList<AdItem> arrayList = this.activity.appList;
                // Name, sub text and button text are read only to require those keys, so a missing
                // key throws before the item is added. Only logo and link are kept.
                jSONObject.getString("app_name");
                jSONObject.getString("app_sub_text");
                String logo = jSONObject.getString("app_logo");
                String link = jSONObject.getString("app_link");
                jSONObject.getString("btn_action_text");
                arrayList.add(new AdItem(logo, link));
                ++n;
            }
            catch (JSONException jSONException) {
                // Any bad entry aborts the whole response unchecked. Items already added stay in
                // the list, and showRandomAds is not reached.
                throw new RuntimeException(jSONException);
            }
        }
        MainActivity.showRandomAds(this.activity);
    }
}
