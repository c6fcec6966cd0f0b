/*
 * Creates change-address presenters. Each get call builds a new presenter from the current view
 * and user repository providers, then applies the members injector to it. The view and repository
 * are fetched once per presenter, in the order the constructor takes them.
 */
package com.syrelio.driver.module.order.address;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeAddrPresenter_Factory implements Factory<ChangeAddrPresenter> {
  private final MembersInjector<ChangeAddrPresenter> changeAddrPresenterMembersInjector;

  private final Provider<ChangeAddrContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChangeAddrPresenter_Factory(
      MembersInjector<ChangeAddrPresenter> changeAddrPresenterMembersInjector,
      Provider<ChangeAddrContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    assert changeAddrPresenterMembersInjector != null;
    this.changeAddrPresenterMembersInjector = changeAddrPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChangeAddrPresenter get() {  
    // The constructor runs first and the members injector second, so any injected fields are set
    // only after construction and cannot be relied on inside the constructor.
    return MembersInjectors.injectMembers(
        changeAddrPresenterMembersInjector,
        new ChangeAddrPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point taking the same three collaborators. The asserts in the constructor check
   * them only when Java assertions are enabled.
   */
  public static Factory<ChangeAddrPresenter> create(
      MembersInjector<ChangeAddrPresenter> changeAddrPresenterMembersInjector,
      Provider<ChangeAddrContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    return new ChangeAddrPresenter_Factory(
        changeAddrPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
