/*
 * Dagger module that puts the MyWalletContract.View given to its constructor into the graph, so
 * the wallet presenter can receive it.
 */
package com.syrelio.driver.module.main.mine.wallet.dagger;

import com.syrelio.driver.module.main.mine.wallet.MyWalletContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyWalletModule {

    private MyWalletContract.View mView;

    public MyWalletModule(MyWalletContract.View view) {
        mView = view;
    }

    @Provides
    MyWalletContract.View provideMyWalletContractView() {
        return mView;
    }
}
