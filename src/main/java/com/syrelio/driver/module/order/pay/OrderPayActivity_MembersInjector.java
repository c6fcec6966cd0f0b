/*
 * Sets OrderPayActivity's presenter field from a provider. injectMembers rejects a null activity
 * with a NullPointerException and then assigns a presenter taken from the provider. The static
 * injectMPresenter makes the same assignment without the null check. Each call does a fresh get(),
 * so whether activities share a presenter depends on the provider.
 */
package com.syrelio.driver.module.order.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
  private final Provider<OrderPayPresenter> mPresenterProvider;

  public OrderPayActivity_MembersInjector(
      Provider<OrderPayPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderPayActivity> create(
      Provider<OrderPayPresenter> mPresenterProvider) {
    return new OrderPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter has no access modifier, which is why this injector must live in the activity's
    // package to write it.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderPayActivity instance, Provider<OrderPayPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
