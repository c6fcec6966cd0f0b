/*
 * Sets an activity's presenter from the given provider. injectMembers rejects a null activity with
 * a NullPointerException, while injectMPresenter does the same field assignment without that
 * check.
 */
package com.syrelio.driver.module.account.newpwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPwdActivity_MembersInjector implements MembersInjector<NewPwdActivity> {
  private final Provider<NewPwdPresenter> mPresenterProvider;

  public NewPwdActivity_MembersInjector(Provider<NewPwdPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewPwdActivity> create(Provider<NewPwdPresenter> mPresenterProvider) {  
      return new NewPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewPwdActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, which is what lets this class in the same package assign it
    // directly.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(NewPwdActivity instance, Provider<NewPwdPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
