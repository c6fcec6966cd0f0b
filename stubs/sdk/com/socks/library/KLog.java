package com.socks.library;

import android.util.Log;

/**
 * Stand-in for the KLog logging library: writes to android.util.Log under the tag "KLog" (or the
 * given tag), prefixed with the calling class, method and line. A Throwable is logged with its
 * stack trace.
 */
public final class KLog {

    private static final String TAG = "KLog";

    public static void i(Object msg) {
        log(Log.INFO, TAG, msg);
    }

    public static void i(String tag, Object... msgs) {
        log(Log.INFO, tag, join(msgs));
    }

    public static void e(Object msg) {
        log(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, Object... msgs) {
        log(Log.ERROR, tag, join(msgs));
    }

    private static String join(Object[] msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object m : msgs) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(m);
        }
        return sb.toString();
    }

    private static void log(int priority, String tag, Object msg) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String where = stack.length > 2 ? "[" + stack[2].getClassName() + "." + stack[2].getMethodName()
                + ":" + stack[2].getLineNumber() + "] " : "";
        String text = msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg);
        Log.println(priority, tag, where + text);
    }
}
