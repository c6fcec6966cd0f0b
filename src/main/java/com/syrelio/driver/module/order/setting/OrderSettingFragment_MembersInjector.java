/*
 * Fills the fragment's presenter field from a Dagger Provider. injectMembers rejects a null
 * fragment. The static injectMPresenter sets the same field without that check.
 */
package com.syrelio.driver.module.order.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSettingFragment_MembersInjector implements MembersInjector<OrderSettingFragment> {
  private final Provider<OrderSettingPresenter> mPresenterProvider;

  public OrderSettingFragment_MembersInjector(Provider<OrderSettingPresenter> mPresenterProvider) {  
    // The check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderSettingFragment> create(Provider<OrderSettingPresenter> mPresenterProvider) {  
      return new OrderSettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderSettingFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs on every injection, so the provider's scoping decides whether fragments
    // share one presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(OrderSettingFragment instance, Provider<OrderSettingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
