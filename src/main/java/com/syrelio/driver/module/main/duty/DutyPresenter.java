/*
 * Drives the driver's duty screen: it switches the driver on or off duty through DutyRepository,
 * sends a JSON location snapshot with each request, and posts SocketEvent messages on the
 * EventBus. Order pushes arrive as OrderEvent callbacks and open an order popup through the view,
 * or wait in a queue while a popup request is pending. The flags isFront, isNoOrder, isComplete
 * and isOnDuty are shared between these callbacks and gate which path runs. onCreate must be
 * called before any EventBus callback arrives, and onDestory unregisters it; subscribe and
 * unsubscribe track whether the screen is in front.
 */
package com.syrelio.driver.module.main.duty;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.shareorder.ShareOrderEvent;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class DutyPresenter extends BasePresenter implements DutyContract.Presenter {
    /**
     * Set by subscribe and unsubscribe; isMatchCondition reads it to decide whether a pushed order
     * may open a popup.
     */
    private boolean isFront = false;
    /**
     * Cleared when reqOrderDetail starts a request. Set again when the status check fails, the
     * request errors, or the subscribe timer finds the queue empty. While it is false, new pushes
     * are queued instead of opened.
     */
    private boolean isNoOrder = true;
    /**
     * Updated only by OrderEvent type 2. Gates both the queue-draining timer in subscribe and the
     * handling of new order pushes.
     */
    private boolean isComplete = true;
    private boolean isOnDuty = true;

    /**
     * mTimer is the 2-second queue-draining delay started in subscribe. mSubscribe is the 4-second
     * delay before going on duty, which NetworkEvent type 7 can cancel.
     */
    private Subscription mTimer, mSubscribe;

    private DutyContract.View mView;
    private DutyRepository mDutyRepository;
    private OrderRepository mOrderRepository;
    private UserRepository mUserRepository;

    private final AMapManager mAMapManager;

    private LatLng mLatLng;
    /**
     * Holds pushed orders that wait while another popup request is pending. Entries are inserted
     * at index 0 and taken from index 0, so the newest push is shown first.
     */
    private List<SocketData> mOrderList = new ArrayList<>();
    protected TTSController mTtsManager;

    @Inject
    public DutyPresenter(DutyContract.View view, DutyRepository repository,
                         OrderRepository orderRepository, UserRepository userRepository,
                         AMapManager aMapManager) {
        this.mView = view;
        mDutyRepository = repository;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;

        mTtsManager = TTSController.getInstance(view.getContext());
    }

    @Override
    public void subscribe() {
        super.subscribe();
        isFront = true;
        if (isComplete) {
            // Waits two seconds after the screen comes to the front, then shows the head of the
            // queue. For example, with queue [B, A], B opens with isAssign false and the queue
            // becomes [A]. With an empty queue, the presenter is marked idle again.
            mTimer = Observable.timer(2, TimeUnit.SECONDS)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(aLong -> {
                        if (!mOrderList.isEmpty()) {
                            mView.openOrderPopup(mOrderList.get(0).orderUuid, false);
                            mOrderList.remove(0);
                        } else {
                            isNoOrder = true;
                        }
                    }, throwable -> KLog.e(throwable));
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        isFront = false;
        // Stops the pending drain so a popup is not opened after the screen has left the front.
        if (mTimer != null && !mTimer.isUnsubscribed()) {
            mTimer.unsubscribe();
        }
    }

    @Override
    public void reqDutyStatus() {
        mSubscriptions.add(mDutyRepository.reqDutyStatus(true)
                .compose(RxUtil.<String>applySchedulers())
                .subscribe(s -> {
                    // Only the string "2" counts as on duty; any other value, including null,
                    // takes the off-duty branch.
                    if ("2".equals(s)) {
                        isOnDuty = true;
                        mView.showOnDuty();
                        // Each outcome posts a type-105 SocketEvent carrying the same boolean as
                        // isOnDuty.
                        EventBus.getDefault().post(new SocketEvent(105, true));
                    } else {
                        isOnDuty = false;
                        mView.showOffDuty();
                        EventBus.getDefault().post(new SocketEvent(105, false));
                    }
                }, throwable -> KLog.e(throwable)));
    }

    @Override
    public void reqOnduty() {
        // doOnSubscribe runs at once: it posts the type-108 "SJSB" event and shows the pending
        // duty state. onDuty runs only after four seconds; if the timer errors, the view reverts
        // to off duty with a toast.
        mSubscribe = Observable.timer(4, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    EventBus.getDefault().post(new SocketEvent(108, 3, "SJSB"));
                    mView.showDuty();
                })
                .subscribe(aLong -> onDuty(),
                        throwable -> {
                            mView.showOffDuty();
                            toast("出车失败，请稍后再试");
                        });
    }

    private void onDuty() {
        // Uses the map manager's last known location; getLastLocation is read twice, once for each
        // coordinate.
        mLatLng = new LatLng(mAMapManager.getLastLocation().getLatitude(),
                mAMapManager.getLastLocation().getLongitude());
        // Business status 3 and "SJSB" match the socket event posted in reqOnduty.
        String uploadText = uploadText(3, mLatLng, "SJSB");
        mSubscriptions.add(mDutyRepository.reqOnDuty(mLatLng.longitude, mLatLng.latitude, uploadText)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> {
                    isOnDuty = true;
                    mView.showOnDuty();
                    EventBus.getDefault().post(new SocketEvent(105, true));
                    mTtsManager.startSpeaking("开始接单");
                }, throwable -> {
                    // On failure, the view is put back to off duty so it does not stay in the
                    // pending state.
                    showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                    mView.showOffDuty();
                })
        );
    }

    @Override
    public void reqOffduty() {
        mLatLng = new LatLng(mAMapManager.getLastLocation().getLatitude(),
                mAMapManager.getLastLocation().getLongitude());
        String uploadText = uploadText(4, mLatLng, "SJXB");
        mSubscriptions.add(mDutyRepository.reqOffDuty(mLatLng.longitude, mLatLng.latitude, uploadText)
                .compose(RxUtil.applySchedulers())
                .doOnNext(s -> EventBus.getDefault().post(new SocketEvent(108, 4, "SJXB")))
                .subscribe(s -> {
                    isOnDuty = false;
                    mView.showOffDuty();
                    mTtsManager.startSpeaking("停止接单");
                }, throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository))
        );
    }

    /**
     * Builds the location message that is sent as text with the duty requests. Distance is fixed
     * at 0, both UUID fields use the local driver UUID, and the location UUID is the current time
     * in milliseconds.
     */
    private String uploadText(int bizStatus, LatLng latLng, String positionType) {
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();

        uploadLocationMessage.setAppid(mView.getContext().getString(R.string.yueyue_appkey));
        uploadLocationMessage.setBizStatus(bizStatus);
        uploadLocationMessage.setAreaCode(mAMapManager.getLastLocation().getAdCode());
        uploadLocationMessage.setDriverType(mUserRepository.getDriverType());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType(positionType);
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setCarLevelType(mUserRepository.getCarLevelType());
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setLocationUuid("" + System.currentTimeMillis());
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);

        return JSON.toJSONString(uploadLocationMessage);
    }

    @Override
    public void reqOrderDetail(String orderUuid, boolean isAssign) {
        if (isMatchCondition()) {
            // Cleared before the request so that pushes arriving meanwhile go into mOrderList
            // instead of starting a second popup.
            isNoOrder = false;
            // Re-checks duty status without the flag used in reqDutyStatus. Only "2" leads on to
            // the order detail; otherwise Observable.empty completes without a popup and the idle
            // flag is restored.
            mSubscriptions.add(mDutyRepository.reqDutyStatus(false)
                    .compose(RxUtil.applySchedulers())
                    .flatMap(s -> {
                        if ("2".equals(s)) {
                            return mOrderRepository.reqOrderDetail(orderUuid, true)
                                    .compose(RxUtil.applySchedulers());
                        }
                        isNoOrder = true;
                        return Observable.empty();
                    })
                    .subscribe(entity -> mView.openOrderPopup(entity.uuid, isAssign),
                            throwable -> {
                                KLog.e(throwable);
                                isNoOrder = true;
                            }));
        }
    }

    private boolean isMatchCondition() {
        // True when the screen is in front or ScreenUtil.isBackground reports true, and the lock
        // screen is not on.
        return (isFront || ScreenUtil.isBackground(mView.getContext()))
                && !ScreenUtil.isLockScreenOn(mView.getContext());
    }

    public void onCreate() {
        // Pairs with onDestory; without it, none of the @Subscribe handlers below receive events.
        EventBus.getDefault().register(this);
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 2:
                if (event.obj1 != null) {
                    // obj1 is cast to boolean, so a type-2 event whose obj1 is not a Boolean would
                    // throw here.
                    isComplete = (boolean) event.obj1;
                }
                break;
            case 2000:
                // New order pushes are handled only when isComplete is true and the driver is on
                // duty.
                if (event.obj1 != null && isComplete && isOnDuty) {
                    SocketPushContent push = (SocketPushContent) event.obj1;

                    mOrderRepository.ignoreList()
                            .filter(strings -> {
                                for (String string : strings) {
                                    if (string.equals(push.orderUuid)) {
                                        // a null result makes the filter error out, so an ignored order never completes
                                        return null;
                                    }
                                }
                                return true;
                            })
                            .compose(RxUtil.applySchedulers())
                            .subscribe(list -> KLog.e(list), throwable -> KLog.e(throwable), () -> {
                                if (isNoOrder) {
                                    reqOrderDetail(push.orderUuid, false);
                                } else {
                                    mOrderList.add(0, push.data);
                                }
                            });
                }
                break;
            // Assigned orders request their detail with isAssign true. The two type-108 events
            // ("DDPD" and "SJCF") are posted even when isMatchCondition blocks the popup.
            case 2001:
            case 2005:
                if (event.obj1 != null) {
                    SocketPushContent distribute = (SocketPushContent) event.obj1;
                    reqOrderDetail(distribute.orderUuid, true);
                    EventBus.getDefault().post(new SocketEvent(108, 2, "DDPD", distribute.orderUuid));
                    EventBus.getDefault().post(new SocketEvent(108, 1, "SJCF", distribute.orderUuid));
                }
                break;
            case 2002:
            case 3004:
            case 3006:
                if (event.obj1 != null && isOnDuty) {
                    SocketPushContent push = (SocketPushContent) event.obj1;
                    // Removes every queued entry with the pushed orderUuid. i-- keeps the index
                    // aligned after a removal: with [X, X, Y] and X, removing index 0 leaves [X,
                    // Y], and index 0 is checked again.
                    for (int i = 0; i < mOrderList.size(); i++) {
                        if (push.orderUuid.equals(mOrderList.get(i).orderUuid)) {
                            mOrderList.remove(i--);
                        }
                    }
                }
                break;
            case 4000:
                if (event.obj1 != null && isOnDuty) {
                    // Same removal as above, but obj1 here is the order UUID string itself.
                    String orderUuid = (String) event.obj1;
                    for (int i = 0; i < mOrderList.size(); i++) {
                        if (orderUuid.equals(mOrderList.get(i).orderUuid)) {
                            mOrderList.remove(i--);
                        }
                    }
                }
                break;
            case 7001:
                KLog.e("------------启动拼车订单activity ---------\n");
                // Opens the ongoing share-order screen directly from the order push.
                Navigate.openShareOrderOngoing(mView.getContext());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnShareOrderEvent(ShareOrderEvent shareOrderEvent) {
        switch (shareOrderEvent.event) {
            case 10000:
                // Only a return code of 0 opens the ongoing share-order screen; other codes are
                // ignored.
                if(shareOrderEvent.getRet() == 0){
                    KLog.e("------------启动拼车订单activity ---------\n");
                    Navigate.openShareOrderOngoing(mView.getContext());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        switch (event.type) {
            // Types 1 to 6 form pairs that turn the network, location and socket indicators on and
            // off.
            case 1:
                mView.showNetwork(true);
                break;
            case 2:
                mView.showNetwork(false);
                break;
            case 3:
                mView.showLocation(true);
                break;
            case 4:
                mView.showLocation(false);
                break;
            case 5:
                mView.showSocket(true);
                break;
            case 6:
                mView.showSocket(false);
                break;
            case 7:
                // Cancels the pending four-second timer before calling onDuty directly, so the
                // on-duty request is not sent twice.
                if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                    mSubscribe.unsubscribe();
                }
                onDuty();
                break;
            default:
                break;
        }
    }
}
