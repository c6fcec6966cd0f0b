/*
 * Creates a MessageDetailsPresenter on every get call. It pulls the view and the repository from
 * their providers, calls the constructor, then runs the members injector on the new object before
 * returning it.
 */
package com.syrelio.driver.module.main.mine.message.details;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageDetailsPresenter_Factory implements Factory<MessageDetailsPresenter> {
  private final MembersInjector<MessageDetailsPresenter> messageDetailsPresenterMembersInjector;

  private final Provider<MessageDetailsContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MessageDetailsPresenter_Factory(
      MembersInjector<MessageDetailsPresenter> messageDetailsPresenterMembersInjector,
      Provider<MessageDetailsContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts fire only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later, at get.
    assert messageDetailsPresenterMembersInjector != null;
    this.messageDetailsPresenterMembersInjector = messageDetailsPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MessageDetailsPresenter get() {
    // Both providers are consulted anew on each call, so nothing is cached between presenters. The
    // injector runs after construction, on the fully built instance.
    return MembersInjectors.injectMembers(
        messageDetailsPresenterMembersInjector,
        new MessageDetailsPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<MessageDetailsPresenter> create(
      MembersInjector<MessageDetailsPresenter> messageDetailsPresenterMembersInjector,
      Provider<MessageDetailsContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MessageDetailsPresenter_Factory(
        messageDetailsPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
