/*
 * Fills the presenter and user-repository fields of an OrderDetailFragment by asking a provider
 * for each value, using the two providers stored at construction. DaggerOrderDetailComponent
 * obtains an instance through create and calls injectMembers from its inject method. The two
 * static inject methods each set one field from a provider the caller passes in.
 */
package com.syrelio.driver.module.order.detail;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector
    implements MembersInjector<OrderDetailFragment> {
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public OrderDetailFragment_MembersInjector(
      Provider<OrderDetailPresenter> mPresenterProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<OrderDetailPresenter> mPresenterProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new OrderDetailFragment_MembersInjector(mPresenterProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    // A null fragment is rejected before either provider is asked for a value, so no presenter is
    // built for a target that cannot take it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Sets only the presenter field, and calls get on every use; whether the fragment gets a new or
   * a shared presenter depends on the provider passed in.
   */
  public static void injectMPresenter(
      OrderDetailFragment instance, Provider<OrderDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMUserRepository(
      OrderDetailFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
