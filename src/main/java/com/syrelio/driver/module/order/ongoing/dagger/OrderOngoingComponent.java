/*
 * Declares the injector for the ongoing-order fragment, scoped by FragmentScrop, drawing shared
 * services from AppComponent and bindings from OrderOngoingModule.
 */
package com.syrelio.driver.module.order.ongoing.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.ongoing.OrderOngoingFragment;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,modules = OrderOngoingModule.class)
public interface OrderOngoingComponent {

    void inject(OrderOngoingFragment fragment);

}
