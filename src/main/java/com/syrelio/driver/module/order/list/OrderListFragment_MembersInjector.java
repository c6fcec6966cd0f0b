/*
 * Sets OrderListFragment's presenter field from a provider. injectMembers rejects a null fragment,
 * then calls the provider's get, taking a value on every call. injectMPresenter makes the same
 * assignment from a provider passed in, without the null check. create only wraps the constructor.
 */
package com.syrelio.driver.module.order.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderListPresenter> mPresenterProvider;

  public OrderListFragment_MembersInjector(Provider<OrderListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<OrderListPresenter> mPresenterProvider) {
    return new OrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderListFragment instance, Provider<OrderListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
