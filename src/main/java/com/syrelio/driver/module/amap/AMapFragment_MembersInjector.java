/*
 * Dagger members injector for AMapFragment: it fills the fragment's mAMapPresenter field from a
 * presenter provider. The instance method rejects a null fragment, while the static helper sets
 * the field for a given fragment and provider without that check.
 */
package com.syrelio.driver.module.amap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMapFragment_MembersInjector implements MembersInjector<AMapFragment> {
  private final Provider<AMapPresenter> mAMapPresenterProvider;

  public AMapFragment_MembersInjector(Provider<AMapPresenter> mAMapPresenterProvider) {
    assert mAMapPresenterProvider != null;
    this.mAMapPresenterProvider = mAMapPresenterProvider;
  }

  public static MembersInjector<AMapFragment> create(Provider<AMapPresenter> mAMapPresenterProvider) {
    return new AMapFragment_MembersInjector(mAMapPresenterProvider);
  }

  @Override
  public void injectMembers(AMapFragment instance) {
    // A null fragment causes a NullPointerException here, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAMapPresenter = mAMapPresenterProvider.get();
  }

  /**
   * Calls get() on the provider passed in, not the stored one, so it works without an injector
   * instance.
   */
  public static void injectMAMapPresenter(AMapFragment instance, Provider<AMapPresenter> mAMapPresenterProvider) {
    instance.mAMapPresenter = mAMapPresenterProvider.get();
  }
}
