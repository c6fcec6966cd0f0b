/*
 * Sets PriceDetailActivity's mPresenter field from a Provider. injectMembers throws
 * NullPointerException for a null activity. The static injectMPresenter performs the same field
 * write for a single instance without that check. Each call asks the provider for a presenter.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceDetailActivity_MembersInjector implements MembersInjector<PriceDetailActivity> {
  private final Provider<PriceDetailPresenter> mPresenterProvider;

  public PriceDetailActivity_MembersInjector(Provider<PriceDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceDetailActivity> create(
      Provider<PriceDetailPresenter> mPresenterProvider) {
    return new PriceDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriceDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PriceDetailActivity instance,
      Provider<PriceDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
