/*
 * Pairs the view and presenter interfaces for the fare confirmation screen. The view shows
 * passenger data and fare items and reacts to the confirm result, while the presenter holds the
 * order id, loads the items, submits extra fees and supplies the price rule path.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.module.vo.PassengerVO;

/**
 * Use by: 费用确认
 */
public interface PriceCheckContract {

    interface View extends IBaseView<Presenter> {

        void showPassengerInfo(PassengerVO passengerVO);

        void setDisplay(OrderCostEntity orderCostEntity);

        void confirmFareSuccess();

        void resetBtnDisplay();
    }

    interface Presenter extends IBasePresenter {

        String getOrderUuid();

        void setOrderUuid(String ordeUuid);

        /**
         * A null fee means no amount for that item; the activity sends null for every zero value.
         */
        void confirmFare(Integer highspeedFee, Integer parkingFee, Integer otherFee);

        void reqFareItems();

        String getPriceRule();
    }
}
