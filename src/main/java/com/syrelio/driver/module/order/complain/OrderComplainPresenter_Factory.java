/*
 * Builds OrderComplainPresenter instances for Dagger. Each get() asks the view, order repository
 * and user repository providers for a value, passes the three to the presenter's constructor, then
 * runs the members injector over the new object before returning it. Nothing is cached, so every
 * get() call creates a new presenter and asks each provider again.
 */
package com.syrelio.driver.module.order.complain;

import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderComplainPresenter_Factory implements Factory<OrderComplainPresenter> {
  private final MembersInjector<OrderComplainPresenter> orderComplainPresenterMembersInjector;

  private final Provider<OrderComplainContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderComplainPresenter_Factory(
      MembersInjector<OrderComplainPresenter> orderComplainPresenterMembersInjector,
      Provider<OrderComplainContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null argument is
    // stored as is and fails with a NullPointerException the first time get() dereferences it.
    assert orderComplainPresenterMembersInjector != null;
    this.orderComplainPresenterMembersInjector = orderComplainPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderComplainPresenter get() {
    // Construction happens first and member injection second, so injected fields or methods are
    // not yet set while the constructor runs. The injector returns the same instance it was given.
    return MembersInjectors.injectMembers(
        orderComplainPresenterMembersInjector,
        new OrderComplainPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor, and the component uses this entry point. The argument order
   * must match the constructor: injector, view, order repository, user repository.
   */
  public static Factory<OrderComplainPresenter> create(
      MembersInjector<OrderComplainPresenter> orderComplainPresenterMembersInjector,
      Provider<OrderComplainContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderComplainPresenter_Factory(
        orderComplainPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}
