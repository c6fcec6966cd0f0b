/*
 * Holds app-wide settings: a fixed product flavor with checks and a numeric car type derived from
 * it, plus endpoints and keys that initConfig copies from string resources at startup. Code that
 * reads HOST, WS, the ids or YUEYUE_APPKEY before initConfig runs sees their initial values, not
 * the resource values.
 */
package com.syrelio.driver.common;

import android.content.res.Resources;

import com.syrelio.driver.R;

/**
 * 有关app的各种配置
 *
 */

public class AppConfig {

    public static String YUEYUE_APPKEY = "";
    public static final String REQUEST_KEY = "YOUR_REQUEST_KEY";

    public static final String TAXI = "taxi";
    public static final String SPECIAL = "special";
    public static final String CARPOOL = "carpool";

    /**
     * Fixed at SPECIAL, so isSpecial is the only flavor check that returns true and getCarType
     * returns 2.
     */
    private static final String PRODUCT_FLAVOR = SPECIAL;

    public static boolean isTaxi(){
        return TAXI.equals(PRODUCT_FLAVOR);
    }
    public static boolean isSpecial(){
        return SPECIAL.equals(PRODUCT_FLAVOR);
    }
    public static boolean isCarpool(){
        return CARPOOL.equals(PRODUCT_FLAVOR);
    }
    /**
     * Maps the flavor to a number: taxi 1, special 2, carpool 3, anything else 0.
     */
    public static int getCarType(){
        return isTaxi() ?
                1 :
                    isSpecial() ?
                            2 :
                                isCarpool() ?
                                        3 :
                                        0;
    }

    public static String HOST = "";
    public static String WS = "";
    public static String BUGLY_ID = "";
    public static String AMAP_ID = "";
    public static String WX_APPID = "";
    /**
     * Application.onCreate calls this before passing HOST and YUEYUE_APPKEY on to the network
     * setup, so it must stay first there.
     */
    public static void initConfig(Resources resources){
        HOST = resources.getString(R.string.host);
        WS = resources.getString(R.string.ws);
        BUGLY_ID = resources.getString(R.string.bugly_id);
        AMAP_ID = resources.getString(R.string.amap_id);
        YUEYUE_APPKEY = resources.getString(R.string.yueyue_appkey);
        WX_APPID = resources.getString(R.string.wechat_id);
    }
}
