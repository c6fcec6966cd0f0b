/*
 * Prints debug lines under one tag, only while sDevelopMode is true.
 */
package com.cynemex.utils;

import android.util.Log;

/**
 * Debug log that prints only in develop mode.
 */
public class Logger {

    private static final String TAG = "Logger";
    /**
     * On by default, so logs print until setDevelopMode(false) is called.
     */
    private static boolean sDevelopMode = true;

    public static void setDevelopMode(boolean developMode) {
        sDevelopMode = developMode;
    }

    public static void d(String msg) {
        if (sDevelopMode) {
            // String.valueOf turns a null msg into the text "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
