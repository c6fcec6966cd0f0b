/*
 * Builds a HelpCenterPresenter on each get call. It takes a repository and a view from their
 * providers, passes them to the constructor, and runs the members injector on the new object
 * before returning the result. The constructor arguments come from the providers at get time, not
 * when the factory is created.
 */
package com.syrelio.driver.module.main.mine.help;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpCenterPresenter_Factory implements Factory<HelpCenterPresenter> {
  private final MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<HelpCenterContract.View> viewProvider;

  public HelpCenterPresenter_Factory(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is kept
    // until get calls it and fails there.
    assert helpCenterPresenterMembersInjector != null;
    this.helpCenterPresenterMembersInjector = helpCenterPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public HelpCenterPresenter get() {
    // The repository and view providers are both queried on every call, before injection runs.
    return MembersInjectors.injectMembers(
        helpCenterPresenterMembersInjector,
        new HelpCenterPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<HelpCenterPresenter> create(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider) {
    return new HelpCenterPresenter_Factory(helpCenterPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
