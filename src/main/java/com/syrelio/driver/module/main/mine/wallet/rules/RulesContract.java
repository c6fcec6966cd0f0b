/*
 * Contract for the rules screen. The view adds nothing beyond IBaseView, and the presenter
 * supplies the rule explanation string.
 */
package com.syrelio.driver.module.main.mine.wallet.rules;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.main.mine.wallet.MyWalletContract;

public interface RulesContract {

    interface View extends IBaseView<MyWalletContract.Presenter> {}

    interface Presenter extends IBasePresenter {

        String getRuleExplain();

    }
}
