/*
 * MVP contract for the driver info screen, pairing a view with a presenter that loads the driver's
 * details and comment list.
 */
package com.syrelio.driver.module.account.info;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * Driver info screen.
 */
public interface DriverInfoContract {

    /**
     * Declares nothing beyond IBaseView.
     */
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {

        /**
         * 请求司机信息
         */
        void reqDriverInfo();

        /**
         * 请求评价列表
         */
        void reqCommentList();
    }
}
