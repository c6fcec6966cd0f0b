/*
 * Declares the fragment-scoped component that depends on AppComponent and uses OrderPopupModule,
 * exposing one injection point for OrderPopupFragment.
 */
package com.syrelio.driver.module.order.popup.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.popup.OrderPopupFragment;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = AppComponent.class,
  modules = OrderPopupModule.class
)
public interface OrderPopupComponent {
    void inject(OrderPopupFragment orderPopupFragment);
}
