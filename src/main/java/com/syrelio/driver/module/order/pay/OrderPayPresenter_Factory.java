/*
 * Builds OrderPayPresenter instances for Dagger. Each get pulls one value from each of the four
 * providers and passes them to the presenter constructor in the order view, order repository, user
 * repository, config repository. It then hands the new object to the members injector. The static
 * create is shorthand for the constructor.
 */
package com.syrelio.driver.module.order.pay;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPayPresenter_Factory implements Factory<OrderPayPresenter> {
  /**
   * Applied after construction to fill any injectable members of the presenter.
   * MembersInjectors.injectMembers returns the same instance it was given.
   */
  private final MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector;
  private final Provider<OrderPayContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;

  public OrderPayPresenter_Factory(
      MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector,
      Provider<OrderPayContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored as given.
    assert orderPayPresenterMembersInjector != null;
    this.orderPayPresenterMembersInjector = orderPayPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public OrderPayPresenter get() {
    // A fresh presenter is built on every call, so instances are only shared between calls where a
    // provider itself returns a shared object.
    return MembersInjectors.injectMembers(
        orderPayPresenterMembersInjector,
        new OrderPayPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  public static Factory<OrderPayPresenter> create(
      MembersInjector<OrderPayPresenter> orderPayPresenterMembersInjector,
      Provider<OrderPayContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new OrderPayPresenter_Factory(
        orderPayPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
