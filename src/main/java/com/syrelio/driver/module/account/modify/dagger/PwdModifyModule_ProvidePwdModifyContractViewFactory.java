/*
 * Adapts the module's view method to a provider. Each get calls the module and rejects a null view
 * with the message below. A module built with a null view therefore fails on the first lookup, not
 * at construction.
 */
package com.syrelio.driver.module.account.modify.dagger;

import com.syrelio.driver.module.account.modify.PwdModifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PwdModifyModule_ProvidePwdModifyContractViewFactory implements Factory<PwdModifyContract.View> {
  private final PwdModifyModule module;

  public PwdModifyModule_ProvidePwdModifyContractViewFactory(PwdModifyModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PwdModifyContract.View get() {  
    return Preconditions.checkNotNull(
        module.providePwdModifyContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PwdModifyContract.View> create(PwdModifyModule module) {  
    return new PwdModifyModule_ProvidePwdModifyContractViewFactory(module);
  }
}
