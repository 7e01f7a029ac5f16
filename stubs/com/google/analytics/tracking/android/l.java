package com.google.analytics.tracking.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the install-referrer receiver of the analytics library (no network): it keeps the
 * campaign referrer of an INSTALL_REFERRER broadcast (its "referrer" extra) in the app's
 * "analytics" SharedPreferences under "referrer", where the app can read it back.
 */
public class l extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())
                && intent.getStringExtra("referrer") != null) {
            context.getSharedPreferences("analytics", Context.MODE_PRIVATE).edit()
                    .putString("referrer", intent.getStringExtra("referrer")).apply();
        }
    }
}
