/*
 * Fills the mPresenter field of a MessageActivity from a presenter Provider; injectMembers checks
 * for null first, while the static injectMPresenter assigns directly.
 */
package com.syrelio.driver.module.main.mine.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector
    implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A null activity is rejected with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * There is no null check here, so a null instance fails on the field write.
   */
  public static void injectMPresenter(
      MessageActivity instance, Provider<MessagePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
