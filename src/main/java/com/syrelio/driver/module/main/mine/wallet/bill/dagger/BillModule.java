/*
 * Dagger module that puts the BillContract.View given to its constructor into the graph, so the
 * bill presenter receives it.
 */
package com.syrelio.driver.module.main.mine.wallet.bill.dagger;

import com.syrelio.driver.module.main.mine.wallet.bill.BillContract;

import dagger.Module;
import dagger.Provides;

@Module
public class BillModule {

    private BillContract.View mView;

    public BillModule(BillContract.View view) {
        mView = view;
    }

    @Provides
    BillContract.View provideBillContractView() {
        return mView;
    }
}
