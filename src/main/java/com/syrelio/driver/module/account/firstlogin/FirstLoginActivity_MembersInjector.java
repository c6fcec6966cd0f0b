/*
 * Fills FirstLoginActivity's UserRepository field from a provider, calling the provider's get()
 * once for each activity injected.
 */
package com.syrelio.driver.module.account.firstlogin;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLoginActivity_MembersInjector
    implements MembersInjector<FirstLoginActivity> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public FirstLoginActivity_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<FirstLoginActivity> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new FirstLoginActivity_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(FirstLoginActivity instance) {
    // A null target is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Static form that sets only this field and skips the null check, so a null instance fails on
   * the assignment itself.
   */
  public static void injectMUserRepository(
      FirstLoginActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
