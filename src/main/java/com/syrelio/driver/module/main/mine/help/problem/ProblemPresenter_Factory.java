/*
 * Builds ProblemPresenter instances: each get asks viewProvider for a view, constructs a new
 * presenter with it, runs the members injector on it and returns that same presenter.
 */
package com.syrelio.driver.module.main.mine.help.problem;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProblemPresenter_Factory implements Factory<ProblemPresenter> {
  private final MembersInjector<ProblemPresenter> problemPresenterMembersInjector;
  private final Provider<ProblemContract.View> viewProvider;

  /**
   * Both dependencies are checked only by assert, which runs only when assertions are enabled.
   */
  public ProblemPresenter_Factory(
      MembersInjector<ProblemPresenter> problemPresenterMembersInjector,
      Provider<ProblemContract.View> viewProvider) {
    assert problemPresenterMembersInjector != null;
    this.problemPresenterMembersInjector = problemPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProblemPresenter get() {
    // injectMembers returns the instance it was given, so the caller receives the injected
    // presenter.
    return MembersInjectors.injectMembers(
        problemPresenterMembersInjector, new ProblemPresenter(viewProvider.get()));
  }

  public static Factory<ProblemPresenter> create(
      MembersInjector<ProblemPresenter> problemPresenterMembersInjector,
      Provider<ProblemContract.View> viewProvider) {
    return new ProblemPresenter_Factory(problemPresenterMembersInjector, viewProvider);
  }
}
