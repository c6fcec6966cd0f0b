/*
 * Drives the order payment screen by starting a payment of the current order by WeChat, Alipay or
 * balance through OrderRepository, showing a loading view around each request and mapping success
 * or errors onto the view. It also listens on EventBus for pay and order events. These can mark
 * the payment as successful or failed, close the view, show a price, or have ConfigRepository
 * report the payment or clear its pay cache. Every request uses the order uuid stored by
 * setOrderUuid, so that call must come first. onCreate must run before any event can arrive, and
 * onDestroy must balance it.
 */
package com.syrelio.driver.module.order.pay;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.event.PayEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class OrderPayPresenter extends BasePresenter implements OrderPayContract.Presenter{

    private OrderRepository mOrderRepository;
    private UserRepository mUserRepository;
    private ConfigRepository mConfigRepository;
    private OrderPayContract.View mView;

    /**
     * Order uuid used by every request and by payCallback and removePayCache. It stays null until
     * setOrderUuid runs, and it is passed on as given.
     */
    private String mOrderUuid;

    @Inject
    public OrderPayPresenter(OrderPayContract.View view, OrderRepository orderRepository, UserRepository userRepository,
                             ConfigRepository configRepository){
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mConfigRepository = configRepository;
    }

    @Override
    public void onCreate() {
        // Registering is what lets onPayEvent and onOrderEvent receive posts, and it must be
        // matched by the unregister in onDestroy, since EventBus holds this presenter until then.
        // Calling onCreate twice without onDestroy makes EventBus throw, because it refuses a
        // second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are delivered on the main thread, so the view calls inside run on the UI thread
     * whatever thread posted the event. Type 1 shows success and then reports it through
     * payCallback, type 2 only shows failure, type 3 only clears the pay cache, and any other type
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event){
        switch (event.type){
            case 1:
                mView.paySuccess();
                payCallback();
                break;
            case 2:
                mView.payFail();
                break;
            case 3:
                removePayCache();
                break;
        }
    }

    private void payCallback(){
        // Fire-and-forget: the subscription is not added to mSubscriptions like the pay requests
        // are, and both the result and any error are only logged.
        mConfigRepository.payCallback(mOrderUuid)
                .compose(RxUtil.<String>applySchedulers())
                .subscribe(result-> KLog.e(result),error-> KLog.e(error));
    }

    /**
     * 清除支付缓存
     */
    private void  removePayCache(){
        // Uses the same fire-and-forget pattern as payCallback, keyed by the current order uuid.
        // Failures are only logged, so the screen is never told whether the cache was cleared.
        mConfigRepository.removePayCache(mOrderUuid)
                .compose(RxUtil.<String>applySchedulers())
                .subscribe(result-> KLog.e(result),error-> KLog.e(error));
    }

    /**
     * Also runs on the main thread. Type 2003 closes the view, type 3007 shows a total taken from
     * obj1, and other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event){
        switch (event.type){
            case 2003:
                mView.close();
                break;
            case 3007:
                // The cast expects obj1 to hold a double value. A null or a value of another type
                // throws here on the main thread.
                double total = (double) event.obj1;
                mView.showPriceInfo(total);
                break;
        }
    }

    @Override
    public void setOrderUuid(String uuid) {
        mOrderUuid = uuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void reqPayByWeixin(String ip) {
        // The order uuid and the client ip are sent to the server. A successful reply is a
        // WxpayInfo that the view uses in startWxpay, and on that path this method never calls
        // paySuccess itself.
        Subscription subscription = mOrderRepository.payByWechat(mOrderUuid,ip)
                .compose(RxUtil.<WxpayInfo>applySchedulers())
                .doOnSubscribe(() -> {
                    // Runs as the chain is subscribed, before the reply arrives, so the loading
                    // view appears at once.
                    mView.showLoadingView(true);
                })
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs after the success or error handler below has finished,
                    // so the loading view is hidden on both outcomes.
                    mView.hideLoadingView();
                })
                .subscribe((result)->{
                    mView.startWxpay(result);
                },(error)->{
                    // Codes 30002 and 9001 are handled as a finished payment: success is shown and
                    // the pay cache is cleared. For 9000 only the server message is shown and the
                    // cache is kept. Any other RequestError shows the network error and clears the
                    // cache. Errors that are not RequestError also show the network error and clear
                    // the cache.
                    if (!(error instanceof RequestError)) {
                        showNetworkError(error, R.string.network_error, mView, mUserRepository);
                        removePayCache();
                    }
                    if (error instanceof RequestError) {
                        RequestError requestError = (RequestError) error;
                        if (requestError.getErrCode() == 30002) {
                            mView.paySuccess();
                            removePayCache();
                        }else if (requestError.getErrCode() == 9000) {
                            mView.toast(requestError.getMessage());
                        }else if (requestError.getErrCode() == 9001) {
                            mView.paySuccess();
                            removePayCache();
                        }else{
                            showNetworkError(error, R.string.network_error, mView, mUserRepository);
                            removePayCache();
                        }
                    }
                });
        // Kept in the mSubscriptions inherited from BasePresenter, as the other two pay requests
        // are.
        mSubscriptions.add(subscription);
    }

    @Override
    public void reqPayByAlipay() {
        // Follows the same flow as reqPayByWeixin, except that only the order uuid is sent and the
        // reply is a String that goes to startAlipay.
        Subscription subscription = mOrderRepository.payByAlipay(mOrderUuid)
                .compose(RxUtil.<String>applySchedulers())
                .doOnSubscribe(() -> {
                    mView.showLoadingView(true);
                })
                .doAfterTerminate(() -> {
                    mView.hideLoadingView();
                })
                .subscribe((result)->{
                    mView.startAlipay(result);
                },(error)->{
                    // The error mapping matches reqPayByWeixin exactly. The two type checks
                    // exclude each other, so one branch runs per error, and only code 9000 leaves
                    // the pay cache in place.
                    if (!(error instanceof RequestError)) {
                        showNetworkError(error, R.string.network_error, mView, mUserRepository);
                        removePayCache();
                    }
                    if (error instanceof RequestError) {
                        RequestError requestError = (RequestError) error;
                        if (requestError.getErrCode() == 30002) {
                            mView.paySuccess();
                            removePayCache();
                        }else if (requestError.getErrCode() == 9000) {
                            mView.toast(requestError.getMessage());
                        }else if (requestError.getErrCode() == 9001) {
                            mView.paySuccess();
                            removePayCache();
                        }else{
                            showNetworkError(error, R.string.network_error, mView, mUserRepository);
                            removePayCache();
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void reqPayByBalance() {
        // On success the toast and paySuccess are shown directly. Unlike the PayEvent type 1 path,
        // this calls neither payCallback nor removePayCache.
        Subscription subscription = mOrderRepository.payByBalance(mOrderUuid)
                .compose(RxUtil.<String>applySchedulers())
                .doOnSubscribe(()->{
                    mView.showLoadingView(true);
                })
                .doAfterTerminate(()->{
                    mView.hideLoadingView();
                })
                .subscribe((result)->{
                    mView.toast("余额支付成功");
                    mView.paySuccess();
                },(error)->{
                    // Uses the same error mapping as the other two pay methods, so codes 30002 and
                    // 9001 still count as paid here.
                    if (!(error instanceof RequestError)) {
                        showNetworkError(error, R.string.network_error, mView, mUserRepository);
                        removePayCache();
                    }
                    if (error instanceof RequestError) {
                        RequestError requestError = (RequestError) error;
                        if (requestError.getErrCode() == 30002) {
                            mView.paySuccess();
                            removePayCache();
                        }else if (requestError.getErrCode() == 9000) {
                            mView.toast(requestError.getMessage());
                        }else if (requestError.getErrCode() == 9001) {
                            mView.paySuccess();
                            removePayCache();
                        }else{
                            showNetworkError(error, R.string.network_error, mView, mUserRepository);
                            removePayCache();
                        }
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public int driverType() {
        // Read from UserRepository on each call rather than stored in the presenter.
        return mUserRepository.getDriverType();
    }

}
