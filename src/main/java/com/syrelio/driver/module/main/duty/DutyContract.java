/*
 * Declares the duty screen's view and presenter pair: the view offers display hooks for the duty
 * states and for the network, location and socket indicators, and the presenter offers requests to
 * go on or off duty, fetch the duty status and fetch order details.
 */
package com.syrelio.driver.module.main.duty;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface DutyContract {
    interface View extends IBaseView<Presenter> {

        void showDuty();

        void showOnDuty();

        void showOffDuty();

        void openOrderPopup(String orderUuid, boolean isAssign);

        Context getContext();

        void showNetwork(boolean isNetwork);

        void showLocation(boolean success);

        void showSocket(boolean isSocket);
    }

    interface Presenter extends IBasePresenter {
        void reqOnduty();

        void reqOffduty();

        void reqDutyStatus();

        void reqOrderDetail(String orderId, boolean isDeliver);
    }
}
