/*
 * Dagger injector that sets WithdrawaleRecordActivity's mPresenter field from a presenter
 * provider, reading the provider afresh on every injection.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawaleRecordActivity_MembersInjector implements MembersInjector<WithdrawaleRecordActivity> {
  private final Provider<WithdrawaleRecordPresenter> mPresenterProvider;

  public WithdrawaleRecordActivity_MembersInjector(Provider<WithdrawaleRecordPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawaleRecordActivity> create(Provider<WithdrawaleRecordPresenter> mPresenterProvider) {  
    return new WithdrawaleRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawaleRecordActivity instance) {  
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets mPresenter on a given activity from the provider. This is the same single assignment that
   * injectMembers makes after its null check.
   */
  public static void injectMPresenter(WithdrawaleRecordActivity instance, Provider<WithdrawaleRecordPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
