/*
 * Sets up the Bugly Beta upgrade options and then starts Bugly; the Beta fields are all assigned
 * before Bugly.init, and checkUpdate asks for a manual upgrade check later.
 */
package com.syrelio.driver.util;

import android.app.Activity;
import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

public class BuglyUtils {

    /**
     * 初始化Bugly,默认配置
     *
     * @param appId              Apply from bugly developer website
     * @param logoIconId         Apk Logo Icon id
     * @param canShowUpgradeActs Activities to show Dialog
     */
    public static void initDefault(
            Context context, String appId, int logoIconId,
            Class<? extends Activity>... canShowUpgradeActs) {
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        // 5 * 60 * 1000 = 300000 ms, so automatic upgrade checks run every five minutes; initDelay
        // is 2 * 1000 = 2000 ms.
        Beta.upgradeCheckPeriod = 5 * 60 * 1000;
        Beta.initDelay = 2 * 1000;
        Beta.largeIconId = logoIconId;
        Beta.smallIconId = logoIconId;
        // Each passed activity class is added to Beta.canShowUpgradeActs; when none are passed,
        // the list is left as it was.
        if (canShowUpgradeActs.length > 0) {
            for (int i = 0; i < canShowUpgradeActs.length; i++) {
                Beta.canShowUpgradeActs.add(canShowUpgradeActs[i]);
            }
        }
        // Passes the application context rather than the caller's, and the third argument false is
        // Bugly's debug flag.
        Bugly.init(context.getApplicationContext(), appId, false);
    }

    /**
     * 主动检测新版本
     */
    public static void checkUpdate() {
        Beta.checkUpgrade();
    }
}
