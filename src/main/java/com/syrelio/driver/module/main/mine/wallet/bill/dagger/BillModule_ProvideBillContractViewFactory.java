/*
 * Dagger factory that supplies the bill screen's view by asking the stored BillModule each time
 * get is called.
 */
package com.syrelio.driver.module.main.mine.wallet.bill.dagger;

import com.syrelio.driver.module.main.mine.wallet.bill.BillContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillModule_ProvideBillContractViewFactory implements
        Factory<BillContract.View> {
  private final BillModule module;

  public BillModule_ProvideBillContractViewFactory(BillModule module) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null module passes and
    // fails later inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public BillContract.View get() {
    // A null view from the module fails here with a NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideBillContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillContract.View> create(BillModule module) {
    return new BillModule_ProvideBillContractViewFactory(module);
  }
}
