/*
 * Pairs the withdrawal screen with its presenter. The presenter loads driver info and submits
 * withdrawals, and the view receives the driver info and the success or failure result.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawal;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.main.mine.wallet.MyWalletContract;
import com.syrelio.driver.module.vo.WithdrawalVO;

public interface WithdrawalContract {

    interface View extends IBaseView<MyWalletContract.Presenter> {

        void withdrawalSucc();
        void withdrawalFail(int errCode, String errMsg);

        void showDriverInfo(WithdrawalVO vo);

    }

    interface Presenter extends IBasePresenter {
        /**
         * collectType is one of the activity's method codes 1 to 3, and paypwd is the text of the
         * activity's password field.
         */
        void withdrawal(String withdrawalMoney, String collectAccount, int collectType, String paypwd);
        void reqDriverInfo( );
    }
}
