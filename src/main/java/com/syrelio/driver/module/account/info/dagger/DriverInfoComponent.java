/*
 * Declares the injector for DriverInfoFragment under FragmentScrop, drawing shared bindings from
 * AppComponent and the view from DriverInfoMoudle.
 */
package com.syrelio.driver.module.account.info.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.info.DriverInfoFragment;

import dagger.Component;

@Component(
        dependencies = {AppComponent.class},
        modules = {DriverInfoMoudle.class}
)
@FragmentScrop
public interface DriverInfoComponent {

    void inject(DriverInfoFragment fragment);
}
