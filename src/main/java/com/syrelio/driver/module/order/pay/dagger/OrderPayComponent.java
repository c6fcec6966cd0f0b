/*
 * Declares the injector that supplies an OrderPayActivity's dependencies from OrderPayModule plus
 * the repositories exposed by AppComponent.
 */
package com.syrelio.driver.module.order.pay.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.pay.OrderPayActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = OrderPayModule.class)
public interface OrderPayComponent {
    void inject(OrderPayActivity orderPayActivity);
}
