/*
 * Sets VolumeActivity's presenter field from a provider, getting a new value on each injection.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeActivity_MembersInjector implements MembersInjector<VolumeActivity> {
  private final Provider<VolumePresenter> mPresenterProvider;

  public VolumeActivity_MembersInjector(Provider<VolumePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VolumeActivity> create(
      Provider<VolumePresenter> mPresenterProvider) {
    return new VolumeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VolumeActivity instance) {
    // A null activity is rejected with NullPointerException before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that skips the null check, so a null instance fails on the assignment.
   */
  public static void injectMPresenter(
      VolumeActivity instance, Provider<VolumePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
