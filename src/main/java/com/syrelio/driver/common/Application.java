/*
 * Starts the app. onCreate loads the resource config, points the network layer at the configured
 * host and keys, and builds the Dagger component that activities and fragments reach through
 * getAppComponent. It then sets up speech, icon fonts, BuglyUtils and LitePal. The order matters:
 * the config must load before ApiConfig and RetrofitRequestTool are given its values.
 */
package com.syrelio.driver.common;

import android.support.multidex.MultiDex;

import com.mikepenz.iconics.Iconics;
import com.cynemex.base.BaseApplication;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.Logger;
import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.common.dagger.AppModule;
import com.syrelio.driver.common.dagger.DaggerAppComponent;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.util.BuglyUtils;

import org.litepal.LitePal;

public class Application extends BaseApplication {

    protected TTSController mTtsManager;
    private static AppComponent sAppComponent;

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);

        // Must come before the next three lines, which read fields that this call fills.
        AppConfig.initConfig(getResources());
        ApiConfig.setHost(AppConfig.HOST);
        RetrofitRequestTool.setKey(AppConfig.REQUEST_KEY);
        RetrofitRequestTool.setAppid(AppConfig.YUEYUE_APPKEY);

        // The static component stays null until this line runs, so any getAppComponent call made
        // earlier returns null.
        sAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        sAppComponent.inject(this);

        // The TTSController instance is kept in mTtsManager, which subclasses can reach because it
        // is protected.
        mTtsManager = TTSController.getInstance(this);
        initConfig();
    }

    private void initConfig() {
        // Turns Logger's develop mode off.
        Logger.setDevelopMode(false);
        Iconics.init(getApplicationContext());
        // The custom icon fonts are registered only after Iconics.init has been given the
        // application context.
        Iconics.registerFont(new CustomFont());
        Iconics.registerFont(new DriverFont());

        // Passes the launcher icon resource and the MainActivity class along with the configured
        // id.
        BuglyUtils.initDefault(this, AppConfig.BUGLY_ID,
                R.mipmap.ic_launcher, MainActivity.class);

        // LitePal

        LitePal.initialize(this);
    }

}
