/*
 * Wraps DriverCenterModule's view method as a Factory; each get() calls the module and returns its
 * view.
 */
package com.syrelio.driver.module.account.center.dagger;

import com.syrelio.driver.module.account.center.DriverCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverCenterModule_ProvideDriverCenterContractViewFactory implements Factory<DriverCenterContract.View> {
  private final DriverCenterModule module;

  public DriverCenterModule_ProvideDriverCenterContractViewFactory(DriverCenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DriverCenterContract.View get() {  
    // The module returns whatever was passed to its constructor, so a module built with null fails
    // here with this message instead of giving the presenter a null view.
    return Preconditions.checkNotNull(
        module.provideDriverCenterContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverCenterContract.View> create(DriverCenterModule module) {  
    return new DriverCenterModule_ProvideDriverCenterContractViewFactory(module);
  }
}
