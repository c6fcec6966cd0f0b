/*
 * Drives the order list screen: pages of orders come from the order repository, are converted item
 * by item to OrderSummaryVO, and reach the view on the schedulers set by RxUtil.applySchedulers.
 * Paging state lives in nowPage, which refresh resets and loadMore advances. Each subscription is
 * added to the inherited mSubscriptions. Choosing an order fetches its detail to decide which
 * screen to open.
 */
package com.syrelio.driver.module.order.list;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.OrderSummaryVO;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter implements OrderListContract.Presenter {
    private final OrderListContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;

    // next page to request when loading more
    private int nowPage = 1;

    @Inject
    public OrderListPresenter(OrderListContract.View view,
                              OrderRepository orderRepository,
                              UserRepository userRepository) {
        this.mView = view;
        this.mOrderRepository = orderRepository;
        this.mUserRepository = userRepository;
    }

    @Override
    public void refresh() {
        // Always requests page 1 and replaces the whole list. doAfterTerminate runs after success
        // and after error alike, so nowPage becomes 2 either way, and the next loadMore asks for
        // page 2.
        mSubscriptions.add(
                mOrderRepository.reqOrderList(1)
                        .flatMapIterable(vos -> vos)
                        .map(OrderSummaryVO::createFrom)
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .doAfterTerminate(() -> nowPage = 2)
                        .subscribe(
                                mView::setList,
                                ex -> showNetworkError(ex, R.string.network_error, mView)
                        )
        );
    }

    @Override
    public void loadMore() {
        // toList emits one list per request, so doOnNext raises nowPage once per successful page,
        // even an empty one. With nowPage at 2, success appends page 2 and sets 3, while an error
        // leaves 2 so the next loadMore asks for page 2 again.
        mSubscriptions.add(
                mOrderRepository.reqOrderList(nowPage)
                        .flatMapIterable(vos -> vos)
                        .map(OrderSummaryVO::createFrom)
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .doOnNext(list -> nowPage++)
                        .subscribe(
                                mView::appendList,
                                ex -> {
                                    showNetworkError(ex, R.string.network_error, mView);
                                    // After the error message is shown, tells the view that this
                                    // load-more attempt failed.
                                    mView.setListFailed();
                                }
                        )
        );
    }

    @Override
    public void reqOrderDetail(String orderUuid) {
        // The loading view is shown when the request is subscribed and hidden after it ends,
        // whether it succeeded or failed.
        mSubscriptions.add(
                mOrderRepository.reqOrderDetail(orderUuid, true)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> mView.showLoadingView(true))
                        .doAfterTerminate(mView::hideLoadingView)
                        .subscribe(
                                vo -> {
                                    // Only the returned detail's isOrderOngoing result picks the
                                    // screen, and both branches pass the returned uuid rather than
                                    // the orderUuid argument.
                                    if (vo.isOrderOngoing()) {
                                        mView.openOrderOngoing(vo.uuid);
                                    } else {
                                        mView.openOrderDetail(vo.uuid);
                                    }
                                },
                                ex -> {
                                    // Unlike the list loads, this error path also passes
                                    // mUserRepository to showNetworkError, and it then calls
                                    // reassign on the view.
                                    showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                                    mView.reassign();
                                }
                        )
        );
    }

    @Override
    public int driverType() {
        // Delegates to the user repository on every call, with nothing cached here.
        return mUserRepository.getDriverType();
    }
}
