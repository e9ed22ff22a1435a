/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and reports refreshed
 * registration tokens. onMessageReceived may call showNotification twice for one message: once for
 * a notification payload and once for a data payload with a title. Both post with id 0, so the
 * later one replaces the earlier. onNewToken sends the token with the device's ANDROID_ID in a
 * Volley request and stores it in the MyPrefs preferences.
 */
package com.dalteria.autoazanalarm.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import fcm.ErrorListener;
import fcm.FcmTokenRequest;
import fcm.SuccessListener;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalteria.autoazanalarm.R;
import com.dalteria.autoazanalarm.Screen.SplashActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{

    @Override
    public final void onMessageReceived(RemoteMessage message)
    {

        // A notification payload gets an empty targetUrl, so tapping it opens SplashActivity.
        if (message.getNotification() != null) {
            showNotification(message.getNotification().getTitle(), message.getNotification().getBody(), "");
        }

        String title = message.getData().getOrDefault("title", null);
        String body = message.getData().getOrDefault("body", null);
        String targetUrl = message.getData().getOrDefault("target_url", null);

        // Without a title the data payload is ignored, even when body or target_url are present.
        if (title != null) {
            showNotification(title, body, targetUrl);
        }
    }


    public final void showNotification(String title, String body, String targetUrl)
    {

        Intent intent;

        // A non-empty target_url opens that URI in whatever activity handles ACTION_VIEW for it;
        // null or empty falls back to SplashActivity.
        if (targetUrl != null && !targetUrl.isEmpty()) {


            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));

        } else {

            intent = new Intent(this, SplashActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE keeps the holder of the PendingIntent from filling in or changing the
        // wrapped intent.
        PendingIntent pIntent
                = PendingIntent
                .getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // A 150-character body shows its first 100 characters plus "...". The full body goes into
        // the big-text style. A message without a body shows its title alone.
        String shortBody = body != null && body.length() > 100 ? body.substring(0, 100) + "..." : body;


        // This channel id must match the one created below; on Android O and later, a notification
        // posted to a channel that doesn't exist is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fcm_default_channel");


        builder.setSmallIcon(R.drawable.logo);
        builder.setContentTitle(title);
        builder.setContentText(shortBody);


        builder.setAutoCancel(true);
        builder.setSound(defaultSoundUri);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(pIntent);


        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();


        style.bigText(body);
        builder.setStyle(style);


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // Channels exist only from API 26. Creating one again with the same id leaves the user's
        // settings for it in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("fcm_default_channel", getString(R.string.fcm_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, builder.build());
    }


    @Override
    public final void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "New token: " + token);

        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // A new RequestQueue is built on each token refresh. The request runs asynchronously, so
        // the preference write below does not wait for its result.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        FcmTokenRequest fcmTokenRequest = new FcmTokenRequest(new SuccessListener(), new ErrorListener(), token, android_id);
        requestQueue.add(fcmTokenRequest);


        SharedPreferences sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("fcm_token", token);
        // apply writes to disk in the background, and the token is stored whether or not the
        // upload succeeds.
        editor.apply();

    }
}
