/*
 * Creates a DriverInfoPresenter on each get(). It pulls the view and the repository from their
 * providers, calls the constructor, and runs the members injector on the new object before
 * returning it. create() is a static shorthand for the constructor. The asserts check for null
 * arguments only when assertions are enabled.
 */
package com.syrelio.driver.module.account.info;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverInfoPresenter_Factory implements Factory<DriverInfoPresenter> {
  private final MembersInjector<DriverInfoPresenter> driverInfoPresenterMembersInjector;

  private final Provider<DriverInfoContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;  

  public DriverInfoPresenter_Factory(
      MembersInjector<DriverInfoPresenter> driverInfoPresenterMembersInjector, 
      Provider<DriverInfoContract.View> viewProvider, 
      Provider<UserRepository> userRepositoryProvider) {  
    assert driverInfoPresenterMembersInjector != null;
    this.driverInfoPresenterMembersInjector = driverInfoPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DriverInfoPresenter get() {  
    // MembersInjectors.injectMembers applies the injector and returns the same instance, so a
    // no-op injector leaves the constructed presenter as it is.
    return MembersInjectors.injectMembers(
        driverInfoPresenterMembersInjector, new DriverInfoPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<DriverInfoPresenter> create(
      MembersInjector<DriverInfoPresenter> driverInfoPresenterMembersInjector, 
      Provider<DriverInfoContract.View> viewProvider, 
      Provider<UserRepository> userRepositoryProvider) {  
      return new DriverInfoPresenter_Factory(driverInfoPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
