/*
 * Adapts OrderSettingModule into a Factory. Each get asks the module for its view again. If the
 * module returns null, get throws a NullPointerException carrying the given message, so consumers
 * of this factory never receive a null view.
 */
package com.syrelio.driver.module.order.setting.dagger;

import com.syrelio.driver.module.order.setting.OrderSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderSettingModule_ProvideOrderSettingContractViewFactory
    implements Factory<OrderSettingContract.View> {
  private final OrderSettingModule module;

  public OrderSettingModule_ProvideOrderSettingContractViewFactory(OrderSettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderSettingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderSettingContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderSettingContract.View> create(OrderSettingModule module) {
    return new OrderSettingModule_ProvideOrderSettingContractViewFactory(module);
  }
}
