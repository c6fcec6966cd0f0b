/*
 * Creates SettingPresenter instances from providers of the view, UserRepository and AMapManager.
 * Each get asks every provider for its current value and constructs a presenter with them. It then
 * runs the members injector on that presenter before returning it.
 */
package com.syrelio.driver.module.main.mine.setting;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private final Provider<SettingContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    // Asserts only run when assertions are enabled; otherwise a null provider is stored and fails
    // later at get.
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public SettingPresenter get() {
    // Dependencies are fetched in constructor order: view, repository, then map manager; an
    // exception from any provider aborts construction.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector,
        new SettingPresenter(
            viewProvider.get(), userRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  /**
   * Static entry point the component uses to wire this factory.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new SettingPresenter_Factory(
        settingPresenterMembersInjector, viewProvider, userRepositoryProvider, aMapManagerProvider);
  }
}
