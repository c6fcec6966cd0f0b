/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.cynemex.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * Screen width in pixels.
     */
    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
