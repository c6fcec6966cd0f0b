/*
 * Declares the component marked FragmentScrop, built on AppComponent plus ANavigateModule, that
 * supplies an ANavigateFragment's dependencies.
 */
package com.syrelio.driver.module.amap.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.amap.ANavigateFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = ANavigateModule.class)
public interface ANavigateComponent {
    void inject(ANavigateFragment aNavigateFragment);
}
