/*
 * Fills the mPresenter field of a ProblemActivity from a presenter Provider, either through
 * injectMembers or the static helper; each call asks the provider for a value again.
 */
package com.syrelio.driver.module.main.mine.help.problem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemActivity_MembersInjector implements MembersInjector<ProblemActivity> {
  private final Provider<ProblemPresenter> mPresenterProvider;

  public ProblemActivity_MembersInjector(Provider<ProblemPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProblemActivity> create(
      Provider<ProblemPresenter> mPresenterProvider) {
    return new ProblemActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProblemActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers but with no null check, so a null instance fails on the field
   * write.
   */
  public static void injectMPresenter(
      ProblemActivity instance, Provider<ProblemPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
