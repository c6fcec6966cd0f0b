/*
 * Declares the component that injects an OrderDetailFragment under the FragmentScrop annotation,
 * taking its own bindings from OrderDetailModule and shared ones from AppComponent.
 */
package com.syrelio.driver.module.order.detail.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.detail.OrderDetailFragment;

import dagger.Component;

@FragmentScrop
@Component(
  modules = {OrderDetailModule.class},
  dependencies = AppComponent.class
)
public interface OrderDetailComponent {

  void inject(OrderDetailFragment orderDetailFragment);

}
