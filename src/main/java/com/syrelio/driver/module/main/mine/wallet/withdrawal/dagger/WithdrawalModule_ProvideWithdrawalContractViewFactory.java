/*
 * Dagger factory that supplies the withdrawal screen's view by asking WithdrawalModule for it on
 * every get call, refusing a null result.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawal.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalModule_ProvideWithdrawalContractViewFactory implements Factory<WithdrawalContract.View> {
  private final WithdrawalModule module;

  public WithdrawalModule_ProvideWithdrawalContractViewFactory(WithdrawalModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public WithdrawalContract.View get() {  
    // A null from the module method becomes a NullPointerException carrying this message, because
    // the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideWithdrawalContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawalContract.View> create(WithdrawalModule module) {  
    return new WithdrawalModule_ProvideWithdrawalContractViewFactory(module);
  }
}
