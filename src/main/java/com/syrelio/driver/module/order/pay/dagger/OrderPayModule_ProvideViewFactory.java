/*
 * Adapts OrderPayModule to the injector's Factory interface: get() asks the module for the payment
 * view each time and rejects a null, and create() wraps a given module.
 */
package com.syrelio.driver.module.order.pay.dagger;

import com.syrelio.driver.module.order.pay.OrderPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPayModule_ProvideViewFactory implements Factory<OrderPayContract.View> {
  private final OrderPayModule module;

  public OrderPayModule_ProvideViewFactory(OrderPayModule module) {
    // Runs only with assertions enabled, so a null module usually surfaces on the first get().
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the view the module holds; a module built with a null view throws here.
   */
  @Override
  public OrderPayContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPayContract.View> create(OrderPayModule module) {
    return new OrderPayModule_ProvideViewFactory(module);
  }
}
