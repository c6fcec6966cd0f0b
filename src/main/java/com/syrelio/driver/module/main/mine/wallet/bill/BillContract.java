/*
 * Defines the calls between the bill screen and its presenter: the view receives a whole page of
 * bills, and the presenter loads a page for a given date type, range and income/spending type.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.BillVO;

public interface BillContract {

    interface View extends IBaseView<Presenter> {
        void showBills(BillVO vo);
    }

    interface Presenter extends IBasePresenter {
        void reqBills(int nowPage, int dateType, String start, String end, String type);
    }

}
