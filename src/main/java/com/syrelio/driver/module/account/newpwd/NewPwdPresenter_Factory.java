/*
 * Creates presenters for the new-password screen. Each get pulls a repository and a view from
 * their providers, passes them to the constructor, then runs the given members injector on the new
 * instance. Nothing is kept between calls here, so every get builds a separate presenter.
 */
package com.syrelio.driver.module.account.newpwd;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewPwdPresenter_Factory implements Factory<NewPwdPresenter> {
  private final MembersInjector<NewPwdPresenter> newPwdPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NewPwdContract.View> viewProvider;

  public NewPwdPresenter_Factory(MembersInjector<NewPwdPresenter> newPwdPresenterMembersInjector, Provider<UserRepository> userRepositoryProvider, Provider<NewPwdContract.View> viewProvider) {  
    assert newPwdPresenterMembersInjector != null;
    this.newPwdPresenterMembersInjector = newPwdPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewPwdPresenter get() {  
    // Construction comes before member injection, so the constructor can rely only on its two
    // arguments and not on injected fields.
    return MembersInjectors.injectMembers(newPwdPresenterMembersInjector, new NewPwdPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<NewPwdPresenter> create(MembersInjector<NewPwdPresenter> newPwdPresenterMembersInjector, Provider<UserRepository> userRepositoryProvider, Provider<NewPwdContract.View> viewProvider) {  
    return new NewPwdPresenter_Factory(newPwdPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
