/*
 * Adapts OrderOngoingModule to the injector's Factory interface: get() fetches the in-service view
 * from the module on each call and rejects a null, and create() wraps a given module.
 */
package com.syrelio.driver.module.order.ongoing.dagger;

import com.syrelio.driver.module.order.ongoing.OrderOngoingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderOngoingModule_ProvideViewFactory implements Factory<OrderOngoingContract.View> {
  private final OrderOngoingModule module;

  public OrderOngoingModule_ProvideViewFactory(OrderOngoingModule module) {
    // Checked only with assertions enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the view the module holds; a module built with a null view throws here.
   */
  @Override
  public OrderOngoingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderOngoingContract.View> create(OrderOngoingModule module) {
    return new OrderOngoingModule_ProvideViewFactory(module);
  }
}
