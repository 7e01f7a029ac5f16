package com.daltalor.studio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.analytics.tracking.android.l;

/**
 * Forwards every received broadcast to the analytics library's receiver.
 */
public class DaltaLorReceiver extends BroadcastReceiver {

    /**
     * Creates a fresh analytics receiver for each broadcast and passes the same context and
     * intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {        
    	l receiver = new l();
        receiver.onReceive(context, intent);
    }
}
