/*
 * Sets IdentityActivity's presenter field from a provider, calling the provider's get() once per
 * injection.
 */
package com.syrelio.driver.module.account.identity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityActivity_MembersInjector
    implements MembersInjector<IdentityActivity> {
  private final Provider<IdentifyPresenter> mPresenterProvider;

  public IdentityActivity_MembersInjector(Provider<IdentifyPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdentityActivity> create(
      Provider<IdentifyPresenter> mPresenterProvider) {
    return new IdentityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdentityActivity instance) {
    // A null activity throws NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static single-field form that sets the presenter without checking the instance for null.
   */
  public static void injectMPresenter(
      IdentityActivity instance, Provider<IdentifyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
