/*
 * Volley calls onErrorResponse when the token POST fails; the error is only logged at warn level,
 * and nothing is retried here.
 */
package fcm;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Logs a failed token registration. */
public final class ErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("MyFirebaseMsgService", "Token registration failed: " + error);
    }
}
