/*
 * Declares a fragment-scoped injector that takes bindings from AppComponent and MineModule and
 * fills the injected fields of a MineFragment.
 */
package com.syrelio.driver.module.main.mine.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.MineFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class , modules = MineModule.class)
public interface MineComponent {
    void inject(MineFragment mineFragment);
}
