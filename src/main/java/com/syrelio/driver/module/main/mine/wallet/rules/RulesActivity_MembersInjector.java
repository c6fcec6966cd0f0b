/*
 * Dagger members injector that sets RulesActivity.mPresenter from a presenter provider. The field
 * is package-visible, so this class, in the same package, can write it directly.
 */
package com.syrelio.driver.module.main.mine.wallet.rules;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulesActivity_MembersInjector implements
        MembersInjector<RulesActivity> {
  private final Provider<RulesPresenter> mPresenterProvider;

  public RulesActivity_MembersInjector(Provider<RulesPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RulesActivity> create(
      Provider<RulesPresenter> mPresenterProvider) {
    return new RulesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RulesActivity instance) {
    // A null activity is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant without the null check, taking the provider on each call.
   */
  public static void injectMPresenter(
      RulesActivity instance, Provider<RulesPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
