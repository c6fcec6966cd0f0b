/*
 * Holds one presenter provider and writes a fresh get() result into the activity's field on each
 * injectMembers call; the static injectMPresenter does the same with a provider the caller
 * supplies.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawal;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets WithdrawalActivity.mPresenter from the provider on each injection.
 */
public final class WithdrawalActivity_MembersInjector implements MembersInjector<WithdrawalActivity> {
  private final Provider<WithdrawalPresenter> mPresenterProvider;

  public WithdrawalActivity_MembersInjector(Provider<WithdrawalPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawalActivity> create(Provider<WithdrawalPresenter> mPresenterProvider) {
    return new WithdrawalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalActivity instance) {
    // A null activity fails at once with an explicit message, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Has no null check: for a null instance, get() still runs first and the assignment then throws
   * a plain NullPointerException.
   */
  public static void injectMPresenter(WithdrawalActivity instance, Provider<WithdrawalPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
