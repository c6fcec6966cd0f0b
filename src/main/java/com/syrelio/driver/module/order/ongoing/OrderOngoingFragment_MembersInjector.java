/*
 * Dagger member injector that fills the fragment's mPresenter field from a Provider, drawing a new
 * get() on each injection.
 */
package com.syrelio.driver.module.order.ongoing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOngoingFragment_MembersInjector
        implements MembersInjector<OrderOngoingFragment> {
  private final Provider<OrderOngoingPresenter> mPresenterProvider;

  public OrderOngoingFragment_MembersInjector(Provider<OrderOngoingPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderOngoingFragment> create(
      Provider<OrderOngoingPresenter> mPresenterProvider) {
    return new OrderOngoingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderOngoingFragment instance) {
    // Rejects a null fragment; the static injectMPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderOngoingFragment instance, Provider<OrderOngoingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
