/*
 * Builds a new AssessmentStatisticalPresenter on every get(). It pulls the repository and the view
 * from their providers, calls the constructor, runs the members injector over the new object and
 * returns it. create() is only a static wrapper around the constructor.
 */
package com.syrelio.driver.module.main.mine.statistical;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssessmentStatisticalPresenter_Factory
    implements Factory<AssessmentStatisticalPresenter> {
  private final MembersInjector<AssessmentStatisticalPresenter>
      assessmentStatisticalPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AssessmentStatisticalContract.View> viewProvider;

  /**
   * The asserts only run when Java assertions are enabled. Without them, a null provider is stored
   * as is and fails with a NullPointerException on the first get().
   */
  public AssessmentStatisticalPresenter_Factory(
      MembersInjector<AssessmentStatisticalPresenter> assessmentStatisticalPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    assert assessmentStatisticalPresenterMembersInjector != null;
    this.assessmentStatisticalPresenterMembersInjector = assessmentStatisticalPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AssessmentStatisticalPresenter get() {
    // Java evaluates arguments left to right, so the repository provider is called before the view
    // provider.
    return MembersInjectors.injectMembers(
        assessmentStatisticalPresenterMembersInjector,
        new AssessmentStatisticalPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<AssessmentStatisticalPresenter> create(
      MembersInjector<AssessmentStatisticalPresenter> assessmentStatisticalPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    return new AssessmentStatisticalPresenter_Factory(
        assessmentStatisticalPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
