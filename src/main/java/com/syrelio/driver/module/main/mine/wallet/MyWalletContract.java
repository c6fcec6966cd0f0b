/*
 * Defines the wallet screen's view and presenter pair. The presenter fetches driver wallet data
 * and updates a message's status; the view receives the wallet data or the updated message id.
 */
package com.syrelio.driver.module.main.mine.wallet;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.MyWalletVO;

public interface MyWalletContract {
    interface View extends IBaseView<Presenter> {

        void showDriverInfo(MyWalletVO walletVO);

        void updateSuccess(String messageId);
    }

    interface Presenter extends IBasePresenter {

        void reqDriverInfo();

        void updateMsg(String messageId, int messageStatus);
    }
}
