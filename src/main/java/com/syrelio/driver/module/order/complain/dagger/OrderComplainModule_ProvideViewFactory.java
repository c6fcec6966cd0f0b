/*
 * Lets a component read the complaint screen's view from OrderComplainModule through Dagger's
 * Factory interface, so the presenter can receive it. Each get() asks the module again, which
 * returns the one view passed to its constructor.
 */
package com.syrelio.driver.module.order.complain.dagger;

import com.syrelio.driver.module.order.complain.OrderComplainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderComplainModule_ProvideViewFactory implements Factory<OrderComplainContract.View> {
  private final OrderComplainModule module;

  public OrderComplainModule_ProvideViewFactory(OrderComplainModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the view the module holds; a module built with a null view throws here.
   */
  @Override
  public OrderComplainContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The module must not be null.
   */
  public static Factory<OrderComplainContract.View> create(OrderComplainModule module) {
    return new OrderComplainModule_ProvideViewFactory(module);
  }
}
