/*
 * Assigns MineFragment's presenter from a provider, in two ways. injectMembers checks for a null
 * fragment first. The static injectMPresenter writes the field directly and fails with a bare
 * NullPointerException on null.
 */
package com.syrelio.driver.module.main.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MineFragment.mPresenter from the provider.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so a second injection may leave the fragment holding a
    // different presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MineFragment instance, Provider<MinePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
