/*
 * Settings screen that opens the volume, password change and about pages, checks for updates, logs
 * out and toggles a switch whose state the presenter stores. onCreate binds views and injects
 * SettingPresenter through DaggerSettingComponent with this activity as the view. It then
 * registers with EventBus; the presenter must exist before the switch is initialised. Logout goes
 * through a confirmation dialog to mPresenter.reqLogout, which calls back logoutSuccess to open
 * login and close this screen. Switch changes call bright() or cancelBright() at once and are then
 * persisted.
 */
package com.syrelio.driver.module.main.mine.setting;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.mine.setting.dagger.DaggerSettingComponent;
import com.syrelio.driver.module.main.mine.setting.dagger.SettingModule;
import com.syrelio.driver.util.BuglyUtils;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.widget.dialog.DialogCreator;
import com.syrelio.driver.widget.dialog.OnDefaultListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 *
 */
public class SettingActivity extends BaseActivity implements SettingContract.View,
        CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rl_volume)
    RelativeLayout rl_volume;

    @BindView(R.id.rl_modify_title)
    RelativeLayout rl_modify_title;

    @BindView(R.id.rl_about)
    RelativeLayout rl_about;

    @BindView(R.id.rl_update)
    RelativeLayout rl_update;

    @BindView(R.id.rl_logout)
    RelativeLayout rl_logout;

    @BindView(R.id.tv_debug)
    TextView mTvDebug;

    @BindView(R.id.switch_light)
    SwitchCompat switch_light;

    @Inject
    SettingPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Views must be bound before anything below touches switch_light or rl_volume.
        ButterKnife.bind(this);

        // Injection runs here because mPresenter is read a few lines later; SettingModule receives
        // this activity as the view.
        DaggerSettingComponent.builder()
                .appComponent(Application.getAppComponent())
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
        // Paired with unregister in onDestroy; without it onEventLogout never receives a
        // UserEvent.
        EventBus.getDefault().register(this);

        // The listener is attached before setChecked, so restoring a saved true on an unchecked
        // switch fires onCheckedChanged. That calls bright() and writes true back. A saved false
        // leaves the state unchanged, so no callback fires and cancelBright() is not called.
        switch_light.setOnCheckedChangeListener(this);
        switch_light.setChecked(mPresenter.getScreenStatue());

        // In carpool mode the volume row is hidden, which also makes its click case unreachable.
        if (AppConfig.isCarpool()){
            rl_volume.setVisibility(View.GONE);
        }

        showDebugVersion();
    }

    @OnClick({R.id.rl_volume, R.id.rl_modify_title,  R.id.rl_about, R.id.rl_update,R.id.rl_logout})
    public void onClick(View v) {
        // Only the five ids listed in the annotation are routed to this method.
        switch (v.getId()) {
            case R.id.rl_volume:
                Navigate.openVolume(this);
                break;
            case R.id.rl_modify_title:
                Navigate.openPwdModify(this);
                break;
            case R.id.rl_about:
                Navigate.openAbout(this);
                break;
            case R.id.rl_update:
                // The update check runs in place through BuglyUtils; no page is opened from here.
                BuglyUtils.checkUpdate();
                break;
            case R.id.rl_logout:
                // Logout is not requested directly; it waits for confirmation in showDialog.
                showDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(UserEvent event) {
        // Only a UserEvent whose type is 2 closes this screen; other types are ignored.
        // ThreadMode.MAIN makes finish() run on the UI thread whichever thread posted the event.
        if (event.type == 2){
            finish();
        }
    }

    @Override
    public void showDebugVersion() {
    }

    /**
     * Uses the manifest versionName and falls back to 1.0 when the package lookup fails, giving
     * 版本号：V1.0 in that case.
     */
    private String getVerName() {
        String verName = "1.0";
        try {
            String packageName = getPackageName();
            verName = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "版本号：V" + verName;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void logoutSuccess() {
        // Called by the presenter after the logout request succeeds; opens login, then closes
        // settings.
        LoginActivity.start(this);
        finish();
    }

    /**
     * Holds the open confirmation dialog so both callbacks can dismiss it; reset to null after
     * dismissal.
     */
    Dialog dialog;

    public void showDialog() {
        // Every call creates a new dialog and replaces the field; the null checks in the callbacks
        // prevent a second dismiss on the same reference.
        dialog = DialogCreator.defaultDialog(this,
                getResources().getString(R.string.logout_account),
                true,
                new OnDefaultListener() {
                    @Override
                    public void onCancel() {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }

                    @Override
                    public void onComfig() {
                        // The request starts before the dialog closes; its result arrives later
                        // through logoutSuccess or the presenter's error handling.
                        mPresenter.reqLogout();
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                });
        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The change is applied immediately and then persisted, so the next onCreate restores the
        // same state.
        if (isChecked){
            bright();
        }else{
            cancelBright();
        }
        mPresenter.setScreenStatue(isChecked);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches an activity that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
