/*
 * Wraps a PriceInputModule in Dagger's Factory interface so the price-input view can be injected.
 * Each get() asks the module again and rejects a null answer.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceInputContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceInputModule_ProvideViewFactory implements Factory<PriceInputContract.View> {
  private final PriceInputModule module;

  public PriceInputModule_ProvideViewFactory(PriceInputModule module) {
    // This check runs only with VM assertions on. Without them a null module is stored and fails
    // at the first get().
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the view the module holds; a module built with a null view throws here.
   */
  @Override
  public PriceInputContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriceInputContract.View> create(PriceInputModule module) {
    return new PriceInputModule_ProvideViewFactory(module);
  }
}
