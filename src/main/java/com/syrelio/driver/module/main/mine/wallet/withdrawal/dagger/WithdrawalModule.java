package com.syrelio.driver.module.main.mine.wallet.withdrawal.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the withdrawal screen to its presenter as the contract view.
 */
@Module
public class WithdrawalModule {

    private WithdrawalContract.View mView;

    public WithdrawalModule(WithdrawalContract.View view) {
        mView = view;
    }

    @Provides
    WithdrawalContract.View provideWithdrawalContractView() {
        return mView;
    }
}
