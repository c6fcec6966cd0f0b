package com.syrelio.driver.module.order.complain;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.ComplainVO;

import java.util.List;

/**
 * The driver complains about the passenger of an order, once.
 */
public interface OrderComplainContract {

    interface View extends IBaseView<Presenter> {
        /**
         * The reasons to choose from (order not complained about yet).
         */
        void showReasons(List<ComplainVO> reasons);

        /**
         * The complaint already made for this order; nothing can be sent again.
         */
        void showComplained(String contents, String remark);

        void complainSuccess();
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        /**
         * Sends the complaint; an empty reason is refused without a request.
         */
        void complain(String contents, String remark);
    }
}
