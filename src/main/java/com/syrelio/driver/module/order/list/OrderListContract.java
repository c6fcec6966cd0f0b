/*
 * Pairs the order-list view with its presenter. The presenter refreshes, loads further pages and
 * handles a request for one order's detail. The view receives a full list, an extra page, a
 * failure, or an instruction to open an order's ongoing or detail screen.
 */
package com.syrelio.driver.module.order.list;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.OrderSummaryVO;

import java.util.List;

public interface OrderListContract {
    interface View extends IBaseView<Presenter> {

        void setList(List<OrderSummaryVO> list);

        void setListFailed();

        void appendList(List<OrderSummaryVO> list);

        void openOrderOngoing(String orderUuid);

        void openOrderDetail(String orderUuid);

        void reassign();
    }

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();

        void reqOrderDetail(String orderUuid);

        int driverType();
    }
}
