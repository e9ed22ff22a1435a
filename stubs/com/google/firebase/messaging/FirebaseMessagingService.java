// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service that no
// messaging service ever reaches, so its callbacks are never called.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of a service that receives push messages and new tokens. Nothing delivers either. */
public class FirebaseMessagingService extends Service {
    /** Called with a received message. Does nothing by default. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called with a new registration token. Does nothing by default. */
    public void onNewToken(String token) {
    }

    /** The service cannot be bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
