/*
 * Adapts OrderDetailModule's provideOrderDetailContractView method to the Factory interface. Each
 * get calls that method on the stored module and throws if it returns null, so a caller never
 * receives a null view. DaggerOrderDetailComponent obtains it through create.
 */
package com.syrelio.driver.module.order.detail.dagger;

import com.syrelio.driver.module.order.detail.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProvideOrderDetailContractViewFactory
    implements Factory<OrderDetailContract.View> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideOrderDetailContractViewFactory(OrderDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailContract.View> create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideOrderDetailContractViewFactory(module);
  }
}
