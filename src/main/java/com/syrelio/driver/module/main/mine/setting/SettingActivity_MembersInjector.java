/*
 * Sets the activity's presenter field from a Provider. Each injectMembers call runs get() again,
 * so whether the activity gets a new presenter depends on that provider. The static
 * injectMPresenter does the same without the null check, so a null instance fails with a plain
 * NullPointerException.
 */
package com.syrelio.driver.module.main.mine.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SettingActivity.mPresenter from the provider on each injection.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(SettingActivity instance, Provider<SettingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
