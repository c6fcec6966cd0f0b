/*
 * subscribe runs only on its first call. It asks OrderRepository whether the order already has a
 * complaint, then either shows that complaint or moves on to reqReasons, which loads the reason
 * list from UserRepository. complain sends the chosen content and remark for mOrderUuid. All three
 * requests are added to mSubscriptions, and all three route failures to showNetworkError with the
 * network_error string.
 */
package com.syrelio.driver.module.order.complain;

import android.text.TextUtils;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.ComplainVO;

import javax.inject.Inject;

/**
 * Shows the complaint an order already has, or the reasons to complain with, and sends one.
 */
public class OrderComplainPresenter extends BasePresenter implements OrderComplainContract.Presenter {

    private final OrderComplainContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;

    /**
     * Must be set through setOrderUuid before subscribe or complain, because both send it to the
     * repository.
     */
    private String mOrderUuid;

    @Inject
    public OrderComplainPresenter(OrderComplainContract.View view, OrderRepository orderRepository,
                                  UserRepository userRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
    }

    /**
     * Asks once whether the order was complained about; the reasons are loaded only if not.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        // When mFirstSubscribe is false, the lookup is skipped, so resuming the screen does not
        // query again.
        if (!mFirstSubscribe) {
            return;
        }
        mSubscriptions.add(mOrderRepository.isComplain(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(result -> {
                    // Boolean.TRUE.equals treats a null isComplain as false, so an answer without
                    // the flag loads the reasons.
                    if (Boolean.TRUE.equals(result.isComplain)) {
                        mView.showComplained(result.contents, result.remark);
                    } else {
                        reqReasons();
                    }
                }, ex -> showNetworkError(ex, R.string.network_error, mView, mUserRepository)));
    }

    private void reqReasons() {
        // The raw list is split into single items, each item is converted with
        // ComplainVO.createFrom, and the results are gathered back into one list. An empty source
        // list reaches showReasons as an empty list.
        mSubscriptions.add(mUserRepository.reqComplainMsg()
                .flatMapIterable(list -> list)
                .map(ComplainVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showReasons,
                        ex -> showNetworkError(ex, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public void complain(String contents, String remark) {
        // TextUtils.isEmpty is true for both null and "", so no reason selected means no request.
        if (TextUtils.isEmpty(contents)) {
            mView.toast("请选择投诉原因");
            return;
        }
        // The loading view is shown when the request is subscribed to. doAfterTerminate hides it
        // after both success and error. The value returned on success is ignored.
        mSubscriptions.add(mOrderRepository.reqComplainOrder(mOrderUuid, contents, remark)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(s -> mView.complainSuccess(),
                        ex -> showNetworkError(ex, R.string.network_error, mView, mUserRepository)));
    }
}
