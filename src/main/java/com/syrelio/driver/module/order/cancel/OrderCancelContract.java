package com.syrelio.driver.module.order.cancel;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.CancelDesVO;
import com.syrelio.driver.module.vo.CancelReasonVO;

import java.util.List;

/**
 * The driver cancels an order he holds, giving a reason.
 */
public interface OrderCancelContract {

    interface View extends IBaseView<Presenter> {
        /**
         * The reasons to choose from.
         */
        void showReasons(List<CancelReasonVO> reasons);

        /**
         * What cancelling this order means for the driver now.
         */
        void showDescription(CancelDesVO description);

        /**
         * The server took the cancellation.
         */
        void cancelSuccess();
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        /**
         * Sends the cancellation; an empty reason is refused without a request.
         */
        void cancelOrder(String reason);
    }
}
