package com.tencent.bugly.beta;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Bugly's upgrade settings (see com.tencent.bugly.Bugly): keeps what the app sets and
 * counts upgrade checks, which find no upgrade since nothing is asked of an outside server.
 */
public class Beta {

    public static boolean autoInit;
    public static boolean autoCheckUpgrade;
    public static long upgradeCheckPeriod;
    public static long initDelay;
    public static int largeIconId;
    public static int smallIconId;
    public static List<Class<?>> canShowUpgradeActs = new ArrayList<>();
    public static int upgradeChecks;

    public static void checkUpgrade() {
        upgradeChecks++;
    }
}
