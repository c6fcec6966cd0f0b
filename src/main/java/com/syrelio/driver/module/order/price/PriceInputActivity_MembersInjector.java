/*
 * Sets PriceInputActivity's injected presenter field from a provider. injectMembers rejects a null
 * activity and assigns mPresenter from one provider call. The static injectMPresenter does the
 * same assignment with no null check.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceInputActivity_MembersInjector
    implements MembersInjector<PriceInputActivity> {
  private final Provider<PriceInputPresenter> mPresenterProvider;

  public PriceInputActivity_MembersInjector(
      Provider<PriceInputPresenter> mPresenterProvider) {
    // Only checked when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceInputActivity> create(
      Provider<PriceInputPresenter> mPresenterProvider) {
    return new PriceInputActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriceInputActivity instance) {
    // An explicit exception makes a null target fail here instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check, so a null instance fails with a plain
   * NullPointerException on assignment.
   */
  public static void injectMPresenter(
      PriceInputActivity instance, Provider<PriceInputPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
