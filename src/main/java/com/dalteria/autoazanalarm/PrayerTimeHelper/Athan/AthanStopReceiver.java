package com.dalteria.autoazanalarm.PrayerTimeHelper.Athan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.measurement.v3_2;

/**
 * Any broadcast delivered here stops through v3_2.v, and the intent's action and extras are never
 * read.
 */
public class AthanStopReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Create the shared instance on first use, then stop through it
        if (v3_2.v == null) v3_2.v = new v3_2(context,27);
        v3_2.v.x();

    }
}
