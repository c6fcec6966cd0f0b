/*
 * Dagger factory that builds a new FeedbackPresenter on every get(). It takes a UserRepository and
 * the feedback view from their providers, then runs the members injector on the new instance. The
 * constructor's asserts reject null collaborators only when Java assertions are enabled.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeedbackContract.View> viewProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedbackContract.View> viewProvider) {
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Both providers are queried on every call, so each presenter gets whatever they return at
    // that moment. Members injection runs only after the constructor has finished.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the same three arguments.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeedbackContract.View> viewProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
