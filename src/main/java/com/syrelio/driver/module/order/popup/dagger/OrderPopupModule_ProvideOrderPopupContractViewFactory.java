/*
 * Adapts OrderPopupModule's provider method to a Factory, so the popup component can ask for the
 * contract view on demand. Each get calls the module again and throws NullPointerException if the
 * module returns null.
 */
package com.syrelio.driver.module.order.popup.dagger;

import com.syrelio.driver.module.order.popup.OrderPopupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPopupModule_ProvideOrderPopupContractViewFactory implements Factory<OrderPopupContract.View> {
  private final OrderPopupModule module;

  public OrderPopupModule_ProvideOrderPopupContractViewFactory(OrderPopupModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderPopupContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideOrderPopupContractView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used when wiring the component; it only wraps the given module.
   */
  public static Factory<OrderPopupContract.View> create(OrderPopupModule module) {  
    return new OrderPopupModule_ProvideOrderPopupContractViewFactory(module);
  }
}
