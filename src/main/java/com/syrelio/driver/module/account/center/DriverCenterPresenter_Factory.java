/*
 * Builds a DriverCenterPresenter on each get(): it asks the view and user repository providers for
 * values, calls the constructor, then runs the members injector over the new object so any
 * injected fields are filled. No instance is kept between calls, so each get() returns a new
 * presenter.
 */
package com.syrelio.driver.module.account.center;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverCenterPresenter_Factory implements Factory<DriverCenterPresenter> {
  private final MembersInjector<DriverCenterPresenter> driverCenterPresenterMembersInjector;
  private final Provider<DriverCenterContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public DriverCenterPresenter_Factory(
      MembersInjector<DriverCenterPresenter> driverCenterPresenterMembersInjector,
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    assert driverCenterPresenterMembersInjector != null;
    this.driverCenterPresenterMembersInjector = driverCenterPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DriverCenterPresenter get() {  
    // Constructor first and member injection second, since the injector works on a finished
    // object; the providers are asked in argument order, view then repository.
    return MembersInjectors.injectMembers(
        driverCenterPresenterMembersInjector,
        new DriverCenterPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<DriverCenterPresenter> create(
      MembersInjector<DriverCenterPresenter> driverCenterPresenterMembersInjector,
      Provider<DriverCenterContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    return new DriverCenterPresenter_Factory(
        driverCenterPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
