/*
 * Builds an OrderDetailPresenter on every get call. It asks its five providers for the view, order
 * repository, user repository, map manager and duty repository, and passes them to the presenter's
 * constructor in that order. It then runs the stored members injector on the new object. Nothing
 * is cached here, so each get yields a new presenter. DaggerOrderDetailComponent creates it
 * through create with a no-op injector, so in that wiring the presenter receives only its
 * constructor arguments.
 */
package com.syrelio.driver.module.order.detail;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;

  private final Provider<OrderDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; without them a null argument is
    // stored here and only fails at the first get.
    assert orderDetailPresenterMembersInjector != null;
    this.orderDetailPresenterMembersInjector = orderDetailPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // The arguments must stay in the order of OrderDetailPresenter's constructor parameters. The
    // injector runs after construction, so field injection sees a fully built object, and
    // injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        orderDetailPresenterMembersInjector,
        new OrderDetailPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            dutyRepositoryProvider.get()));
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector,
      Provider<OrderDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new OrderDetailPresenter_Factory(
        orderDetailPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        dutyRepositoryProvider);
  }
}
