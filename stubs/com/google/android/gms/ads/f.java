package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the interstitial of the ad network's SDK that AdMobAdapter uses (no network): a
 * load finishes later on the main looper with the listener's d(); a() shows a plain placeholder
 * in a dialog over the activity. A click on it is the user's click: the listener's b().
 */
public class f {

    private final Activity activity;
    private String unitId;
    private a_2 listener;

    public f(Activity activity) {
        this.activity = activity;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    /**
     * The request is ignored and every load succeeds here, while a real interstitial load goes
     * over the network and can fail.
     */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.d();
                }
            }
        });
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a() {
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setContentDescription(unitId);
        placeholder.setBackgroundColor(Color.rgb(106, 27, 154));
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.b();
            }
        });
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder);
        dialog.show();
    }
}
