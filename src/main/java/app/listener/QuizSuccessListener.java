/*
 * Handles a successful Volley response for QuizActivity; the response must be a JSONArray. Each of
 * its objects becomes an AdItem built from app_logo and app_link. The items are appended to
 * appList in array order, after any items already present, and then showRandomAds runs.
 */
package app.listener;

import model.AdItem;

import com.android.volley.Response;
import com.dalteria.autoazanalarm.Screen.QuizActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuizSuccessListener implements Response.Listener
{
	public final QuizActivity activity;
	public QuizSuccessListener(QuizActivity quizActivity)
	{
		this.activity=quizActivity;
	}

	@Override
	public final void onResponse(Object response)
	{
		JSONArray jSONArray=(JSONArray) response;
		int index=0;
		QuizActivity quizActivity;
		while(true)
		{
			int length=jSONArray.length();
			// Assigned on every pass, including the last, so quizActivity holds the activity when
			// the loop breaks and showRandomAds can use it.
			quizActivity=this.activity;
			if(index>=length)
			{
				break;
			}
			try
			{
				JSONObject jSONObject=jSONArray.getJSONObject(index);
				ArrayList<AdItem> adList=quizActivity.appList;
				jSONObject.getString("app_name");
				jSONObject.getString("app_sub_text");
				String image = jSONObject.getString("app_logo");
				String app_link = jSONObject.getString("app_link");
				jSONObject.getString("btn_action_text");
				adList.add(new AdItem(image, app_link));

				index++;
			}
			catch(JSONException e)
			{
				// A bad entry aborts the loop, leaving earlier items in appList and skipping
				// showRandomAds.
				throw new RuntimeException(e);
			}
		}
		QuizActivity.showRandomAds(quizActivity);
	}
}
