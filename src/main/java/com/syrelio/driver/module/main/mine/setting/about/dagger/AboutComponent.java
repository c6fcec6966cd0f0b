/*
 * Injection component for AboutActivity: it takes shared dependencies from AppComponent and the
 * view from AboutModule, and has one inject method for the activity.
 */
package com.syrelio.driver.module.main.mine.setting.about.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.setting.about.AboutActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = AboutModule.class)
public interface AboutComponent {

    void inject(AboutActivity act);
}
