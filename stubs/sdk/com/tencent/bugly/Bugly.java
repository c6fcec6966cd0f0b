package com.tencent.bugly;

import android.content.Context;

/**
 * Stand-in for Bugly's crash report entry point. The real package's bytecode does not pass the JVM's
 * verifier under Robolectric, and its reports would go to an outside server: this one records the
 * call and sends nothing.
 */
public class Bugly {

    public static Context context;
    public static String appId;

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.context = context;
        Bugly.appId = appId;
    }
}
