/*
 * Pairs the details screen's presenter and view. The presenter requests one withdrawal's details
 * by its id, and the view has a method to show the returned detail object.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.WithdrawDetailVO;

public interface WithdrawDetailsContract {
    interface Presenter extends IBasePresenter {
        // 请求提现详情
        void reqWithdrawalDetails(String withdrawalId);
    }

    interface View extends IBaseView<Presenter> {
        // 显示提现详情
        void showWithdrawalDetails(WithdrawDetailVO detail);
    }
}
