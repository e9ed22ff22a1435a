/*
 * Restores the stored settings on every broadcast, since the process may have been started just
 * for it. It then routes on the extra: a missing or negative prayer means re-arm all alarms, and
 * any other value gives that prayer's azan.
 */
package com.dalteria.autoazanalarm.PrayerTimeHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import storage.SettingsStore;

/**
 * Receives the daily broadcast set by the splash screen and the azan alarms set by AthanService.
 * The daily one recomputes today's times and re-arms the azan alarms; an azan alarm carries the
 * prayer in AthanService.EXTRA_PRAYER and gives that azan.
 */
public class RefreshDayServiceManager extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SettingsStore.restore(context);
        // -1 is the default when the extra is absent, which marks the daily broadcast.
        int prayer = intent.getIntExtra(AthanService.EXTRA_PRAYER, -1);
        if (prayer < 0) {
            AthanService.schedule(context);
        } else {
            AthanService.announce(context, prayer);
        }
    }
}
