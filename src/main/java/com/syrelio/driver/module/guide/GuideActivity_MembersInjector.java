/*
 * Sets a GuideActivity's mSP and mUserRepository fields by taking one value from each Provider at
 * the time of the call. create simply wraps the constructor. injectMembers checks for a null
 * activity and then fills both fields, while each static helper fills a single field and skips
 * that check.
 */
package com.syrelio.driver.module.guide;

import com.cynemex.utils.SP;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<SP> mSPProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public GuideActivity_MembersInjector(
      Provider<SP> mSPProvider, Provider<UserRepository> mUserRepositoryProvider) {
    // These asserts take effect only when assertions are enabled; with them off, a null provider
    // is stored as given.
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<SP> mSPProvider, Provider<UserRepository> mUserRepositoryProvider) {
    return new GuideActivity_MembersInjector(mSPProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mSP is written before mUserRepository, but neither value depends on the other.
    instance.mSP = mSPProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMSP(GuideActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMUserRepository(
      GuideActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
