/*
 * Sets the presenter field of an EvaluationActivity from a provider. injectMembers rejects a null
 * activity with a NullPointerException. The static injectMPresenter skips that check and assigns
 * the field directly. Both ask the provider again on each call, so repeated injection may produce
 * a different presenter, depending on the provider.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationActivity_MembersInjector implements MembersInjector<EvaluationActivity> {
  private final Provider<EvaluationPresenter> mPresenterProvider;

  public EvaluationActivity_MembersInjector(Provider<EvaluationPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EvaluationActivity> create(Provider<EvaluationPresenter> mPresenterProvider) {  
      return new EvaluationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EvaluationActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(EvaluationActivity instance, Provider<EvaluationPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
