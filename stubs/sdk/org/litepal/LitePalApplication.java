package org.litepal;

import android.content.Context;

/**
 * Stand-in for the LitePal ORM's LitePalApplication: holds the application context that
 * LitePal.initialize recorded.
 */
public class LitePalApplication {

    static volatile Context sContext;

    public static Context getContext() {
        return sContext;
    }
}
