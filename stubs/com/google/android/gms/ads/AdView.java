package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the banner view of the ad network's SDK that AdMobAdapter uses (no network): a
 * plain placeholder that shows "Ad" once a load has finished (the listener's d(), later on the
 * main looper). Pausing disables it, resuming enables it, destroying hides it and drops a
 * pending load. A click on it is the user's click: the listener's b().
 */
public class AdView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(21, 101, 192));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.b();
                }
            }
        });
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the request and every load succeeds, while a real banner loads over the
     * network and can fail.
     */
    public void a(d_2 request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setText("Ad");
                if (listener != null) {
                    listener.d();
                }
            }
        });
    }

    public void b() {
        setEnabled(false);
    }

    public void c() {
        setEnabled(true);
    }

    public void a() {
        handler.removeCallbacksAndMessages(null);
        setVisibility(View.GONE);
    }
}
