/*
 * Sets the mPresenter field of an OrderCancelActivity from a presenter provider, either through
 * the injectMembers instance method or through the static injectMPresenter helper.
 */
package com.syrelio.driver.module.order.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancelActivity_MembersInjector implements MembersInjector<OrderCancelActivity> {
  private final Provider<OrderCancelPresenter> mPresenterProvider;

  public OrderCancelActivity_MembersInjector(Provider<OrderCancelPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCancelActivity> create(
      Provider<OrderCancelPresenter> mPresenterProvider) {
    return new OrderCancelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCancelActivity instance) {
    // A null activity is rejected up front with a NullPointerException. Each call asks the
    // provider for a presenter again.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this method has no explicit null check on the instance, so a null
   * activity fails on the field write itself.
   */
  public static void injectMPresenter(
      OrderCancelActivity instance, Provider<OrderCancelPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
