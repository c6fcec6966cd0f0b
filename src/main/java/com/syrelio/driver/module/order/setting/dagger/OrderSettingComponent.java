/*
 * Declares the order-setting injector, which takes its view from OrderSettingModule and its
 * repositories from AppComponent; inject fills an OrderSettingFragment's fields.
 */
package com.syrelio.driver.module.order.setting.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.setting.OrderSettingFragment;

import dagger.Component;

@FragmentScrop
@Component(modules = OrderSettingModule.class, dependencies = AppComponent.class)
public interface OrderSettingComponent {
    void inject(OrderSettingFragment fragment);
}
