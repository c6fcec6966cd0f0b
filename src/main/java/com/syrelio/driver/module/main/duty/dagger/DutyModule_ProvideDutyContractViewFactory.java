/*
 * Supplies the duty screen's view by asking the stored DutyModule on every get. It throws a
 * NullPointerException when the module returns null, so dependents never receive a null view.
 */
package com.syrelio.driver.module.main.duty.dagger;

import com.syrelio.driver.module.main.duty.DutyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DutyModule_ProvideDutyContractViewFactory implements Factory<DutyContract.View> {
  private final DutyModule module;

  public DutyModule_ProvideDutyContractViewFactory(DutyModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DutyContract.View get() {
    return Preconditions.checkNotNull(
        module.provideDutyContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DutyContract.View> create(DutyModule module) {
    return new DutyModule_ProvideDutyContractViewFactory(module);
  }
}
