/*
 * Loads one order's details through OrderRepository, keeps the latest result in mOrderVO and hands
 * it to the view, and refreshes it when EventBus delivers fare, socket push or pay events for the
 * same order. Shared state ties the calls together: mOrderUuid picks the order for every request
 * and event match, mIsFront records whether the page is between subscribe and unsubscribe, and
 * isOnce limits spoken push reports. onCreate must run first so events arrive, and onDestory
 * unregisters. Starting an order first puts the driver on duty when needed, then sends a JSON
 * location upload built from the last map fix.
 */
package com.syrelio.driver.module.order.detail;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.event.PayEvent;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {
    private final OrderDetailContract.View mView;
    private final OrderRepository mOrderRepository;
    private final DutyRepository mDutyRepository;
    private final UserRepository mUserRepository;
    private final AMapManager mAMapManager;
    protected TTSController mTtsManager;
    // Push reports are spoken only once while the page is shown
    private boolean isOnce = true;

    /**
     * Empty until setOrderUuid is called; pushes 2004 and 3004 can replace it with the order named
     * in the push.
     */
    private String mOrderUuid = "";

    /**
     * True only between subscribe and unsubscribe; event 3007 and pay event 1 refresh the order
     * only while it is true.
     */
    private boolean mIsFront;
    /**
     * Null until the first detail load succeeds; the getters below return fallbacks while it is
     * null.
     */
    private OrderVO mOrderVO;
    /**
     * Held apart from mSubscriptions and cancelled in onDestory.
     */
    private Subscription mOnDutySubscription;
    private Handler mHandler = new Handler();
    /**
     * Milliseconds between status polls, so 60000 means one poll per minute.
     */
    private static final int INTERVAL = 60000;
    private Runnable mTraceRun = new Runnable() {
        @Override
        public void run() {
            // Clearing pending posts first keeps a single polling chain even if checkPaystatus is
            // called again while one is queued; the loop reloads from remote and re-posts itself
            // until unsubscribe removes it.
            mHandler.removeCallbacks(mTraceRun);
            reqOrderDetail(true);
            mHandler.postDelayed(mTraceRun, INTERVAL);
        }
    };

    @Inject
    public OrderDetailPresenter(OrderDetailContract.View view, OrderRepository orderRepository, UserRepository userRepository,
                                AMapManager aMapManager, DutyRepository dutyRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;
        mDutyRepository = dutyRepository;
        // The view must be a Fragment, or this cast throws ClassCastException; its context feeds
        // the shared TTS instance.
        mTtsManager = TTSController.getInstance(((Fragment) mView).getContext());
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void setOrderRefresh() {
        // Because subscribe passes !mFirstSubscribe, clearing the flag makes the next subscribe
        // load with isFromRemote set to true.
        mFirstSubscribe = false;
    }

    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();

        mIsFront = true;
        // While mFirstSubscribe is still true, this load passes isFromRemote as false.
        reqOrderDetail(!mFirstSubscribe);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();

        mIsFront = false;
        // Lets the next visible period speak one push report again.
        isOnce = true;
        if (mTraceRun != null) {
            // Stops the polling loop started by checkPaystatus.
            mHandler.removeCallbacks(mTraceRun);
        }
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
        if (mOnDutySubscription != null) {
            mOnDutySubscription.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 1:
                // Type 1 carries the order uuid in obj1 and a boxed Double fare in obj2; a match
                // updates the view and the cached fare, then marks the next subscribe to load
                // remotely.
                if (event.obj1 != null && event.obj2 != null) {
                    String orderUuid = (String) event.obj1;
                    double totalFare = (double) event.obj2;;
                    if (orderUuid.equals(mOrderUuid)) {
                        mView.showTotalFare(totalFare);
                        if (mOrderVO != null) {
                            mOrderVO.totalFare = totalFare;
                        }
                        setOrderRefresh();
                    }
                }
                break;
            case 2002:
                if (event.obj1 != null) {
                    SocketPushContent content = (SocketPushContent) event.obj1;
                    // Pushes 2002 and 2003 carry the uuid inside data, while 2004 and 3004 use the
                    // top-level orderUuid.
                    if (content.data.orderUuid.equals(mOrderUuid)) {
                        reqOrderDetail(true);
                        if (isOnce) {
                            mTtsManager.startSpeaking(content.data.report);
                            isOnce = false;
                        }
                    }
                }
                break;
            case 2003:
                if (event.obj1 != null) {
                    SocketPushContent content = (SocketPushContent) event.obj1;
                    if (content.data.orderUuid.equals(mOrderUuid)) {
                        reqOrderDetail(true);
                        mView.closeDialog();
                    }
                }
                break;
            case 2004:
                if (event.obj1 != null) {
                    SocketPushContent content1 = (SocketPushContent) event.obj1;
                    // The push uuid is adopted before the dialog opens, so later requests target
                    // that order; the report is still spoken when the uuid is empty.
                    if (!TextUtils.isEmpty(content1.orderUuid)) {
                        setOrderUuid(content1.orderUuid);
                        mView.showReassignDialog(content1);
                    }
                    if (isOnce) {
                        mTtsManager.startSpeaking(content1.data.report);
                        isOnce = false;
                    }
                }
                break;
            case 3004:
                if (event.obj1 != null) {
                    SocketPushContent content = (SocketPushContent) event.obj1;
                    if (!TextUtils.isEmpty(content.orderUuid)) {
                        setOrderUuid(content.orderUuid);
                        mView.showCancelDialog(content);
                    }
                    if (isOnce) {
                        mTtsManager.startSpeaking(content.data.report);
                        isOnce = false;
                    }
                }
                break;

            case 3007:
                // No uuid check here; any 3007 push reloads the current order if the page is
                // shown.
                if (mIsFront) {
                    reqOrderDetail(true);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        switch (event.type) {
            case 1:
                if (mIsFront) {
                    reqOrderDetail(true);
                }
                break;
        }
    }

    @Override
    public void reqOrderDetail(boolean isFromRemote) {
        // Maps the entity to an OrderVO, runs on the schedulers from RxUtil, and adds the
        // subscription to mSubscriptions.
        mSubscriptions.add(mOrderRepository.reqOrderDetail(mOrderUuid, isFromRemote)
                .map((entity) -> OrderVO.createFrom(entity))
                .compose(RxUtil.applySchedulers())
                .subscribe((orderVO) -> {
                            mOrderVO = orderVO;
                            // Sub-statuses 210 to 400 inclusive count as ongoing: 300 and 400 post
                            // the socket event, 401 does not.
                            if (isOnGoing(orderVO.subStatus)) {
                                EventBus.getDefault().post(new SocketEvent(106, 1, mOrderUuid));
                            }
                            mView.setOrderInfo(orderVO);

                        },
                        (t) -> {
                            if (t instanceof RequestError) {
                                RequestError e = (RequestError) t;
                                // Code 20001 shows the reassigned dialog with the server message;
                                // every other error, and any non-RequestError, gets the generic
                                // network error.
                                if (e.getErrCode() == 20001) {
                                    mView.showReassignedDialog(e.getMessage());
                                } else {
                                    showNetworkError(t, R.string.network_error, mView, mUserRepository);
                                }
                            } else {
                                showNetworkError(t, R.string.network_error, mView, mUserRepository);
                            }

                        }));
    }

    private boolean isOnGoing(int subStatus) {
        return 210 <= subStatus && subStatus <= 400;
    }

    @Override
    public void reqOrderBegin() {
        // The order begins at the last known map fix.
        LatLng latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        // isWork returns a Boolean that may be null; the null check avoids an unboxing exception,
        // and null counts as off duty.
        if (mDutyRepository.isWork() != null && mDutyRepository.isWork()) {
            orderBegin(latLng);
        } else {
            // Go on duty first, then start the order
            String uploadText = uploadText(3, latLng, "SJSB");
            mOnDutySubscription = mDutyRepository.reqOnDuty(latLng.longitude, latLng.latitude, uploadText)
                    .compose(RxUtil.applySchedulers())
                    .doOnNext(s -> {
                        EventBus.getDefault().post(new SocketEvent(108, 3, "SJSB"));
                    })
                    .subscribe(s ->
                                    orderBegin(latLng)
                            , (t) -> {
                                showNetworkError(t, R.string.network_error, mView, mUserRepository);
                            });
        }


    }

    private void orderBegin(LatLng latLng) {
        // Order start upload uses bizStatus 1 with position type "SJCF".
        String uploadText = uploadText(1, latLng, "SJCF");
        mSubscriptions.add(mOrderRepository.reqPickUpPas(mOrderUuid, uploadText)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .doOnNext(s -> {
                    // Reads originAddress and the phone tail from the cached order to build the
                    // spoken pickup prompt.
                    mTtsManager.startSpeaking("前往" + mOrderVO.originAddress + "去接" + mOrderVO.getPhoneTail() + "的乘客");
                })
                .subscribe(s -> mView.orderBeginSuccess(mOrderUuid), (t) -> {
                    showNetworkError(t, R.string.network_error, mView, mUserRepository);
                }));

    }

    /**
     * Latitude and longitude come from the LatLng argument, while area code, bearing, speed,
     * altitude and accuracy come from a fresh getLastLocation call; distance is always sent as 0.
     */
    private String uploadText(int bizStatus, LatLng latLng, String typeTavl) {
        AMapLocation local = mAMapManager.getLastLocation();
        UploadLocationMessage uploadMsg = new UploadLocationMessage();
        uploadMsg.setAppid(((Fragment) mView).getString(R.string.yueyue_appkey));
        uploadMsg.setBizStatus(bizStatus);
        uploadMsg.setDriverType(mUserRepository.getDriverType());   //运力
        uploadMsg.setOrderUuid(mOrderUuid);
        uploadMsg.setAreaCode(local.getAdCode());
        uploadMsg.setLat(latLng.latitude);
        uploadMsg.setLng(latLng.longitude);
        uploadMsg.setPositionType(typeTavl); //"SJSB" -司机上班，"SJCF"-司机出发
        uploadMsg.setDistance(0d);
        uploadMsg.setAngle(local.getBearing());
        uploadMsg.setSpeed(local.getSpeed());
        uploadMsg.setElevation(local.getAltitude());
        uploadMsg.setAccuracy(local.getAccuracy());
        uploadMsg.setCarLevelType(mUserRepository.getCarLevelType());
        // Both the client uuid and the driver uuid are set to the local driver uuid.
        uploadMsg.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadMsg.setDriverUuid(mUserRepository.getLocalDriverUuid());    //账号uuid
        // The location uuid is the current epoch milliseconds as a decimal string.
        uploadMsg.setLocationUuid(System.currentTimeMillis() + "");
        uploadMsg.setType(MessageType.UPLOAD_LOCATION);

        // fastjson serialises the message object into the text sent with the request.
        String text = JSON.toJSONString(uploadMsg);
        return text;
    }

    @Override
    public String getPassengerPhone() {
        // Returns "" before any load, the actual passenger mobile when it is non-empty, and the
        // order's passenger phone otherwise.
        return mOrderVO == null ? "" : !TextUtils.isEmpty(mOrderVO.actualPasMob) ? mOrderVO.getActualPasMob() : mOrderVO.getPassengerPhone();
    }

    @Override
    public PassengerVO getPassengerVO() {
        if (mOrderVO == null) {
            return null;
        }
        else {
            // Copies the actual passenger mobile into the cached passenger, so later callers see
            // the changed mobile too.
            if (!TextUtils.isEmpty(mOrderVO.actualPasMob)) {
                mOrderVO.passenger.mobile = mOrderVO.actualPasMob;
            }
            return mOrderVO.passenger;
        }
    }

    @Override
    public void rushFare() {
        // Shows loading while the request runs and hides it when the request completes or fails;
        // success only shows a toast.
        mSubscriptions.add(mOrderRepository.rushFare(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate((mView::hideLoadingView))
                .subscribe(s -> {
                    mView.toast(R.string.order_rush);
                }, (t) -> {
                    showNetworkError(t, R.string.network_error, mView, mUserRepository);
                }));
    }

    @Override
    public OrderCostEntity getOrderCostEntity() {
        // Before any load, callers get an empty OrderCostEntity instead of null.
        return mOrderVO == null ? new OrderCostEntity() : new OrderCostEntity(mOrderVO.orderCostItemBean, mOrderVO.totalFare);
    }

    @Override
    public int driverType() {
        return mUserRepository.getDriverType();
    }

    @Override
    public void checkPaystatus() {
        // Runs the first poll right away and then one every INTERVAL until unsubscribe.
        mHandler.post(mTraceRun);
    }
}
