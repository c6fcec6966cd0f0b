/*
 * Launch screen that chooses where the app goes next. onCreate injects mSP and mApiRepository and
 * saves the system volume as a percentage. On a rooted device it then shows a dialog that closes
 * the app; otherwise it requests permissions. Once the permissions are granted, skip() fetches the
 * API config, and on success or failure start() waits a second before opening the guide, login or
 * main screen based on stored values.
 */
package com.syrelio.driver.module.launch;

import android.Manifest;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.SP;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.api.ApiRepository;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.util.RootUtil;
import com.syrelio.driver.widget.dialog.ConfirmDialog;

import javax.inject.Inject;

import rx.Observable;

public class LaunchActivity extends BaseActivity {
    @Inject
    SP mSP;
    @Inject
    ApiRepository mApiRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // Injection comes before the volume step because that step writes through mSP.
        Application.getAppComponent().inject(this);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            // This gives an integer percent: volume 5 of a maximum 7 gives 500 / 7 = 71.
            // Multiplying before dividing keeps it from becoming 5 / 7 = 0.
            mSP.putInt("system_volume_size", currentVolume * 100 / maxVolume);
        }
        if (RootUtil.isRoot()) {
            //请求root
            requestRoot();
            // Returning here means a rooted device never reaches the permission request or any
            // later screen.
            return;
        }
        requestPermission();
    }

    final void skip () {
        // An empty result is turned into an error, and both outcomes call start(), so navigation
        // goes ahead whether or not the config loads.
        mApiRepository.getApiConfig()
                .compose(RxUtil.applySchedulers())
                .switchIfEmpty(Observable.error(new Throwable("no api config")))
                .subscribe(apiEntity -> start(), throwable -> start());
    }

    private void start() {
        new Handler().postDelayed(() -> {
            // GuideActivity.start() sets this flag, so the guide keeps showing until the user has
            // tapped through it once.
            boolean isNotFirst = mSP.getBoolean("IS_NOT_FIRST");
            if (isNotFirst) {
                String token = RetrofitRequestTool.getToken(mSP);
                // An empty or null token leads to login, and any other token leads to the main
                // screen.
                Class cls = TextUtils.isEmpty(token) ? LoginActivity.class : MainActivity.class;
                startActivity(new Intent(LaunchActivity.this, cls));
            } else {
                startActivity(new Intent(LaunchActivity.this, GuideActivity.class));
            }
            // Finishing removes the launch screen, so Back does not return to it.
            finish();
        }, 1000);
    }

    /**
     * 请求模拟器弹框
     */
    private void requestEmulator() {
        new ConfirmDialog(this, "警示", "检测到您的系统是模拟器，无法运行该应用", "好的")
                .setConfirmClickListener((dialog) -> {
                    finish();
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * 请求root弹框
     */
    private void requestRoot() {
        new ConfirmDialog(this, "警示", "检测到您的系统已被root，无法运行该应用", "好的")
                .setConfirmClickListener((dialog) -> {
                    finish();
                    dialog.dismiss();
                })
                .show();
    }

    private void requestPermission() {
        // skip() is the callback handed to the base class request, so the config fetch and
        // navigation begin there.
        requestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                () -> skip(), "需要定位权限和存储权限才能正常使用应用");
    }

    @Override
    protected void onRequestPermissionFailed(String[] deniedPermissions) {
        super.onRequestPermissionFailed(deniedPermissions);
        // Confirming closes the activity, so the app stops instead of running without the
        // permissions.
        new ExSweetAlertDialog(this, ExSweetAlertDialog.AlertDialogType.ERROR_TYPE)
                .setContentText("获取权限失败，退出应用？")
                .setConfirmText("确定")
                .setConfirmClickListener((dialog) -> {
                    finish();
                    dialog.dismiss();
                })
                .show();
    }
}
