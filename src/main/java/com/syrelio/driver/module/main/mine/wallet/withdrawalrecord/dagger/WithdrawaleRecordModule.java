/*
 * Keeps the view passed in at construction and returns that same reference as the contract view.
 * This lets the component hand it to the presenter.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawaleRecordModule {
  private WithdrawaleRecordContract.View mView;

  public WithdrawaleRecordModule(WithdrawaleRecordContract.View view){
    this.mView = view;
  }

  @Provides
  WithdrawaleRecordContract.View provideWithdrawaleRecordContractView() {
    return this.mView;
  }
}
