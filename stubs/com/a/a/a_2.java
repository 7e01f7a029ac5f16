package com.a.a;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the shared instance of the SDK that AdTiming.initialize sets up (no network):
 * a() hands out the one instance; a(activity, appId, unitId, listener) keeps the ids in the
 * app's "sdk" SharedPreferences (keys "app_id", "unit_id"), where the app can read them back.
 * The app gives no listener.
 */
public class a_2 {

    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public void a(Activity activity, String appId, String unitId, Object listener) {
        activity.getSharedPreferences("sdk", Context.MODE_PRIVATE).edit()
                .putString("app_id", appId).putString("unit_id", unitId).apply();
    }
}
