/*
 * Lets a component read the cancel screen's view from OrderCancelModule through Dagger's Factory
 * interface, so OrderCancelPresenter_Factory can take it as a provider. Each get() asks the module
 * again, which returns the one view it was built with.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.module.order.cancel.OrderCancelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCancelModule_ProvideViewFactory implements Factory<OrderCancelContract.View> {
  private final OrderCancelModule module;

  public OrderCancelModule_ProvideViewFactory(OrderCancelModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the view the module holds; a module built with a null view throws here.
   */
  @Override
  public OrderCancelContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module must not be null.
   */
  public static Factory<OrderCancelContract.View> create(OrderCancelModule module) {
    return new OrderCancelModule_ProvideViewFactory(module);
  }
}
