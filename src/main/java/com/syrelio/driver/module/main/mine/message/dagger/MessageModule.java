package com.syrelio.driver.module.main.mine.message.dagger;

import com.syrelio.driver.module.main.mine.message.MessageContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the message centre to its presenter as the contract view.
 */
@Module
public class MessageModule {

    private MessageContract.View mView;

    public MessageModule(MessageContract.View view) {
        mView = view;
    }

    @Provides
    MessageContract.View provideMessageContractView() {
        return mView;
    }
}
