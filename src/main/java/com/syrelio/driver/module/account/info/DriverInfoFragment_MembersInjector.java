/*
 * Sets a DriverInfoFragment's mPresenter from a provider. injectMembers throws
 * NullPointerException for a null fragment, while the static injectMPresenter makes the same
 * assignment without that check.
 */
package com.syrelio.driver.module.account.info;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverInfoFragment_MembersInjector implements MembersInjector<DriverInfoFragment> {
  private final Provider<DriverInfoPresenter> mPresenterProvider;

  public DriverInfoFragment_MembersInjector(Provider<DriverInfoPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverInfoFragment> create(Provider<DriverInfoPresenter> mPresenterProvider) {
      return new DriverInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; when the provider is DriverInfoPresenter_Factory, that
    // builds a fresh presenter each time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(DriverInfoFragment instance, Provider<DriverInfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
