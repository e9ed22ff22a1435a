package ads2;

import com.android.volley.toolbox.StringRequest;

import network.ResponseCallback;

public final class SettingsRequest extends StringRequest {

    public SettingsRequest(ResponseCallback listener, ResponseCallback errorListener) {
        // Method 0 is a Volley GET. The same callback type serves as both the success and error
        // listener.
        super(0, "https://appsettings.example/AppSettings/Publisher/com.example.autoazanalarm/setting.json", listener, errorListener);
    }
}
