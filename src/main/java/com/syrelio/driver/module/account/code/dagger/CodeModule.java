/*
 * Dagger module that holds a caller-supplied CodeContract.View and returns that same object
 * whenever the graph asks for the view.
 */
package com.syrelio.driver.module.account.code.dagger;

import com.syrelio.driver.module.account.code.CodeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CodeModule {

    CodeContract.View mView;

    public CodeModule(CodeContract.View view) {
        mView = view;
    }

    @Provides
    public CodeContract.View provideView() {
        return mView;
    }
}
