/*
 * Dagger factory for MessagePresenter: get() takes a view and a UserRepository from their
 * providers, builds a new presenter and runs the members injector over it before returning it. The
 * static create method builds the same factory from the three collaborators.
 */
package com.syrelio.driver.module.main.mine.message;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  private final Provider<MessageContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These null checks run only when JVM assertions are enabled; without them a null provider is
    // stored and fails only when get() uses it.
    assert messagePresenterMembersInjector != null;
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MessagePresenter get() {
    // A new presenter is built on each call, so each get() yields a separate instance with its own
    // nowPage counter.
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector,
        new MessagePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MessagePresenter_Factory(
        messagePresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
