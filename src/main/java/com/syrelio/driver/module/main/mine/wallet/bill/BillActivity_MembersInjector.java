/*
 * Sets the injected presenter on a bill activity. It takes a new instance from the provider on
 * each call.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
  private final Provider<BillPresenter> mPresenterProvider;

  public BillActivity_MembersInjector(Provider<BillPresenter> mPresenterProvider) {  
    // The provider is checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillActivity> create(Provider<BillPresenter> mPresenterProvider) {  
      return new BillActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillActivity instance) {  
    // A null activity makes injection fail at once with an exception that names the problem.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check the instance for null.
   */
  public static void injectMPresenter(BillActivity instance, Provider<BillPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
