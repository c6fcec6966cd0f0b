/*
 * Hosts the main screen: tabs tied to a ViewPager that opens on the middle page, a container for
 * AppController's home-button fragment, and a shared text-to-speech controller. It talks to the
 * rest of the app through EventBus. It listens for sign-in results and user events, and it posts
 * network and socket events. Two broadcast receivers, registered in onCreate and released in
 * onDestroy, track connectivity and volume changes, and each connectivity check updates the user
 * repository's network flag. On creation it also fetches config entries and saves the known keys
 * through the config repository, and leaving takes two back presses within two seconds.
 */
package com.syrelio.driver.module.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.utils.RxUtil;
import com.cynemex.utils.ToastUtil;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppController;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.module.sign.ResOnSign;
import com.syrelio.driver.module.sign.SignState;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.widget.dialog.ConfirmDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class MainActivity extends BaseActivity {
    @Inject
    UserRepository mUserRepository;
    @Inject
    ConfigRepository mConfigRepository;
    @BindView(R.id.tab_main)
    TabLayout mTabMain;
    @BindView(R.id.vp_main)
    ViewPager mVpMain;
    /**
     * Holds the single confirm dialog shown for a type-4 user event; it stays non-null while that
     * dialog is on screen, so repeated events cannot stack dialogs.
     */
    private Dialog mConfirmDialog;
    protected TTSController mTtsManager;
    private NetworkChangeReceiver mReceiver;
    private SystemVolumeRceiver mSystemVolumeRceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound and fields injected before this point, because the pager setup below
        // and getH5Config dereference them.
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);
        mVpMain.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        mTabMain.setupWithViewPager(mVpMain);
        // With the current page at 1 and a limit of 2, every page from 0 to 3 stays alive instead
        // of being destroyed when the user swipes away.
        mVpMain.setOffscreenPageLimit(2);
        mVpMain.setCurrentItem(1);
        mTabMain.getTabAt(1).setCustomView(R.layout.layout_center_title);
        mTtsManager = TTSController.getInstance(getApplicationContext());
        mTtsManager.init();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_main_duty);
        // After a configuration change the fragment manager restores the fragment already in the
        // container, so a new one is added only on a fresh start to avoid stacking duplicates.
        if (fragment == null) {
            addFragment(R.id.fl_main_duty, AppController.getHomeBtnFragment());
        }
        EventBus.getDefault().register(this);
        register();
        getH5Config();
        // The first network check runs 800 ms after creation rather than immediately.
        new Handler().postDelayed(() ->
                checkNetwork(), 800);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResOnSign event) {
        // The result is announced by voice and toast only when it has no error, SignState already
        // reports signed, and the event asks for tips; every event is still logged.
        if (event.getErrCode() == 0) {
            if (SignState.isSigned) {//已经签到
                if (event.isTips()) {
                    mTtsManager.startSpeaking("签到成功");
                    toast("签到成功！");
                }
            }
        }
        Log.e("MainActivity", "MainActivity  ResOnSign");
    }

    @Override
    protected void onResume() {
        // Keeps the screen lit or releases that hold according to the user's saved screen setting
        // on every return to the foreground.
        if (mUserRepository.getScreenStatue())
            bright();
        else
            cancelBright();
        super.onResume();
        // A socket event of type 1 is posted only for a logged-in user, so returning to the screen
        // without a session does not touch the socket.
        if (mUserRepository.isLogin())
            EventBus.getDefault().post(new SocketEvent(1));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public int getBarColor() {
        return R.color.theme_color;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent userEvent) {
        switch (userEvent.type) {
            case 2:
                finish();
                break;
            case 4:
                // The cast assumes obj1 is either a SocketData or null; with null, fixed fallback
                // title and content strings are used.
                SocketData socketData = (SocketData) userEvent.obj1;
                String title = socketData == null ? "封号" : socketData.title;
                String content = socketData == null ? "账号被封" : socketData.content;
                if (mConfirmDialog == null) {
                    mConfirmDialog = new ConfirmDialog(this, title, content, "确认")
                            .setConfirmClickListener(dialog -> {
                                dialog.dismiss();
                                // Clearing the field lets a later type-4 event show a new dialog
                                // after this one is confirmed.
                                mConfirmDialog = null;
                                mUserRepository.logout();
                                LoginActivity.start(this);
                            });
                    mConfirmDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes what onCreate set up (EventBus subscription, screen hold, both receivers) and
        // stops the socket service along with the activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cancelBright();
        unregister();
        SocketService.stopService(this);
    }

    /**
     * 注册广播
     */
    public void register() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mReceiver = new NetworkChangeReceiver();
        registerReceiver(mReceiver, filter);

        // The volume-change action is given as a raw string; SystemVolumeRceiver receives it while
        // the activity is alive.
        IntentFilter filter2 = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        mSystemVolumeRceiver=new SystemVolumeRceiver();
        registerReceiver(mSystemVolumeRceiver,filter2);
    }

    /**
     * 解注册广播
     */
    public void unregister() {
        // The null checks keep unregisterReceiver from being called for a receiver that register
        // never created.
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
        if(mSystemVolumeRceiver!=null)
            unregisterReceiver(mSystemVolumeRceiver);
    }

    /**
     * 网络状态回调
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetwork();
        }
    }

    /**
     * 检测网络状态
     */
    final void checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();
        boolean isNetAvailable = (mNetworkInfo != null && mNetworkInfo.isAvailable());
        // The flag is passed inverted, so true is stored when there is no usable network;
        // NetworkEvent carries 1 when a network is available and 2 when it is not.
        mUserRepository.setNetworkStatus(!isNetAvailable);
        if (isNetAvailable) {
            EventBus.getDefault().post(new NetworkEvent(1));
        } else {
            EventBus.getDefault().post(new NetworkEvent(2));
        }
    }

    /**
     * 获取H5地址
     */
    public void getH5Config() {
        // Only the four keys below are saved; other keys are skipped, and a failed request is just
        // logged, which leaves any earlier saved values as they were.
        mConfigRepository.variable().compose(RxUtil.applySchedulers()).subscribe(entitys -> {
            for (ConfigEntity entity : entitys) {
                if (entity.key.equals("about"))
                    mConfigRepository.saveAbout(entity.valule);

                if (entity.key.equals("priceRules"))
                    mConfigRepository.savePriceRules(entity.valule);

                if (entity.key.equals("ruleExplain"))
                    mConfigRepository.saveRuleExplain(entity.valule);

                if (entity.key.equals("userAgreement"))
                    mConfigRepository.saveAgress(entity.valule);

            }
        }, (throwable) -> {
            KLog.e(throwable);
        });
    }

    /**
     * Volatile because the timer below clears it from a scheduler thread while the main thread
     * reads it.
     */
    private volatile boolean mExitFlag = false;

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s sets the flag and shows the hint, and a press at 1.5 s finishes
        // the activity; if the second press comes at 2.5 s, the timer has cleared the flag, so the
        // hint appears again.
        if (mExitFlag) {
            finish();
        } else {
            mExitFlag = true;
            ToastUtil.getInstance().toast("再次点击退出应用");
            Observable.timer(2, TimeUnit.SECONDS).subscribe(aLong ->
                    mExitFlag = false, (throwable) ->
                    KLog.e(throwable));
        }
    }
}
