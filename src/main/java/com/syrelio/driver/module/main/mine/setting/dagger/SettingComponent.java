/*
 * Injection component for SettingActivity: it draws shared dependencies from AppComponent and
 * screen-level ones from SettingModule, with a single inject method for the activity.
 */
package com.syrelio.driver.module.main.mine.setting.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {

    void inject(SettingActivity act);
}
