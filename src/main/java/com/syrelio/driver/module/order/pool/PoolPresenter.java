/*
 * Loads the order pool for the driver's area and hands the converted list to the view. subscribe
 * reads the area code from the map manager's last location and then requests the list. getList
 * maps each entity to an OrderSummaryVO and delivers the whole list at once, and unsubscribe
 * cancels a pending request.
 */
package com.syrelio.driver.module.order.pool;

import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.module.vo.OrderSummaryVO;

import javax.inject.Inject;

import rx.Subscription;

public class PoolPresenter extends BasePresenter implements PoolContract.Presenter {

    private final PoolContract.View mView;
    private final OrderRepository mOrderRepository;
    private final AMapManager mAMapManager;
    private String mAreaCode;
    private Subscription mListSubscription;
    
    @Inject
    public PoolPresenter(PoolContract.View view, OrderRepository orderRepository,AMapManager aMapManager) {
        mView = view;
        mOrderRepository = orderRepository;
        mAMapManager=aMapManager;
    }

    /**
     * The area code is read only when the inherited mFirstSubscribe flag is set; otherwise the
     * value stored earlier is reused.
     */
    @Override
    public void subscribe() {
        if(mFirstSubscribe){
            mAreaCode = mAMapManager.getLastLocation().getAdCode();
        }
        getList();
    }

    @Override
    public void unsubscribe() {
        if (mListSubscription != null) {
            mListSubscription.unsubscribe();
            mListSubscription = null;
        }
    }

    /**
     * Cancels any earlier request first, so an older response cannot reach the view after a newer
     * request starts. Errors are only logged, leaving the view unchanged.
     */
    @Override
    public void getList() {
        if (mListSubscription != null) {
            mListSubscription.unsubscribe();
        }
        // toList gathers all mapped items into one list, so each load makes a single setList call,
        // which receives an empty list when the pool is empty.
        mListSubscription = mOrderRepository.getOrderPool(mAreaCode)
                .flatMapIterable(orderSummaryEntities -> orderSummaryEntities)
                .map(entity -> OrderSummaryVO.createFrom(entity))
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(vos -> mView.setList(vos),throwable -> KLog.e(throwable));
    }

}
