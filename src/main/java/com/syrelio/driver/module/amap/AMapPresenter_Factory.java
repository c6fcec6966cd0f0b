/*
 * Dagger factory for AMapPresenter. It holds providers for the view and the map manager plus a
 * members injector. Each get() asks both providers for instances, constructs a new presenter from
 * them, and then runs the members injector on it before returning it. The static create() method
 * builds the factory from the same three arguments.
 */
package com.syrelio.driver.module.amap;

import com.syrelio.driver.data.amap.AMapManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AMapPresenter_Factory implements Factory<AMapPresenter> {
  private final MembersInjector<AMapPresenter> aMapPresenterMembersInjector;

  private final Provider<AMapContract.View> viewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public AMapPresenter_Factory(
      MembersInjector<AMapPresenter> aMapPresenterMembersInjector,
      Provider<AMapContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider) {
    assert aMapPresenterMembersInjector != null;
    this.aMapPresenterMembersInjector = aMapPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public AMapPresenter get() {
    // Constructs a new presenter on every call, so AMapPresenter is not shared between callers of
    // this factory.
    return MembersInjectors.injectMembers(
        aMapPresenterMembersInjector,
        new AMapPresenter(viewProvider.get(), aMapManagerProvider.get()));
  }

  /**
   * Static entry point that builds this factory from the same three arguments.
   */
  public static Factory<AMapPresenter> create(
      MembersInjector<AMapPresenter> aMapPresenterMembersInjector,
      Provider<AMapContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new AMapPresenter_Factory(
        aMapPresenterMembersInjector, viewProvider, aMapManagerProvider);
  }
}
