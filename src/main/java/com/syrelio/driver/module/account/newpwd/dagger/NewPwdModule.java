/*
 * Dagger module that holds the screen's view, set in the constructor, and supplies it wherever
 * NewPwdContract.View is requested.
 */
package com.syrelio.driver.module.account.newpwd.dagger;

import com.syrelio.driver.module.account.newpwd.NewPwdContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NewPwdModule {
    NewPwdContract.View mView;

    public NewPwdModule(NewPwdContract.View view){
        mView = view;

    }

    @Provides
    public NewPwdContract.View provideView(){
        // Returns the same object on every call, so each consumer shares the view passed to the
        // constructor.
        return mView;
    }
}
