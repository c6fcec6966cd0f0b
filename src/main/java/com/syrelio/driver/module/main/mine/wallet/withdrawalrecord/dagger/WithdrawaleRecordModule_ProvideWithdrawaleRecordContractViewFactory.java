/*
 * Wraps the module's view method as a Factory, so the component can pass the view to the presenter
 * factory like any other provider.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory
    implements Factory<WithdrawaleRecordContract.View> {
  private final WithdrawaleRecordModule module;

  public WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory(
      WithdrawaleRecordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WithdrawaleRecordContract.View get() {
    // If the module returns null, for example because it was constructed with a null view, this
    // throws NullPointerException with the message below, before any presenter is built.
    return Preconditions.checkNotNull(
        module.provideWithdrawaleRecordContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawaleRecordContract.View> create(WithdrawaleRecordModule module) {
    return new WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory(module);
  }
}
