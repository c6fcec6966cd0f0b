/*
 * Holds the view passed at construction and returns that same instance whenever the graph asks for
 * the password-modify view.
 */
package com.syrelio.driver.module.account.modify.dagger;

import com.syrelio.driver.module.account.modify.PwdModifyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PwdModifyModule {
    private PwdModifyContract.View mView;
    public PwdModifyModule(PwdModifyContract.View view){
        mView = view;
    }
    @Provides
    PwdModifyContract.View providePwdModifyContractView() {
        return mView;
    }
}
