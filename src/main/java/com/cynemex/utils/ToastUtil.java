/*
 * Shows short toasts through the application Context kept by BaseApplication, reached via one
 * shared instance.
 */
package com.cynemex.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.cynemex.base.BaseApplication;

/**
 * Short toasts through the application context; does nothing before the application is created.
 */
public class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void toast(String msg) {
        // getInstance stays null until BaseApplication.onCreate runs, and the app's Application
        // must be a BaseApplication for it to be set at all; without it, nothing is shown.
        Context context = BaseApplication.getInstance();
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(@StringRes int resId) {
        Context context = BaseApplication.getInstance();
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
