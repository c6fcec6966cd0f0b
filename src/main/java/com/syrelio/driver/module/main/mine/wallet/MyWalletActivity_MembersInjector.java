/*
 * Assigns MyWalletActivity's presenter field from the Provider each time injectMembers runs. The
 * injector keeps no presenter itself, so repeated injection replaces the field with whatever get()
 * returns next. The static injectMPresenter skips the null guard, so only injectMembers gives the
 * descriptive message.
 */
package com.syrelio.driver.module.main.mine.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MyWalletActivity.mPresenter from the provider on each injection.
 */
public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
  private final Provider<MyWalletPresenter> mPresenterProvider;

  public MyWalletActivity_MembersInjector(Provider<MyWalletPresenter> mPresenterProvider) {
    // Runs only with Java assertions on; without them a null provider is not caught until get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWalletActivity> create(
      Provider<MyWalletPresenter> mPresenterProvider) {
    return new MyWalletActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MyWalletActivity instance, Provider<MyWalletPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
