/*
 * Fills MessageDetailsFragment's mPresenter field from a presenter provider, calling get once per
 * injection.
 */
package com.syrelio.driver.module.main.mine.message.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailsFragment_MembersInjector
    implements MembersInjector<MessageDetailsFragment> {
  private final Provider<MessageDetailsPresenter> mPresenterProvider;

  public MessageDetailsFragment_MembersInjector(
      Provider<MessageDetailsPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageDetailsFragment> create(
      Provider<MessageDetailsPresenter> mPresenterProvider) {
    return new MessageDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageDetailsFragment instance) {
    // A null instance is refused up front with a NullPointerException, before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets the field alone; unlike injectMembers, it does no explicit null check
   * on the instance.
   */
  public static void injectMPresenter(
      MessageDetailsFragment instance, Provider<MessageDetailsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
