/*
 * Declares the application-wide Dagger component, built from AppModule and scoped @Singleton, so
 * singleton-scoped bindings are shared through one component instance. Its six provision methods
 * return repositories and a manager to any holder of the component, and its inject methods fill
 * the fields of objects that are already constructed.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.retrofit.HttpsUtil;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.api.ApiRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.socket.SocketService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 存放Application中Component,这里Component是给生命周期等于整个应用执行的
 * 单例可以使用
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    ConfigRepository cofigRepository();
    ApiRepository apiRepository();
    AMapManager amapManager();
    DutyRepository dutyRepository();
    UserRepository userRepository();
    OrderRepository orderRepository();

    void inject(Application application);
    void inject(LaunchActivity launchActivity);
    void inject(GuideActivity guideActivity);
    void inject(FirstLoginActivity firstLoginActivity);
    void inject(HttpsUtil httpsUtil);
    void inject(MainActivity mainActivity);
    void inject(TTSController ttsController);
    void inject(SystemVolumeRceiver systemVolumeRceiver);
    void inject(SocketService socketService);
}
