package com.syrelio.driver.module.order.pool;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.OrderSummaryVO;

import java.util.List;

/**
 * The order pool: orders still waiting for a driver in the driver's area.
 */
public interface PoolContract {

    interface View extends IBaseView<Presenter> {
        /**
         * The whole pool, newest first; an empty list shows the empty notice.
         */
        void setList(List<OrderSummaryVO> list);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Loads the pool again.
         */
        void getList();
    }
}
