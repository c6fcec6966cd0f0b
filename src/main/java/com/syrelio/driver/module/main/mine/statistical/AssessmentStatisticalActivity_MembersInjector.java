/*
 * Fills the activity's presenter field from a provider. injectMembers rejects a null activity with
 * a NullPointerException before it pulls a presenter. The static injectMPresenter does the same
 * assignment without that check. Each call invokes the provider's get() exactly once.
 */
package com.syrelio.driver.module.main.mine.statistical;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentStatisticalActivity_MembersInjector
    implements MembersInjector<AssessmentStatisticalActivity> {
  private final Provider<AssessmentStatisticalPresenter> mPresenterProvider;

  public AssessmentStatisticalActivity_MembersInjector(
      Provider<AssessmentStatisticalPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AssessmentStatisticalActivity> create(
      Provider<AssessmentStatisticalPresenter> mPresenterProvider) {
    return new AssessmentStatisticalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AssessmentStatisticalActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter has package access, so this class, living in the same package, can assign it
    // directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AssessmentStatisticalActivity instance,
      Provider<AssessmentStatisticalPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
