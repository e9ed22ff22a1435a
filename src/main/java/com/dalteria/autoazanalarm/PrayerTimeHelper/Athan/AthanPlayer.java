/*
 * Pairs one MediaPlayer with one notification id, so a new azan always replaces the previous one.
 * play calls stop first, posts the high-priority notification, then starts the sound. stop
 * releases the player and cancels notification 27. The stop button and swiping the notification
 * away both send the same broadcast to AthanStopReceiver.
 */
package com.dalteria.autoazanalarm.PrayerTimeHelper.Athan;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalteria.autoazanalarm.R;

/**
 * The azan player that the app keeps in the static instance: play(...) shows the azan
 * notification, whose stop action and dismissal reach AthanStopReceiver, and plays the muezzin's
 * recording; stop() stops the recording and removes the notification.
 */
public class AthanPlayer {

    public static AthanPlayer instance;
    public static final int NOTIFICATION_ID = 27;
    public final Context context;
    public MediaPlayer player;

    public AthanPlayer(Context context) {
        // Keeps the application context, so the static instance holds no Activity alive.
        this.context = context.getApplicationContext();
    }

    /** Shows the azan of the named prayer and plays the raw sound recording unless it is 0. */
    public void play(String prayerName, int recording) {
        stop();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26. Creating the channel again with the same id does
            // not change an existing channel's importance.
            manager.createNotificationChannel(new NotificationChannel("athan", context.getString(R.string.athan), NotificationManager.IMPORTANCE_HIGH));
        }
        // Request code 0 with an unchanged intent means every call reuses the same PendingIntent.
        PendingIntent stop = PendingIntent.getBroadcast(context, 0, new Intent(context, AthanStopReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, "athan")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(context.getString(R.string.athan_time_title, prayerName))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDeleteIntent(stop)
                .addAction(0, context.getString(R.string.athan_stop), stop)
                .build());
        if (recording != 0) {
            // create returns null when the resource cannot be prepared. In that case only the
            // notification appears.
            player = MediaPlayer.create(context, recording);
            if (player != null) {
                // The player frees itself when the recording ends, so a later stop finds null and
                // only cancels the notification.
                player.setOnCompletionListener(finished -> {
                    finished.release();
                    player = null;
                });
                player.start();
            }
        }
    }

    /** Stops what plays and removes the azan notification. */
    public void stop() {
        if (player != null) {
            // release rather than stop, because a player is never reused; play creates a fresh one
            // each time.
            player.release();
            player = null;
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }
}
