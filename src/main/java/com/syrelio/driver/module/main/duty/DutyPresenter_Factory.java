/*
 * Builds DutyPresenter objects for Dagger. get pulls the view, the duty, order and user
 * repositories and the map manager from their providers, passes them to the constructor, then runs
 * the members injector on the new object and returns the result. create is a static shortcut that
 * takes the same six arguments as the constructor.
 */
package com.syrelio.driver.module.main.duty;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DutyPresenter_Factory implements Factory<DutyPresenter> {
  private final MembersInjector<DutyPresenter> dutyPresenterMembersInjector;

  private final Provider<DutyContract.View> viewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public DutyPresenter_Factory(
      MembersInjector<DutyPresenter> dutyPresenterMembersInjector,
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    // These asserts fire only with assertions enabled; without them a null argument is stored and
    // fails later, when get dereferences it.
    assert dutyPresenterMembersInjector != null;
    this.dutyPresenterMembersInjector = dutyPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public DutyPresenter get() {
    // The constructor runs first, so no injected fields are set while it executes. Each get call
    // builds a new presenter and calls every provider once.
    return MembersInjectors.injectMembers(
        dutyPresenterMembersInjector,
        new DutyPresenter(
            viewProvider.get(),
            dutyRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  public static Factory<DutyPresenter> create(
      MembersInjector<DutyPresenter> dutyPresenterMembersInjector,
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new DutyPresenter_Factory(
        dutyPresenterMembersInjector,
        viewProvider,
        dutyRepositoryProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        aMapManagerProvider);
  }
}
