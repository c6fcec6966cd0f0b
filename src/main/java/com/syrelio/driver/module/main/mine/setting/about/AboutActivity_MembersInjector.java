/*
 * Gives AboutActivity its presenter by calling the Provider's get() on each injectMembers, so an
 * unscoped provider yields a fresh presenter for every injection. injectMPresenter does the same
 * from static code without checking the instance, which then fails with a plain
 * NullPointerException on null.
 */
package com.syrelio.driver.module.main.mine.setting.about;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AboutActivity.mPresenter from the provider on each injection.
 */
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutPresenter> mPresenterProvider;

  public AboutActivity_MembersInjector(Provider<AboutPresenter> mPresenterProvider) {
    // Enforced only with Java assertions enabled; otherwise a null provider surfaces at the first
    // get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<AboutPresenter> mPresenterProvider) {
    return new AboutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(AboutActivity instance, Provider<AboutPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
