/*
 * Fills the fragment's injected presenter and user repository fields from two providers.
 * injectMembers() sets both fields and throws NullPointerException for a null fragment. The static
 * inject methods set one field each without that check. The constructor asserts both providers are
 * non-null, which is checked only when assertions are enabled, and create() just forwards to it.
 */
package com.syrelio.driver.module.amap;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ANavigateFragment_MembersInjector implements MembersInjector<ANavigateFragment> {
  private final Provider<ANavigatePresenter> mPresenterProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public ANavigateFragment_MembersInjector(
      Provider<ANavigatePresenter> mPresenterProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<ANavigateFragment> create(
      Provider<ANavigatePresenter> mPresenterProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new ANavigateFragment_MembersInjector(mPresenterProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(ANavigateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so what is returned depends on their scoping.
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMPresenter(
      ANavigateFragment instance, Provider<ANavigatePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMUserRepository(
      ANavigateFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
