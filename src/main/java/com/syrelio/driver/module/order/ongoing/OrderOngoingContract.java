package com.syrelio.driver.module.order.ongoing;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketPushContent;

/**
 * The order in service: going to the pickup, waiting, carrying the passenger, arriving.
 */
public interface OrderOngoingContract {

    interface View extends IBaseView<Presenter> {
        Context getContext();

        /**
         * Shows the order at its sub-status; a sub-status outside 210..300 leaves the screen.
         */
        void setDisplay(OrderVO vo);

        /**
         * Puts the slide button back after a failed or refused step.
         */
        void resetBtnDisplay();

        /**
         * The order reached its destination.
         */
        void arriveEnd(String orderUuid);

        void showOrderPrice(double price);

        /**
         * Remaining navigation distance (m) and time (s); null while they are calculated.
         */
        void setNaviInfoDisplay(Integer distance, Integer time);

        /**
         * The driver picked another destination.
         */
        void changeAddress(AddressVO vo);

        /**
         * Running fare pushed over the socket.
         */
        void setTotalPrice(double totalPrice);

        void showMileage(double mileage);

        void showWaitFare(double waitFare);

        void showReassignDialog(SocketPushContent push);

        void showReassignedDialog(String msg);
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        /**
         * Registers for events and starts the mileage loop; setOrderUuid must come first.
         */
        void onCreate();

        void onDestory();

        /**
         * Moves the order on: 210 arrive at pickup, 220 passenger on board, 300 arrive at the
         * destination.
         */
        void switchToNextStatus();

        /**
         * Where navigation should go at the current sub-status, or null.
         */
        AddressVO getNaviDest();

        LatLng getCurrentLatLng();

        String getPassengerPhone();

        int driverType();

        void setIsDepart(boolean isDepart);

        void getRealtimeFare(String orderUuid);
    }
}
