/*
 * Sets the details activity's presenter field from a provider. The provider is asked afresh on
 * each injectMembers or injectMPresenter call, so the field gets whatever the provider returns at
 * that moment.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDetailsActivity_MembersInjector
    implements MembersInjector<WithdrawDetailsActivity> {
  private final Provider<WithdrawDetailsPresenter> mPresenterProvider;

  public WithdrawDetailsActivity_MembersInjector(
      Provider<WithdrawDetailsPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawDetailsActivity> create(
      Provider<WithdrawDetailsPresenter> mPresenterProvider) {
    return new WithdrawDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawDetailsActivity instance) {
    // Checked first, so a null activity fails with a clear message before the provider is asked
    // for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WithdrawDetailsActivity instance, Provider<WithdrawDetailsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
