/*
 * Injects the presenter into PriceCheckActivity from a provider given at construction.
 * injectMembers rejects a null activity with NullPointerException and then assigns mPresenter from
 * the provider. injectMPresenter makes the same assignment as a static call, without the null
 * check.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceCheckActivity_MembersInjector implements MembersInjector<PriceCheckActivity> {
  private final Provider<PriceCheckPresenter> mPresenterProvider;
  
  public PriceCheckActivity_MembersInjector(Provider<PriceCheckPresenter> mPresenterProvider) {  
    // The provider is required; with assertions disabled, a null provider only fails later, during
    // injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PriceCheckActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PriceCheckActivity> create(Provider<PriceCheckPresenter> mPresenterProvider) {  
      return new PriceCheckActivity_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(PriceCheckActivity instance, Provider<PriceCheckPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
