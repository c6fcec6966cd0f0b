/*
 * Declares the Dagger component that injects HelpCenterActivity, pulling shared bindings from
 * AppComponent and screen bindings from HelpCenterModule under the FragmentScrop scope.
 */
package com.syrelio.driver.module.main.mine.help.dragger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = HelpCenterModule.class)
public interface HelpCenterComponent {
    void inject(HelpCenterActivity activity);
}
