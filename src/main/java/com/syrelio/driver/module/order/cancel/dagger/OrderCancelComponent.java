/*
 * Declares the injection entry point for OrderCancelActivity, with bindings from OrderCancelModule
 * and from the AppComponent it depends on.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;

import dagger.Component;

@FragmentScrop
@Component(
    modules = OrderCancelModule.class,
    dependencies = AppComponent.class
)
public interface OrderCancelComponent {

    void inject(OrderCancelActivity activity);

}
