/*
 * Sets the mPoolPresenter field of a PoolActivity from a presenter provider, asking the provider
 * for a value on every injection.
 */
package com.syrelio.driver.module.order.pool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoolActivity_MembersInjector implements MembersInjector<PoolActivity> {
  private final Provider<PoolPresenter> mPoolPresenterProvider;

  public PoolActivity_MembersInjector(Provider<PoolPresenter> mPoolPresenterProvider) {
    assert mPoolPresenterProvider != null;
    this.mPoolPresenterProvider = mPoolPresenterProvider;
  }

  public static MembersInjector<PoolActivity> create(Provider<PoolPresenter> mPoolPresenterProvider) {
    return new PoolActivity_MembersInjector(mPoolPresenterProvider);
  }

  /**
   * A null instance fails with NullPointerException before the provider is touched.
   */
  @Override
  public void injectMembers(PoolActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPoolPresenter = mPoolPresenterProvider.get();
  }

  /**
   * Single-field static form; unlike injectMembers, it performs no null check on instance.
   */
  public static void injectMPoolPresenter(PoolActivity instance, Provider<PoolPresenter> mPoolPresenterProvider) {
    instance.mPoolPresenter = mPoolPresenterProvider.get();
  }
}
