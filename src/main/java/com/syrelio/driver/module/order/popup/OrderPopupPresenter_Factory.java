/*
 * Dagger factory that builds an OrderPopupPresenter. get() pulls the view and both repositories
 * from their providers, calls the constructor, then runs the members injector on the new instance.
 * create is a static way to build the factory from the same four arguments.
 */
package com.syrelio.driver.module.order.popup;

import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPopupPresenter_Factory implements Factory<OrderPopupPresenter> {
  private final MembersInjector<OrderPopupPresenter> orderPopupPresenterMembersInjector;
  private final Provider<OrderPopupContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public OrderPopupPresenter_Factory(
      MembersInjector<OrderPopupPresenter> orderPopupPresenterMembersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null argument is stored
    // as given.
    assert orderPopupPresenterMembersInjector != null;
    this.orderPopupPresenterMembersInjector = orderPopupPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderPopupPresenter get() {
    // Each call builds a new presenter, with nothing cached, and field injection happens only
    // after the constructor has run.
    return MembersInjectors.injectMembers(
        orderPopupPresenterMembersInjector,
        new OrderPopupPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Returns a new factory over the given injector and providers, just as the constructor would.
   */
  public static Factory<OrderPopupPresenter> create(
      MembersInjector<OrderPopupPresenter> orderPopupPresenterMembersInjector,
      Provider<OrderPopupContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderPopupPresenter_Factory(
        orderPopupPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}
