/*
 * Stores the LoginFragment given to the constructor and returns that same instance, typed as the
 * contract view, each time the view is requested.
 */
package com.syrelio.driver.module.login.dagger;

import com.syrelio.driver.module.login.LoginContract;
import com.syrelio.driver.module.login.LoginFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the login fragment to LoginPresenter as its view.
 */
@Module
public class LoginModule {

    private LoginContract.View mView;

    public LoginModule(LoginFragment view) {
        mView = view;
    }

    @Provides
    LoginContract.View provideLoginContractView() {
        return mView;
    }
}
