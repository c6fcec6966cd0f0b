/*
 * Supplies the withdrawal details view by calling the module's provide method on every get call,
 * so each caller receives whatever the module returns at that moment.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory implements Factory<WithdrawDetailsContract.View> {
  private final WithdrawDetailsModule module;

  public WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(WithdrawDetailsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public WithdrawDetailsContract.View get() {  
    // A null from the module throws NullPointerException with this message, since the provide
    // method is not marked nullable.
    return Preconditions.checkNotNull(module.provideWithdrawDetailsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawDetailsContract.View> create(WithdrawDetailsModule module) {  
    return new WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(module);
  }
}
