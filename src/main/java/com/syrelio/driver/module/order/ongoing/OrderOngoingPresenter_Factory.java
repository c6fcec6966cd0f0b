/*
 * Builds an OrderOngoingPresenter on demand. Each get() pulls a view, AMapManager, OrderRepository
 * and UserRepository from the four providers, passes them to the presenter's constructor, and then
 * runs the members injector over the new instance. The component wires this up through the static
 * create method. The class keeps no instance, so each call constructs a new presenter, even when a
 * provider hands back shared objects.
 */
package com.syrelio.driver.module.order.ongoing;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderOngoingPresenter_Factory implements Factory<OrderOngoingPresenter> {
  private final MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector;

  private final Provider<OrderOngoingContract.View> viewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderOngoingPresenter_Factory(
      MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; otherwise a null provider
    // is stored here and fails later inside get().
    assert orderOngoingPresenterMembersInjector != null;
    this.orderOngoingPresenterMembersInjector = orderOngoingPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderOngoingPresenter get() {
    // Constructor injection runs first and field injection second, so injected fields are only set
    // on a fully constructed presenter; with the no-op injector the component passes, the instance
    // comes back unchanged.
    return MembersInjectors.injectMembers(
        orderOngoingPresenterMembersInjector,
        new OrderOngoingPresenter(
            viewProvider.get(),
            aMapManagerProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Static entry point the component uses; it does exactly what the constructor does.
   */
  public static Factory<OrderOngoingPresenter> create(
      MembersInjector<OrderOngoingPresenter> orderOngoingPresenterMembersInjector,
      Provider<OrderOngoingContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderOngoingPresenter_Factory(
        orderOngoingPresenterMembersInjector,
        viewProvider,
        aMapManagerProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}
