/*
 * Adapts PoolModule's view method to a Factory, returning the module's stored view on each get.
 */
package com.syrelio.driver.module.order.pool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoolModule_ProvidePoolContractViewFactory implements Factory<PoolContract.View> {
  private final PoolModule module;

  public PoolModule_ProvidePoolContractViewFactory(PoolModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Throws NullPointerException with the message below if the module holds a null view, so a null
   * view never reaches the presenter through this factory.
   */
  @Override
  public PoolContract.View get() {  
    return Preconditions.checkNotNull(
        module.providePoolContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoolContract.View> create(PoolModule module) {  
    return new PoolModule_ProvidePoolContractViewFactory(module);
  }
}
