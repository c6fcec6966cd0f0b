/*
 * Adapts RulesActivityModule's provideRulesActivityContractView method to a Dagger Factory. Each
 * get() calls the module again, and a null view is refused with a NullPointerException.
 */
package com.syrelio.driver.module.main.mine.wallet.rules.dagger;

import com.syrelio.driver.module.main.mine.wallet.rules.RulesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RulesActivityModule_ProvideRulesActivityContractViewFactory
    implements Factory<RulesContract.View> {
  private final RulesActivityModule module;

  public RulesActivityModule_ProvideRulesActivityContractViewFactory(RulesActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RulesContract.View get() {
    return Preconditions.checkNotNull(
        module.provideRulesActivityContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerRulesActivityComponent.initialize; the module passed in must
   * not be null.
   */
  public static Factory<RulesContract.View> create(RulesActivityModule module) {
    return new RulesActivityModule_ProvideRulesActivityContractViewFactory(module);
  }
}
