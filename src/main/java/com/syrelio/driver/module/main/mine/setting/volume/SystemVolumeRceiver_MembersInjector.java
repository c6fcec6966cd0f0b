/*
 * Fills the user repository field of a SystemVolumeRceiver, taking a fresh value from the provider
 * on each injection.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemVolumeRceiver_MembersInjector implements MembersInjector<SystemVolumeRceiver> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public SystemVolumeRceiver_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<SystemVolumeRceiver> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new SystemVolumeRceiver_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(SystemVolumeRceiver instance) {
    // A null target throws NullPointerException up front, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Static form for injecting this one field; it skips the null check, so a null instance fails on
   * the field assignment instead.
   */
  public static void injectMUserRepository(
      SystemVolumeRceiver instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
