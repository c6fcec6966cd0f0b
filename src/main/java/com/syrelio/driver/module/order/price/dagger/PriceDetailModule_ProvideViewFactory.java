/*
 * Adapts a PriceDetailModule to Dagger's Factory interface so the price-detail view can be
 * injected. Each get() goes back to the module and rejects a null answer.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceDetailModule_ProvideViewFactory implements Factory<PriceDetailContract.View> {
  private final PriceDetailModule module;

  public PriceDetailModule_ProvideViewFactory(PriceDetailModule module) {
    // This check runs only with VM assertions on. Without them a null module is kept and fails at
    // the first get().
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the view the module holds; a module built with a null view throws here.
   */
  @Override
  public PriceDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriceDetailContract.View> create(PriceDetailModule module) {
    return new PriceDetailModule_ProvideViewFactory(module);
  }
}
