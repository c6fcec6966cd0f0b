/*
 * Sets a DriverCenterFragment's mPresenter field from a presenter provider, taking a fresh get()
 * from that provider on each call.
 */
package com.syrelio.driver.module.account.center;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverCenterFragment_MembersInjector implements MembersInjector<DriverCenterFragment> {
  private final Provider<DriverCenterPresenter> mPresenterProvider;

  public DriverCenterFragment_MembersInjector(
      Provider<DriverCenterPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverCenterFragment> create(
      Provider<DriverCenterPresenter> mPresenterProvider) {  
    return new DriverCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverCenterFragment instance) {  
    // A null fragment fails here with a clear message instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the same field from a given provider, without the null check on the
   * instance.
   */
  public static void injectMPresenter(
      DriverCenterFragment instance, Provider<DriverCenterPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
