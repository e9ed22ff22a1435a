/*
 * Checks two paths of MyFirebaseMessagingService under Robolectric. A data message must post
 * notification 0, whose tap opens SplashActivity, or an ACTION_VIEW of its target_url when the
 * message carries one. A new token must reach the server in a request body that also carries the
 * device's ANDROID_ID. The test points the static FcmTokenRequest.url at a loopback server it
 * starts itself, so the request never leaves the machine.
 */
package com.dalteria.autoazanalarm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.dalteria.autoazanalarm.Screen.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fcm.FcmTokenRequest;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own service,
     * created by setupService.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    /**
     * Hands the map to onMessageReceived through an anonymous RemoteMessage that overrides only
     * getData, then returns the Intent saved in the content PendingIntent of notification 0. The
     * first test calls this twice and reads id 0 both times, so the second message must replace
     * the first notification.
     */
    private Intent tapIntentOf(Map<String, String> data) {
        service.onMessageReceived(new RemoteMessage() {
            @Override
            public Map<String, String> getData() {
                return data;
            }
        });
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void messageBecomesANotificationOpeningTheSplashOrItsTargetUrl() {
        Intent splash = tapIntentOf(Map.of("title", "Jumu'ah", "body", "Jumu'ah starts at 13:15"));
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        // With target_url the tap must be a plain ACTION_VIEW on that exact URL rather than the
        // splash screen.
        Intent link = tapIntentOf(Map.of("title", "New article", "target_url", "https://news.example/a"));
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://news.example/a", link.getDataString());
    }

    @Test
    public void newTokenIsPostedWithTheDeviceId() throws Exception {
        Settings.Secure.putString(service.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1e0a7c3b9f2e41");
        CompletableFuture<String> form = new CompletableFuture<>();
        // Port 0 lets the system pick a free port; the handler passes the whole request body to
        // the future and answers 200 with no body (length -1).
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            form.complete(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            FcmTokenRequest.url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                    + server.getAddress().getPort() + "/fcm_token.php";
            service.onNewToken("token-42");
            // Waits up to 10 seconds because the request may go out on another thread; a timeout
            // fails the test with TimeoutException.
            String body = form.get(10, TimeUnit.SECONDS);
            assertTrue(body, body.contains("token=token-42"));
            assertTrue(body, body.contains("device_id=5d1e0a7c3b9f2e41"));
        } finally {
            server.stop(0);
        }
    }
}
