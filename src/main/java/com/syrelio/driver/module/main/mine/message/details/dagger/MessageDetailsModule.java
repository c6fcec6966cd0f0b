/*
 * Holds the view given at construction and hands that same instance to the graph. A null view is
 * accepted here but fails later at the factory's null check.
 */
package com.syrelio.driver.module.main.mine.message.details.dagger;

import com.syrelio.driver.module.main.mine.message.details.MessageDetailsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageDetailsModule {

    private MessageDetailsContract.View mView;
    public MessageDetailsModule(MessageDetailsContract.View view){
        this.mView = view;
    }

    @Provides
    MessageDetailsContract.View provideMessageDetailsContractView(){
        return mView;
    }
}
