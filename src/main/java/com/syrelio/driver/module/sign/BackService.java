/*
 * Runs as a started, unbound background service that announces sign-in and sign-out results. On
 * creation it initialises the shared text-to-speech controller and registers with the default
 * EventBus. ResOnSign and ResOffSign events then arrive on the main thread. Each handler first
 * calls SignState.sendOnSign, then picks a toast and spoken message from the event's error code
 * and SignState.isSigned. Unregistering in onDestroy keeps the bus from delivering events to a
 * destroyed service.
 */
package com.syrelio.driver.module.sign;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.syrelio.driver.module.amap.navi.TTSController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BackService extends Service {

    /**
     * Set in onCreate before EventBus registration, so both event handlers can use it.
     */
    protected TTSController mTtsManager;

    /**
     * 启动监听服务
     */
    public static void startService(Context context) {
        // The explicit class is what selects this service, and stopService builds a matching
        // intent to stop it.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(context, BackService.class);

        context.startService(intent);
    }

    /**
     * 关闭监听服务
     *
     * @param context
     */
    public static void stopService(Context context) {
        context.stopService(new Intent(Intent.ACTION_MAIN).setClass(context, BackService.class));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start and stop this service, never bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mTtsManager = TTSController.getInstance(getApplicationContext());
        mTtsManager.init();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //签到状态返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResOnSign event) {
        SignState.sendOnSign(this);

        // Speech on success needs errCode 0, SignState.isSigned and isTips all true; errCode 0
        // with isSigned false only shows a toast.
        if (event.getErrCode() == 0) {
            if (SignState.isSigned) {
                if (event.isTips()) {
                    mTtsManager.startSpeaking("签到成功！");
                    toast("签到成功！");
                }
            } else {
                toast("签到失败！");
            }
        } else {
            toast("签到失败");
            mTtsManager.startSpeaking("签到失败！");
        }

        Log.e("SignPosEvent", "MainActivity  ResOnSign");

    }

    //签退
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResOffSign event) {
        SignState.sendOnSign(this);
        if (!SignState.isSigned) {
            toast("您已退出签到！");
            mTtsManager.startSpeaking("退出签到成功！");
        }

        Log.e("SignPosEvent", "ResOffSign-->");

    }

    private void toast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).cancel();
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

}
