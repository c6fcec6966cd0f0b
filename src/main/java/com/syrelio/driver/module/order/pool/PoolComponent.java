/*
 * Declares the injector for PoolFragment, combining PoolModule with the dependencies exported by
 * AppComponent.
 */
package com.syrelio.driver.module.order.pool;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;

import dagger.Component;

/**
 * 页面注入器
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = PoolModule.class)
public interface PoolComponent {
    void inject(PoolFragment poolFragment);
}
