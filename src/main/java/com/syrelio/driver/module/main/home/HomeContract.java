/*
 * Defines the contract between the home screen and its presenter. The presenter requests work
 * info, home status, appointments and messages, and handles refresh, paging, deletion and order
 * detail lookups. The view receives those results along with network, location and socket notices
 * and order events such as cancellation or reassignment. Messages arrive either as a replacement
 * list or as an appended list.
 */
package com.syrelio.driver.module.main.home;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.socket.SocketData;

import java.util.List;

public interface HomeContract {

    /**
     * Every view method returns void, so data flows from presenter to view only through these
     * calls.
     */
    interface View extends IBaseView<Presenter> {

        void showNetworkNotice(boolean isShow);

        void showLocationNotice(boolean isShow);

        void showSocketNotice(boolean isShow);

        void showOrderPool(int count);

        void showSignInfo(boolean isSign, String learnTest, String spokesman);

        void showBall(boolean isShow);

        void showHomePageInfo(HomePageVO vo);

        void showHomeStatus(OrderHomeStatusEntity entity);

        void openOrderDetail(String orderId);

        void setList(List<MessageVO> list);

        void setListFailed();

        void appendList(List<MessageVO> list);

        void appointmentList(List<OrderSummaryVO> list);

        void deleteSuccess(int position);

        void openOrderOngoing(String orderId);

        void orderCancelled(SocketData socketData);

        void orderChangedToOther(SocketData socketData);

        void reassign();
    }

    interface Presenter extends IBasePresenter {
        void reqWorkInfo();

        void reqHomeStatus();

        void reqOrderDetail(String orderId);

        void getAppointmentList();

        void onCreate();

        void refresh();

        void loadMore();

        /**
         * Takes both the list position and the message id, and the view's deleteSuccess takes a
         * position as well.
         */
        void deleteMsg(int position, String id);

        void onDestory();

        void cancelRefresh();

        void canGrapOrders();

        int driverType();
    }
}
