/*
 * Wraps DriverInfoMoudle's view method as a Factory, so the graph can ask for the view through a
 * provider.
 */
package com.syrelio.driver.module.account.info.dagger;

import com.syrelio.driver.module.account.info.DriverInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverInfoMoudle_ProvideDriverInfoContractViewFactory implements Factory<DriverInfoContract.View> {
  private final DriverInfoMoudle module;

  public DriverInfoMoudle_ProvideDriverInfoContractViewFactory(DriverInfoMoudle module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DriverInfoContract.View get() {  
    // A null view from the module is rejected here with NullPointerException rather than passed on
    // to the presenter. The module returns whatever its constructor received, so a null argument
    // there fails on the first get().
    return Preconditions.checkNotNull(
        module.provideDriverInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverInfoContract.View> create(DriverInfoMoudle module) {  
      return new DriverInfoMoudle_ProvideDriverInfoContractViewFactory(module);
  }
}
