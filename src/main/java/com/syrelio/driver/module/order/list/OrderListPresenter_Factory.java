/*
 * Builds OrderListPresenter instances for Dagger. Each get() call draws one value from each of the
 * three providers and passes them to the constructor as view, order repository and user
 * repository. It then hands the new presenter to the members injector before returning it. The
 * static create method wires the four dependencies into a new factory.
 */
package com.syrelio.driver.module.order.list;

import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;

  private final Provider<OrderListContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderListPresenter_Factory(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<OrderListContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as given.
    assert orderListPresenterMembersInjector != null;
    this.orderListPresenterMembersInjector = orderListPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderListPresenter get() {
    // Constructor injection comes first, then injectMembers applies field or method injection to
    // the new object, which is returned.
    return MembersInjectors.injectMembers(
        orderListPresenterMembersInjector,
        new OrderListPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Builds a new factory on each call. The factory keeps no presenter, so every get() yields a
   * separate instance.
   */
  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<OrderListContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderListPresenter_Factory(
        orderListPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}
