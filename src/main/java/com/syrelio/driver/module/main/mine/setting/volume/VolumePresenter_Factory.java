/*
 * Builds a VolumePresenter for injection. Each get call takes a repository and a view from the
 * providers, builds a new presenter, and runs the members injector on it before returning it.
 * Nothing is cached, so each get call gives a new presenter.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class VolumePresenter_Factory implements Factory<VolumePresenter> {
  private final MembersInjector<VolumePresenter> volumePresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VolumeContract.View> viewProvider;

  public VolumePresenter_Factory(
      MembersInjector<VolumePresenter> volumePresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VolumeContract.View> viewProvider) {
    // The asserts run only when Java assertions are on.
    assert volumePresenterMembersInjector != null;
    this.volumePresenterMembersInjector = volumePresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public VolumePresenter get() {
    // The repository comes first because that is the order of the presenter constructor's
    // parameters.
    return MembersInjectors.injectMembers(
        volumePresenterMembersInjector,
        new VolumePresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point for the component; it does the same as calling the constructor.
   */
  public static Factory<VolumePresenter> create(
      MembersInjector<VolumePresenter> volumePresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VolumeContract.View> viewProvider) {
    return new VolumePresenter_Factory(
        volumePresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
