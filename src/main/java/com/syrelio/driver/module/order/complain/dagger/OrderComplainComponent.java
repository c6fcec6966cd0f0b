/*
 * Declares the Dagger component that injects OrderComplainActivity, taking repositories from
 * AppComponent and the view from OrderComplainModule.
 */
package com.syrelio.driver.module.order.complain.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = AppComponent.class,
  modules = OrderComplainModule.class
)
public interface OrderComplainComponent {
    void inject(OrderComplainActivity activity);
}
