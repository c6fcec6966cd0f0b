/*
 * Injection graph for the driver account fragment, scoped with FragmentScrop, taking bindings from
 * AppComponent and DriverCenterModule and filling the fragment's injected fields.
 */
package com.syrelio.driver.module.account.center.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.center.DriverCenterFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = DriverCenterModule.class)
public interface DriverCenterComponent {
    void inject(DriverCenterFragment fragment);
}
