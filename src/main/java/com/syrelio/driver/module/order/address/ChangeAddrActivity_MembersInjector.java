/*
 * Sets the presenter field of the change-address activity, taking a fresh value from the provider
 * on each injection.
 */
package com.syrelio.driver.module.order.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAddrActivity_MembersInjector implements MembersInjector<ChangeAddrActivity> {
  private final Provider<ChangeAddrPresenter> mPresenterProvider;

  public ChangeAddrActivity_MembersInjector(Provider<ChangeAddrPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeAddrActivity> create(Provider<ChangeAddrPresenter> mPresenterProvider) {  
    return new ChangeAddrActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeAddrActivity instance) {  
    // The null check comes before the provider is asked, so a null activity never triggers
    // presenter creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets only this one field. Unlike injectMembers it has no null check, so a
   * null instance fails with NullPointerException on the field write.
   */
  public static void injectMPresenter(ChangeAddrActivity instance, Provider<ChangeAddrPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
