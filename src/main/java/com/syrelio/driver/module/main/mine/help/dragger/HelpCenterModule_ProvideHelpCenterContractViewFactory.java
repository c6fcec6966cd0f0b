/*
 * Dagger factory that supplies the help-center view by calling
 * HelpCenterModule.provideHelpCenterContractView on every get(); the static create method is
 * shorthand for the constructor.
 */
package com.syrelio.driver.module.main.mine.help.dragger;

import com.syrelio.driver.module.main.mine.help.HelpCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterModule_ProvideHelpCenterContractViewFactory
  implements Factory<HelpCenterContract.View> {
  private final HelpCenterModule module;

  public HelpCenterModule_ProvideHelpCenterContractViewFactory(HelpCenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HelpCenterContract.View get() {
    // A null from the module fails here with a NullPointerException carrying this message, because
    // the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideHelpCenterContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpCenterContract.View> create(HelpCenterModule module) {
    return new HelpCenterModule_ProvideHelpCenterContractViewFactory(module);
  }
}
