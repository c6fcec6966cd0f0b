package org.litepal;

import android.content.Context;

/**
 * Stand-in for the LitePal ORM's LitePal: initialize records the application context, where the
 * database (LitePal.DB_NAME, under getDatabasePath) is kept.
 */
public class LitePal {

    public static final String DB_NAME = "litepal.db";

    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        LitePalApplication.sContext = app != null ? app : context;
    }
}
