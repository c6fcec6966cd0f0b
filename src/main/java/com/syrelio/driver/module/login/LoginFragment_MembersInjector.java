/*
 * create wraps a presenter provider; each injectMembers call then fetches one presenter from it
 * and writes it into the fragment. Whether separate calls share an instance depends on the
 * provider.
 */
package com.syrelio.driver.module.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on a LoginFragment from its provider.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // A null fragment fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per injection, so mPresenter holds whatever that call returned.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same field write as injectMembers, without the null check.
   */
  public static void injectMPresenter(LoginFragment instance, Provider<LoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
