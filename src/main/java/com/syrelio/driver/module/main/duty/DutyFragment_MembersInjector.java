/*
 * Fills DutyFragment's presenter field for Dagger, calling get on the stored provider each time an
 * injection runs.
 */
package com.syrelio.driver.module.main.duty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DutyFragment_MembersInjector implements MembersInjector<DutyFragment> {
  private final Provider<DutyPresenter> mPresenterProvider;

  public DutyFragment_MembersInjector(Provider<DutyPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // fails at injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DutyFragment> create(Provider<DutyPresenter> mPresenterProvider) {
    return new DutyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DutyFragment instance) {
    // The instance method rejects null explicitly, while the static injectMPresenter has no check
    // and throws a NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      DutyFragment instance, Provider<DutyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
