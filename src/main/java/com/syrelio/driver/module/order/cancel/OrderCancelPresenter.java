/*
 * Drives the cancel screen. setOrderUuid must be called before the first subscribe, which loads
 * the cancel reasons from UserRepository and the description from OrderRepository. cancelOrder
 * sends the uuid, the chosen reason and a JSON location snapshot from uploadText. On success it
 * posts a SocketEvent and tells the view. Each request is added to mSubscriptions from
 * BasePresenter.
 */
package com.syrelio.driver.module.order.cancel;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.CancelDesVO;
import com.syrelio.driver.module.vo.CancelReasonVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the cancel reasons and what cancelling means now, and cancels the order with the chosen
 * reason and the driver's position.
 */
public class OrderCancelPresenter extends BasePresenter implements OrderCancelContract.Presenter {

    private final OrderCancelContract.View mView;
    private final UserRepository mUserRepository;
    private final OrderRepository mOrderRepository;
    private final AMapManager mAMapManager;

    /**
     * Set by the activity before the first subscribe; null if the intent carried none.
     */
    private String mOrderUuid;

    @Inject
    public OrderCancelPresenter(OrderCancelContract.View view, UserRepository userRepository,
                                OrderRepository orderRepository, AMapManager aMapManager) {
        mView = view;
        mUserRepository = userRepository;
        mOrderRepository = orderRepository;
        mAMapManager = aMapManager;
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
    }

    /**
     * Both lists are asked for on the first subscribe only.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        // Checked after super.subscribe() has run; later resumes return here without making new
        // requests.
        if (!mFirstSubscribe) {
            return;
        }
        // flatMapIterable splits the reply into items and toList gathers them again, so
        // showReasons gets a single list once every item is mapped; a reply of three reasons gives
        // one call with three CancelReasonVOs.
        mSubscriptions.add(mUserRepository.reqCancelMsg()
                .flatMapIterable(list -> list)
                .map(CancelReasonVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showReasons,
                        ex -> showNetworkError(ex, R.string.network_error, mView, mUserRepository)));
        // A failure here is only logged, so the description stays empty while the reason list
        // still works.
        mSubscriptions.add(mOrderRepository.cancelDescription(mOrderUuid)
                .map(CancelDesVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showDescription, KLog::e));
    }

    @Override
    public void cancelOrder(String reason) {
        // Runs before any request, so both null and "" stop here with a toast.
        if (TextUtils.isEmpty(reason)) {
            mView.toast("请选择取消原因");
            return;
        }
        // uploadText runs here, on the calling thread, while the request is built, so the position
        // is the last fix at the moment of submitting.
        mSubscriptions.add(mOrderRepository.reqCancelOrder(mOrderUuid, reason, uploadText())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(s -> {
                    // The driver is free again.
                    EventBus.getDefault().post(new SocketEvent(106, 3));
                    // The event is posted before cancelSuccess, which finishes the activity.
                    mView.cancelSuccess();
                }, ex -> showNetworkError(ex, R.string.network_error, mView, mUserRepository)));
    }

    /**
     * The position at the moment of cancelling, as the other order steps send it; null before the
     * first fix.
     */
    private String uploadText() {
        // Only the cached last fix is read; this method asks for no new fix.
        AMapLocation location = mAMapManager.getLastLocation();
        if (location == null) {
            return null;
        }
        UploadLocationMessage message = new UploadLocationMessage();
        // The view is cast to Context to read the string resource, so the view must also be a
        // Context, or this throws ClassCastException.
        message.setAppid(((Context) mView).getString(R.string.yueyue_appkey));
        message.setBizStatus(3);
        message.setDriverType(mUserRepository.getDriverType());
        message.setOrderUuid(mOrderUuid);
        message.setAreaCode(location.getAdCode());
        message.setLat(location.getLatitude());
        message.setLng(location.getLongitude());
        message.setPositionType("SJQX");
        message.setDistance(0d);
        message.setAngle(location.getBearing());
        message.setSpeed(location.getSpeed());
        message.setElevation(location.getAltitude());
        message.setAccuracy(location.getAccuracy());
        message.setCarLevelType(mUserRepository.getCarLevelType());
        // The local driver uuid fills both the client and the driver uuid fields.
        message.setClientUuid(mUserRepository.getLocalDriverUuid());
        message.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current millisecond clock written as a decimal string, so two messages built in the
        // same millisecond get the same value.
        message.setLocationUuid(System.currentTimeMillis() + "");
        message.setType(MessageType.UPLOAD_LOCATION);
        // Serialized with fastjson; this string is the third argument given to reqCancelOrder.
        return JSON.toJSONString(message);
    }
}
