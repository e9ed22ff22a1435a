package com.dalteria.autoazanalarm.PrayerTimeHelper.Athan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Any broadcast delivered here stops through AthanPlayer.instance, and the intent's action and
 * extras are never read.
 */
public class AthanStopReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Create the shared instance on first use, then stop through it
        if (AthanPlayer.instance == null) AthanPlayer.instance = new AthanPlayer(context);
        AthanPlayer.instance.stop();

    }
}
