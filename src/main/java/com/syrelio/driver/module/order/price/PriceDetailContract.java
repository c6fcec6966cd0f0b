package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderCostEntity;

/**
 * The fare of one order, item by item.
 */
public interface PriceDetailContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Shows the total and the cost items; null is ignored.
         */
        void setDisplay(OrderCostEntity entity);
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        /**
         * The fare as it runs (order in service).
         */
        void getRealtimeFare();

        /**
         * The fare of a settled order.
         */
        void reqOrderFare();

        void reqFareItems();

        /**
         * Path of the pricing rules page, relative to the host.
         */
        String getPriceRules();
    }
}
