/*
 * Supplies ChangeAddrContract.View from a ChangeAddrModule, calling provideView() on each get()
 * and refusing a null result.
 */
package com.syrelio.driver.module.order.address.dagger;

import com.syrelio.driver.module.order.address.ChangeAddrContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeAddrModule_ProvideViewFactory implements Factory<ChangeAddrContract.View> {
  private final ChangeAddrModule module;

  public ChangeAddrModule_ProvideViewFactory(ChangeAddrModule module) {
    // Runs only with assertions enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the view the module holds; a module built with a null view throws here.
   */
  @Override
  public ChangeAddrContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a separate factory around the given module.
   */
  public static Factory<ChangeAddrContract.View> create(ChangeAddrModule module) {
    return new ChangeAddrModule_ProvideViewFactory(module);
  }
}
