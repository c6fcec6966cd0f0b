/*
 * Builds PoolPresenter instances from providers for the view, the order repository and the map
 * manager, then runs a members injector over the result. Nothing is cached: each get asks every
 * provider again and constructs a new presenter. DaggerPoolComponent passes a no-op members
 * injector, so the constructor does all the setup.
 */
package com.syrelio.driver.module.order.pool;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PoolPresenter_Factory implements Factory<PoolPresenter> {
  private final MembersInjector<PoolPresenter> poolPresenterMembersInjector;

  private final Provider<PoolContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public PoolPresenter_Factory(
      MembersInjector<PoolPresenter> poolPresenterMembersInjector,
      Provider<PoolContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    assert poolPresenterMembersInjector != null;
    this.poolPresenterMembersInjector = poolPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  /**
   * Arguments are fetched in constructor order: view, repository, then map manager.
   * MembersInjectors.injectMembers returns the same instance after running the injector on it.
   */
  @Override
  public PoolPresenter get() {  
    return MembersInjectors.injectMembers(
        poolPresenterMembersInjector,
        new PoolPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  /**
   * Static entry used by DaggerPoolComponent; it is equivalent to calling the constructor with the
   * same arguments.
   */
  public static Factory<PoolPresenter> create(
      MembersInjector<PoolPresenter> poolPresenterMembersInjector,
      Provider<PoolContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {  
    return new PoolPresenter_Factory(
        poolPresenterMembersInjector, viewProvider, orderRepositoryProvider, aMapManagerProvider);
  }
}
