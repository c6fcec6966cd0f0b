/*
 * Sets a PwdModifyActivity's mPresenter from a provider and calls get() on each injection.
 * injectMembers throws NullPointerException for a null activity, while the static injectMPresenter
 * assigns directly without that check.
 */
package com.syrelio.driver.module.account.modify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdModifyActivity_MembersInjector implements MembersInjector<PwdModifyActivity> {
  private final Provider<PwdModifyPresenter> mPresenterProvider;

  public PwdModifyActivity_MembersInjector(Provider<PwdModifyPresenter> mPresenterProvider) {  
    // The assert catches a null provider only when assertions are enabled; otherwise the failure
    // shows up at the first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PwdModifyActivity> create(Provider<PwdModifyPresenter> mPresenterProvider) {
      return new PwdModifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PwdModifyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(PwdModifyActivity instance, Provider<PwdModifyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
