/*
 * Dagger factory that builds an EvaluationPresenter from a repository provider and a view
 * provider, then runs the members injector on it. DaggerEvaluationComponent obtains it through
 * create and calls get whenever a presenter is needed.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EvaluationPresenter_Factory implements Factory<EvaluationPresenter> {
  private final MembersInjector<EvaluationPresenter> evaluationPresenterMembersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<EvaluationContract.View> viewProvider;

  public EvaluationPresenter_Factory(
      MembersInjector<EvaluationPresenter> evaluationPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    assert evaluationPresenterMembersInjector != null;
    this.evaluationPresenterMembersInjector = evaluationPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EvaluationPresenter get() {
    // Each call resolves both providers and constructs a new presenter, so nothing is cached here;
    // with the no-op injector that DaggerEvaluationComponent passes, the presenter is returned as
    // constructed.
    return MembersInjectors.injectMembers(
        evaluationPresenterMembersInjector,
        new EvaluationPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point the component uses; it does the same as the constructor.
   */
  public static Factory<EvaluationPresenter> create(
      MembersInjector<EvaluationPresenter> evaluationPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    return new EvaluationPresenter_Factory(
        evaluationPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
