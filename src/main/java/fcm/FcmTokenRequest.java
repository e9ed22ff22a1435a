/*
 * Volley sends this as a POST to url and, because getParams is overridden, encodes the token and
 * device id as a form body; both values are fixed when the constructor runs.
 */
package fcm;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers this device for push messages: a form POST of the FCM token and the device id to the
 * registration address.
 */
public final class FcmTokenRequest extends StringRequest {
    /** The registration address, a placeholder like the app's other server addresses. */
    public static String url = "https://settings.example/AppSettings/Vendor/com.example.app/fcm_token.php";

    public final String token;
    public final String deviceId;

    public FcmTokenRequest(Response.Listener<String> listener, Response.ErrorListener errorListener,
                           String token, String deviceId) {
        // url is read here, so reassigning the static field affects only requests built
        // afterwards.
        super(Request.Method.POST, url, listener, errorListener);
        this.token = token;
        this.deviceId = deviceId;
    }

    /** The form fields token and device_id. */
    @Override
    protected Map<String, String> getParams() {
        // A fresh map is built on each call; a null token or device id is put into it as is.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("device_id", deviceId);
        return params;
    }
}
