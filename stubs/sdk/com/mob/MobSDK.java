package com.mob;

import android.content.Context;

/**
 * Stand-in for the sharing SDK's MobSDK: init records the application context.
 */
public class MobSDK {

    private static volatile Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
