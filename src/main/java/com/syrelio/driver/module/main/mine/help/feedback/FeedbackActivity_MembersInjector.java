/*
 * Fills FeedbackActivity's presenter from a provider. injectMembers guards against a null activity
 * with an explanatory NullPointerException. The static injectMPresenter skips that check and fails
 * with a plain NullPointerException on a null activity.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FeedbackActivity.mPresenter from the provider on each injection.
 */
public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted on every call, so re-injecting an activity can swap in a different
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This is the same assignment as injectMembers, but without the null check on the activity.
   */
  public static void injectMPresenter(FeedbackActivity instance, Provider<FeedbackPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
