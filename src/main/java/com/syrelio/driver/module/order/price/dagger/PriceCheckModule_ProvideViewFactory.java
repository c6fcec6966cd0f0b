/*
 * Wraps a PriceCheckModule in Dagger's Factory interface so the price-check view can be injected.
 * Each get() asks the module again and rejects a null answer.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PriceCheckModule_ProvideViewFactory implements Factory<PriceCheckContract.View> {
  private final PriceCheckModule module;

  public PriceCheckModule_ProvideViewFactory(PriceCheckModule module) {
    // This assert runs only when the VM has assertions turned on. Otherwise a null module passes
    // and fails at the first get().
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the view the module holds; a module built with a null view throws here.
   */
  @Override
  public PriceCheckContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does no more than the constructor.
   */
  public static Factory<PriceCheckContract.View> create(PriceCheckModule module) {
    return new PriceCheckModule_ProvideViewFactory(module);
  }
}
