package com.cynemex.base;

import android.app.Application;

/**
 * Keeps the running application, so the library's helpers (ToastUtil) can reach a Context.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
