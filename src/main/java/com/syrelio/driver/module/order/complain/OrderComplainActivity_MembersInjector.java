/*
 * Fills an OrderComplainActivity's mPresenter field with a presenter taken from a provider. The
 * constructor keeps the provider, and injectMembers rejects a null activity with a
 * NullPointerException before assigning. The static injectMPresenter does the same assignment
 * without the null check.
 */
package com.syrelio.driver.module.order.complain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderComplainActivity_MembersInjector implements MembersInjector<OrderComplainActivity> {
  private final Provider<OrderComplainPresenter> mPresenterProvider;

  public OrderComplainActivity_MembersInjector(Provider<OrderComplainPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderComplainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched from the provider on each call, not once at construction.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OrderComplainActivity> create(Provider<OrderComplainPresenter> mPresenterProvider) {
    return new OrderComplainActivity_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(OrderComplainActivity instance, Provider<OrderComplainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
