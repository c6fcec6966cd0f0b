/*
 * Reads and nudges device state through system services: whether the keyguard is showing, a brief
 * wake of the screen, whether this app's process is in the foreground, and whether a named service
 * is running. Each method fetches its system service from the passed Context on every call and
 * keeps no state.
 */
package com.syrelio.driver.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.socks.library.KLog;

import java.util.List;

/**
 * 屏幕相关
 */

public class ScreenUtil {

    /*
    * 判断是否处于屏幕锁屏界面
    * */
    public static boolean isLockScreenOn(Context context) {
        KeyguardManager mKeyguardManager = null;
        mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Returns true while the lock screen is shown.
        return mKeyguardManager.inKeyguardRestrictedInputMode();
    }

    public static void acquireScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire time. The lock is released right
        // away, after which the screen follows the normal timeout.
        PowerManager.WakeLock mWakelock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "bright");
        mWakelock.acquire();
        mWakelock.release();
    }



    // 判断应用程序是否处于后台状态
    public static boolean isBackground(Context context) {
        // Starts as background, so the result is true when this app's process is missing from the
        // list or is not at IMPORTANCE_FOREGROUND.
        boolean flag = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses =am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the process named after the package is checked, and the loop stops at the first
            // match.
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    KLog.i("处于前台：" +  appProcess.processName);
                    flag = false;
                } else {
                    KLog.i("处于后台：" +  appProcess.processName);
                }
                break;
            }
        }

        return flag;
    }

    // 判断服务是否在运行
    public static boolean isServiceWorked(Context context, String serviceName) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 30 running services are returned, so a service outside that list is reported as
        // not running; serviceName must be the fully qualified class name, since it is compared
        // with getClassName.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(30);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(serviceName)) {
                KLog.e("服务存在");
                return true;
            }
        }
        KLog.e("服务不存在");
        return false;
    }

}
