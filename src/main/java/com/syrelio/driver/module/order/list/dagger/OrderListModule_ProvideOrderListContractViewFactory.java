/*
 * Adapts OrderListModule to the injector's Factory interface: each get() asks the module for its
 * view and rejects a null, and create() builds a factory around a given module.
 */
package com.syrelio.driver.module.order.list.dagger;

import com.syrelio.driver.module.order.list.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListModule_ProvideOrderListContractViewFactory implements Factory<OrderListContract.View> {
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListContractViewFactory(OrderListModule module) {
    // This check only runs with assertions enabled; otherwise a null module is stored and fails on
    // the first get().
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the view the module holds; a module built with a null view throws here.
   */
  @Override
  public OrderListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderListContract.View> create(OrderListModule module) {
    return new OrderListModule_ProvideOrderListContractViewFactory(module);
  }
}
