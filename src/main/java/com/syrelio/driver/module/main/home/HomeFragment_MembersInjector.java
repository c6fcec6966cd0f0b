/*
 * Sets HomeFragment's presenter field from a provider. injectMembers rejects a null fragment with
 * a message. The static injectMPresenter has no check, so a null fragment there fails with a plain
 * NullPointerException.
 */
package com.syrelio.driver.module.main.home;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HomeFragment.mPresenter from the provider.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked each time, so injecting the same fragment twice can replace its
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      HomeFragment instance, Provider<HomePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
