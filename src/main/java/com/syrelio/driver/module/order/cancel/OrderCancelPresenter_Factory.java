/*
 * Supplies OrderCancelPresenter objects to a Dagger component. The constructor stores one members
 * injector and four providers. Each get() asks every provider for a value, passes the four values
 * to the presenter's constructor, and only then hands the new presenter to the members injector. A
 * component reaches the factory through the static create, which only forwards to the constructor.
 */
package com.syrelio.driver.module.order.cancel;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new OrderCancelPresenter on every get(); nothing is cached.
 */
public final class OrderCancelPresenter_Factory implements Factory<OrderCancelPresenter> {
  /**
   * Runs on the presenter only after its constructor has returned, so any field it sets is applied
   * to a fully built object.
   */
  private final MembersInjector<OrderCancelPresenter> orderCancelPresenterMembersInjector;

  private final Provider<OrderCancelContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public OrderCancelPresenter_Factory(
      MembersInjector<OrderCancelPresenter> orderCancelPresenterMembersInjector,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    // These checks run only when the JVM has assertions enabled. Without them a null provider is
    // stored anyway and fails later, inside get().
    assert orderCancelPresenterMembersInjector != null;
    this.orderCancelPresenterMembersInjector = orderCancelPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  /**
   * Dependencies are pulled fresh for each presenter, then members are injected.
   */
  @Override
  public OrderCancelPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order view,
    // user repository, order repository, map manager. If any of them throws, no presenter is
    // created and the injector never runs.
    return MembersInjectors.injectMembers(
        orderCancelPresenterMembersInjector,
        new OrderCancelPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static Factory<OrderCancelPresenter> create(
      MembersInjector<OrderCancelPresenter> orderCancelPresenterMembersInjector,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new OrderCancelPresenter_Factory(
        orderCancelPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        aMapManagerProvider);
  }
}
