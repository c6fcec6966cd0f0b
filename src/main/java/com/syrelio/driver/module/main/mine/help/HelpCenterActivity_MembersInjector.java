/*
 * Gives a HelpCenterActivity its presenter by assigning an instance from the provider to its
 * mPresenter field. The constructor asserts the provider is non-null, and injectMembers rejects a
 * null activity.
 */
package com.syrelio.driver.module.main.mine.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterActivity_MembersInjector implements MembersInjector<HelpCenterActivity> {
  private final Provider<HelpCenterPresenter> mPresenterProvider;

  public HelpCenterActivity_MembersInjector(Provider<HelpCenterPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpCenterActivity> create(
      Provider<HelpCenterPresenter> mPresenterProvider) {
    return new HelpCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so the field holds whatever it returns each time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      HelpCenterActivity instance, Provider<HelpCenterPresenter> mPresenterProvider) {
    // Unlike injectMembers, this skips the null check on the activity.
    instance.mPresenter = mPresenterProvider.get();
  }
}
