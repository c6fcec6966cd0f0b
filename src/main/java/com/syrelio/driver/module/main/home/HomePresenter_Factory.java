/*
 * Builds HomePresenter instances for Dagger. Each call to get() pulls the view, order repository,
 * user repository and map manager from their providers, passes them to the presenter's
 * constructor, and then runs the members injector on the new object so field or method injections
 * are applied after construction. create is the static entry that the component uses to obtain the
 * factory.
 */
package com.syrelio.driver.module.main.home;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<HomeContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as-is and fails later, in get().
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call builds a new presenter, and any scoping or reuse is up to whoever wraps this
    // factory; members are injected after the constructor has run, so the constructor cannot rely
    // on injected fields.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and only forwards them, returning the factory
   * behind the Factory interface.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        aMapManagerProvider);
  }
}
