/*
 * Fills the mUserRepository field of an already built TTSController from a Provider, asking the
 * provider for a value each time injection runs rather than keeping one. injectMembers rejects a
 * null instance first, while the static helper sets the field without that check.
 */
package com.syrelio.driver.module.amap.navi;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TTSController_MembersInjector implements MembersInjector<TTSController> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public TTSController_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<TTSController> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new TTSController_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(TTSController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether separate instances share one repository
    // depends on the provider behind it.
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMUserRepository(TTSController instance,
      Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
