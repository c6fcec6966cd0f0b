package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.PassengerVO;

/**
 * Pairs the price-input screen with its presenter.
 */
public interface PriceInputContract {

    interface View extends IBaseView<Presenter> {

        /**
         * show client info
         *
         * @param info passenger vo
         */
        void showPassengerInfo(PassengerVO info);

        /**
         * update fare success
         *
         * @param orderId order id
         * @param price   price
         */
        void updateFareSuccess(String orderId, double price);

        void cashSuccess();
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String uuid);

        String getOrderUuid();

        /**
         * Takes the raw text. The presenter parses and checks it, and updateFareSuccess receives
         * the parsed amount.
         */
        void updateFare(String price);

        void receiveCash();
    }
}
