/*
 * Contract between the withdrawal record screen and its presenter. The presenter is asked for a
 * page by number, and the view receives that page's records as one list.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.main.mine.wallet.MyWalletContract;
import com.syrelio.driver.module.vo.WithdrawaleRecordVO;

import java.util.List;

public interface WithdrawaleRecordContract {
    interface View extends IBaseView<MyWalletContract.Presenter> {

        void showWithdrawaleRecord(List<WithdrawaleRecordVO> list);
    }

    interface Presenter extends IBasePresenter {
        void reqWithdrawaleRecord(int nowPage);
    }
}
