/*
 * Defines both sides of the order-detail screen. The Presenter holds the current order's UUID and
 * handles requests for order details, starting the order, fares, payment status and refreshes. The
 * View receives the order info, the total fare, confirmation prompts and cancel or reassign
 * dialogs built from socket push content.
 */
package com.syrelio.driver.module.order.detail;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.socket.SocketPushContent;

public interface OrderDetailContract {

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String uuid);
        String getOrderUuid();

        void reqOrderDetail(boolean isPush);

        void reqOrderBegin();
        void rushFare();
        void checkPaystatus();
        void setOrderRefresh();

        String getPassengerPhone();
        OrderCostEntity getOrderCostEntity();
        PassengerVO getPassengerVO();
        int driverType();
    }

    /**
     * IBaseView is typed on the Presenter above, which pairs each order-detail view with this
     * contract's presenter.
     */
    interface View extends IBaseView<Presenter> {
        void orderBeginSuccess(String uuid);
        void setOrderInfo(OrderVO orderInfo);
        void closeDialog();
        void showBeginConfirm();
        void showPayConfirm();
        void showTotalFare(double totalFare);
        void showCancelDialog(SocketPushContent orderPushContent);
        void showReassignDialog(SocketPushContent orderPushContent);
        void showReassignedDialog(String msg);
    }
}
