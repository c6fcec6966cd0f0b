package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the withdrawal details screen to its presenter as the contract view.
 */
@Module
public class WithdrawDetailsModule {

    private WithdrawDetailsContract.View mView;

    public WithdrawDetailsModule(WithdrawDetailsContract.View view) {
        mView = view;
    }

    @Provides
    WithdrawDetailsContract.View provideWithdrawDetailsContractView() {
        return mView;
    }
}
