/*
 * Volley hands the raw body of the token POST's reply here; it is logged at debug level and not
 * parsed.
 */
package fcm;

import android.util.Log;

import com.android.volley.Response;

/** Logs the server's reply to a token registration. */
public final class SuccessListener implements Response.Listener<String> {
    @Override
    public void onResponse(String response) {
        Log.d("MyFirebaseMsgService", "Token registered: " + response);
    }
}
