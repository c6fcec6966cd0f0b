/*
 * Declares the component that injects HomeFragment, taking shared objects from AppComponent and
 * the fragment's view from HomeModule.
 */
package com.syrelio.driver.module.main.home.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.home.HomeFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);
}
