/*
 * Sets PoolFragment's mPresenter field from a presenter provider. DaggerPoolComponent builds it
 * over the PoolPresenter factory, so each injection constructs a new presenter.
 */
package com.syrelio.driver.module.order.pool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoolFragment_MembersInjector implements MembersInjector<PoolFragment> {
  private final Provider<PoolPresenter> mPresenterProvider;

  public PoolFragment_MembersInjector(Provider<PoolPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PoolFragment> create(Provider<PoolPresenter> mPresenterProvider) {
    return new PoolFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * A null fragment fails with NullPointerException before the provider is queried.
   */
  @Override
  public void injectMembers(PoolFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Single-field static form with no null check on instance.
   */
  public static void injectMPresenter(PoolFragment instance, Provider<PoolPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
