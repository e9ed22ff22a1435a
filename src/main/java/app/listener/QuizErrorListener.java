/*
 * Handles a failed Volley ad request for QuizActivity. It logs the error and parses the JSON array
 * returned by loadJsonFromAsset. It appends one AdItem per entry, built from app_logo and
 * app_link, to the activity's appList. showRandomAds is called whether the parse succeeds or not.
 */
package app.listener;

import android.util.Log;

import model.AdItem;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalteria.autoazanalarm.Screen.QuizActivity;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuizErrorListener implements Response.ErrorListener
{
	public final QuizActivity activity;
	public QuizErrorListener(QuizActivity quizActivity)
	{
		this.activity = quizActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError)
	{
		QuizActivity quizActivity = this.activity;
		Log.d("serverResponse ", volleyError.toString());
		try
		{
			// falls back to the locally stored ad list
			String json = QuizActivity.loadJsonFromAsset(quizActivity);
			JSONArray jSONArray = new JSONArray(json);
			for (int index = 0; index < jSONArray.length(); index++)
			{
				JSONObject jSONObject = jSONArray.getJSONObject(index);
				ArrayList<AdItem> adList = quizActivity.appList;
				// app_name, app_sub_text and btn_action_text are read and discarded, yet getString
				// throws JSONException when a key is missing, so every entry needs all five keys.
				jSONObject.getString("app_name");
				jSONObject.getString("app_sub_text");
				String image = jSONObject.getString("app_logo");
				String appLink = jSONObject.getString("app_link");
				jSONObject.getString("btn_action_text");
				adList.add(new AdItem(image, appLink));
			}
		}
		catch (JSONException | IOException e)
		{
			// After a read or parse failure the items added so far stay in appList. showRandomAds
			// below still runs.
			Log.d("TAG", "addItemsFromJSON: ", e);
		}
		QuizActivity.showRandomAds(quizActivity);
	}
}
