package ads2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import network.ResponseCallback;

public final class SettingsRequest extends StringRequest {

    public SettingsRequest(ResponseCallback listener, ResponseCallback errorListener) {
        // The same callback type serves as both the success and error
        // listener.
        super(Request.Method.GET, "https://appsettings.example/AppSettings/Publisher/com.example.autoazanalarm/setting.json", listener, errorListener);
    }
}
