/*
 * Runs the ongoing-order screen: it loads the order detail, moves the order through sub-statuses
 * 210, 220 and 300 with server requests, and keeps the billed mileage. Location events (MapEvent
 * 205) collect trace points once the status is 300. A handler loop sends these points every 5
 * seconds to LBSTraceClient for correction, and each finished result is folded into a running
 * total. That total is saved through UserRepository and posted as SocketEvent 102. EventBus also
 * brings navigation info, fares and order push messages. setOrderUuid must come before onCreate,
 * and onCreate and onDestory bracket the trace loop and the EventBus registration.
 */
package com.syrelio.driver.module.order.ongoing;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.entity.LatLngPoint;
import com.syrelio.driver.data.entity.Mileage;
import com.syrelio.driver.data.entity.UploadOrderEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class OrderOngoingPresenter extends BasePresenter implements OrderOngoingContract.Presenter {
    private final OrderOngoingContract.View mView;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final AMapManager mAMapManager;

    protected TTSController mTtsManager; //语音播报控制器

    /**
     * Key for every repository call, saved mileage and push-message match. Push events 2004 and
     * 3004 can replace it with a new order uuid.
     */
    private String mOrderUuid;
    /**
     * Latest order detail. After a successful status request its subStatus is changed locally,
     * without a reload, so later calls see the new status at once.
     */
    private OrderVO mVO;
    /**
     * True only between subscribe and unsubscribe. Push 2002 reloads the detail only while this is
     * set.
     */
    private boolean isFront;

    /**
     * Arrival position captured by reqArrivedEnd and read later by reqArriveEnd, possibly after an
     * asynchronous geocode.
     */
    private LatLng mCurrentLatLng;

    // 轨迹（里程）相关变量
    private LBSTraceClient mTraceClient;
    private boolean isTraceProcessing = false; // 轨迹纠偏是否正在处理中
    /**
     * Points are only ever appended, never removed, so each 5-second query resubmits the whole
     * trip since pickup.
     */
    private List<TraceLocation> mCarryPassengersTraceList = new ArrayList<>(); // 接到乘客之后的行驶轨迹集合
    private double mCurrentMileage; // 当前行驶的里程：此次轨迹处理到的里程 - 累计纠偏值
    private double mRecordMileage; // 本地已保存的里程（APP被杀后重新进入时读取）
    private double mKilledMileage; // APP退出期间丢失的里程（按直线距离计算）
    private double mErrorMileage; // 累计纠偏值
    /**
     * Created on the thread that builds the presenter, so mTraceRun runs on that thread's looper.
     */
    private Handler mHandler = new Handler();
    /**
     * Delay in milliseconds between mileage calculations.
     */
    private static final int INTERVAL = 5000;
    private int mWaitTime = 0;  //等待时间（秒），每60秒请求一次等待费
    private Subscription mGetWaitSub;//计时订阅者

    private UploadOrderEntity mUploadOrderEntity; // 当前上传的订单实体

    /**
     * Never set back to true, so only the first of pushes 2002, 2004 or 3004 for this order is
     * spoken.
     */
    private boolean isOnce = true; //是否是第一次接收订单状态，true则进行语音播放

    @Inject
    public OrderOngoingPresenter(OrderOngoingContract.View view,
                                 AMapManager aMapManager,
                                 OrderRepository orderRepository,
                                 UserRepository userRepository) {
        mView = view;
        mAMapManager = aMapManager;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;

        // The speech controller is shared and taken from the view's context; status changes and
        // pushes speak through it.
        mTtsManager = TTSController.getInstance(mView.getContext());
    }

    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);

        // 初始化里程（轨迹）计算
        mTraceClient = LBSTraceClient.getInstance(mView.getContext());
        // Starts the 5-second mileage loop; onDestory removes it again.
        mHandler.postDelayed(mTraceRun, INTERVAL);

        // 意外退出后再进入，需要上传历史里程和已行驶里程的转折点
        Mileage localMileage = mUserRepository.getMileage(mOrderUuid);
        // With no saved record, mUploadOrderEntity stays null until a location arrives while the
        // status is 300.
        if (localMileage == null)
            return;

        LatLng currentPoint = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        // 意外退出前记录的里程
        mRecordMileage = localMileage.getMileage();
        // 意外退出后再进入，与上次退出前记录的定位点的直线距离
        LatLng latLng = new LatLng(localMileage.getLatLngPoint().getLat(), localMileage.getLatLngPoint().getLng());
        // Straight-line meters converted to km. For example, 1500 m from the saved point to the
        // current one gives 1.5 km added as lost mileage.
        mKilledMileage = AMapUtils.calculateLineDistance(currentPoint, latLng) / 1000.0;

        mUploadOrderEntity = new UploadOrderEntity();
        // The first upload after re-entry carries saved plus lost mileage. mCurrentMileage is
        // still 0 and is added later by onFinished.
        mUploadOrderEntity.mileage = mRecordMileage + mKilledMileage;
        mUploadOrderEntity.currentPoint = currentPoint;
        mUploadOrderEntity.uploadTime = mAMapManager.getLastLocation().getTime();
        mUploadOrderEntity.accuracy = mAMapManager.getLastLocation().getAccuracy();
        // 初始化上传数据
        EventBus.getDefault().post(new SocketEvent(102, mUploadOrderEntity));

    }

    @Override
    public void subscribe() {
        super.subscribe();
        isFront = true;
        // Passes the inverse of the inherited mFirstSubscribe flag as isFromRemote to the detail
        // request.
        reqOrderDetail(!mFirstSubscribe);

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        isFront = false;
    }

    @Override
    public void onDestory() {
        mHandler.removeCallbacks(mTraceRun);
        EventBus.getDefault().unregister(this);
        // Posts the same socket event 103 that reqArrive posts after arrival.
        EventBus.getDefault().post(new SocketEvent(103));
    }

    // 计算行驶里程
    private void calculateMileage() {
        // A query still running when the next 5-second tick comes is dropped by destroying the
        // client and taking a new instance.
        if (isTraceProcessing) {
            mTraceClient.destroy();
            mTraceClient = LBSTraceClient.getInstance(mView.getContext());
        }

        // Corrects nothing until more than two points exist. For example, with only two points
        // since pickup, this tick does nothing.
        if (mTraceClient != null && mCarryPassengersTraceList.size() > 2) {
            // 1.停止采集
            mTraceClient.stopTrace();
            // 2.里程纠偏
            mTraceClient.queryProcessedTrace(0, mCarryPassengersTraceList, LBSTraceClient.TYPE_AMAP, new TraceListener() {
                @Override
                public void onRequestFailed(int i, String s) {
                    // Clearing the flag lets the next tick reuse the client instead of recreating
                    // it.
                    isTraceProcessing = false;
                }

                @Override
                public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
                    isTraceProcessing = true;
                }

                @Override
                public void onFinished(int lineID, List<LatLng> linepoints, int distance, int waitingtime) {
                    isTraceProcessing = false;
                    // 3.记录里程：此次轨迹处理到的里程（纠偏后）- 累计纠偏值
                    // 第1次还未计算，所以当前里程为0的时候，记录轨迹处理到的里程：
                    if (mCurrentMileage == 0) {
                        mCurrentMileage = distance / 1000.0;
                    }
                    // 之后，若纠偏后的里程大于当前里程+纠偏值，且差值超过0.25公里，则按差值减去0.15公里更新纠偏值
                    else if (distance / 1000.0 > mCurrentMileage + mErrorMileage) {
                        if (distance / 1000.0 - mCurrentMileage - mErrorMileage > 0.25)
                            mErrorMileage = distance / 1000.0 - mCurrentMileage - 0.15;
                        mCurrentMileage = distance / 1000.0 - mErrorMileage;
                    }
                    // 4.总里程 = 已保存的里程 + 丢失的里程 + 当前行驶的里程
                    double mileage = mRecordMileage + mKilledMileage + mCurrentMileage;
                    Mileage localMileage = new Mileage();
                    localMileage.setOrderUuid(mOrderUuid);
                    localMileage.setMileage(mileage);
                    // 保存最近里程
                    localMileage.setLatLngPoint(new LatLngPoint(mUserRepository.getLatLng().latitude, mUserRepository.getLatLng().longitude));
                    mUserRepository.saveMileage(localMileage);

                    if (mUploadOrderEntity != null) {
                        mUploadOrderEntity.mileage = mileage;
                    }
                    // Posted even when no upload entity exists yet, in which case the event
                    // carries null.
                    EventBus.getDefault().post(new SocketEvent(102, mUploadOrderEntity));

                    KLog.i("已行驶总里程：" + mileage
                            + "\n上一次退出APP时的已行驶里程：" + mRecordMileage
                            + "\nAPP退出后中间丢失的里程：" + mKilledMileage
                            + "\n当前行驶的里程：" + mCurrentMileage);
                }
            });
        }
    }

    /**
     * 每隔5秒计算1次行驶里程
     */
    private Runnable mTraceRun = new Runnable() {
        @Override
        public void run() {
            // Removing pending posts first keeps only one run scheduled, even if the runnable was
            // posted more than once.
            mHandler.removeCallbacks(mTraceRun);
            calculateMileage();
            mHandler.postDelayed(mTraceRun, INTERVAL);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        switch (event.type) {
            // Type 2 zeroes the current mileage and correction; saved and lost mileage are kept.
            case 2: // 重置当前里程和纠偏值
                mCurrentMileage = 0;
                mErrorMileage = 0;
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 5:
                // Case 5 carries the order uuid in obj1 and a Double total fare in obj2. Fares for
                // other orders are ignored.
                if (event.obj1 == null || event.obj2 == null)
                    break;
                String orderUuid = (String) event.obj1;

                if (orderUuid.equals(mOrderUuid)) {
                    double totalFare = (Double) event.obj2;
                    mView.setTotalPrice(totalFare);
                }
                break;
            case 2002:
                if (event.obj1 == null) return;
                SocketPushContent cancelContent = (SocketPushContent) event.obj1;
                // Pushes for other orders are ignored. In this case and the two below, a null
                // payload returns, which ends the handler just as break does.
                if (!cancelContent.data.orderUuid.equals(mOrderUuid))
                    break;
                if (isFront) {
                    reqOrderDetail(true);
                }
                if (isOnce) {
                    mTtsManager.startSpeaking(cancelContent.data.report);
                    isOnce = false;
                }
                break;
            case 2004:
                if (event.obj1 == null)
                    return;
                SocketPushContent content = (SocketPushContent) event.obj1;
                if (!content.data.orderUuid.equals(mOrderUuid))
                    break;
                // A non-empty top-level uuid in the push switches this presenter to that order
                // before the dialog is shown.
                if (!TextUtils.isEmpty(content.orderUuid)) {
                    setOrderUuid(content.orderUuid);
                    mView.showReassignDialog(content);
                }
                if (isOnce) {
                    mTtsManager.startSpeaking(content.data.report);
                    isOnce = false;
                }
                break;
            case 3004:
                if (event.obj1 == null)
                    return;
                SocketPushContent socketPushContent = (SocketPushContent) event.obj1;
                if (!socketPushContent.data.orderUuid.equals(mOrderUuid))
                    break;
                // Switches to the pushed order and forces a remote reload of its detail.
                if (!TextUtils.isEmpty(socketPushContent.orderUuid)) {
                    setOrderUuid(socketPushContent.orderUuid);
                    reqOrderDetail(true);
                }
                if (isOnce) {
                    mTtsManager.startSpeaking(socketPushContent.data.report);
                    isOnce = false;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            // 201 clears the navigation display, and 202 shows remaining distance and time. 204
            // replaces the shown address, and 205 carries raw locations used for the trace.
            case 201:
                mView.setNaviInfoDisplay(null, null);
                break;
            case 202:
                if (event.obj1 != null) {
                    NaviInfo naviInfo = (NaviInfo) event.obj1;
                    mView.setNaviInfoDisplay(naviInfo.getPathRetainDistance(),
                            naviInfo.getPathRetainTime());
                }
                break;
            case 203:
                if (event.obj1 != null) {
                    AMapNaviLocation location = (AMapNaviLocation) event.obj1;
                    dealwithAMapNaviLocation(location);
                }
                break;
            case 204:
                if (event.obj1 != null) {
                    mView.changeAddress((AddressVO) event.obj1);
                }
                break;
            case 205:
                if (event.obj1 != null) {
                    dealwithAMapLocation((AMapLocation) event.obj1);
                }
                break;
        }
    }

    private void dealwithAMapNaviLocation(AMapNaviLocation location) {
    }

    private void dealwithAMapLocation(AMapLocation location) {
        // A zero latitude or longitude is treated as no fix and dropped.
        if (location.getLatitude() == 0 || location.getLongitude() == 0)
            return;

        LatLng currPoint = new LatLng(location.getLatitude(), location.getLongitude());

        // 与上一个点距离不足10米则不记录（防止数据过载）
        if (mLastLatLng != null && (int) AMapUtils.calculateLineDistance(currPoint, mLastLatLng) < 10)
            return;
        // The last point is updated before the mVO check, so filtering already works while the
        // detail is still loading.
        mLastLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        if (mVO == null)
            return;
        // Only status 300 records trace points, so the distance before pickup is never counted.
        if (mVO.subStatus == 300) { // 接到乘客之后，加入轨迹点
            TraceLocation traceLocation = new TraceLocation();
            traceLocation.setLatitude(location.getLatitude());
            traceLocation.setLongitude(location.getLongitude());
            traceLocation.setBearing(location.getBearing());
            traceLocation.setSpeed(location.getSpeed());
            // The time is the phone's clock at recording, not the location's own time.
            traceLocation.setTime(System.currentTimeMillis());

            UploadOrderEntity entity = new UploadOrderEntity();
            entity.currentPoint = new LatLng(traceLocation.getLatitude(), traceLocation.getLongitude());
            entity.passengerUuid = mVO.getPassengerUuid();
            entity.mileage = mRecordMileage + mKilledMileage + mCurrentMileage;
            entity.uploadTime = traceLocation.getTime();
            entity.accuracy = location.getAccuracy();
            // Each kept point replaces the upload entity with a new one. It carries the passenger
            // uuid and the mileage total from the last finished correction.
            mUploadOrderEntity = entity;
            mCarryPassengersTraceList.add(traceLocation);
        }
    }

    private LatLng mLastLatLng; // 上一次记录的定位点

    @Override
    public void setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
    }

    @Override
    public String getPassengerPhone() {
        // Prefers actualPasMob when it is non-empty, falls back to passengerPhone, and returns an
        // empty string when no detail is loaded.
        return mVO == null ? "" : !TextUtils.isEmpty(mVO.actualPasMob) ? mVO.getActualPasMob() : mVO.getPassengerPhone();
    }


    private void reqOrderDetail(boolean isFromRemote) {
        mSubscriptions.add(mOrderRepository.reqOrderDetail(mOrderUuid, isFromRemote)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnNext(vo->{
                    if (isOnGoing(vo.subStatus)) {
                        // Statuses 210 to 500 post socket event 106 with 1 and the order uuid; any
                        // other status posts 106 with 3.
                        EventBus.getDefault().post(new SocketEvent(106,1, mOrderUuid));
                    } else {
                        EventBus.getDefault().post(new SocketEvent(106,3));
                    }

                    // Every load that finds status 220 restarts the wait-fare polling, replacing any
                    // running poller.
                    if (vo.subStatus == 220) { // 220代表到达出发地，需要计费
                        unSubWaitFee();
                        getWaitFare();
                    }
                })
                .subscribe(vo -> {
                            // mVO is set only here, after the doOnNext side effects, so the status
                            // checks above use the fresh vo and not mVO.
                            mVO = vo;
                            mView.setDisplay(vo);
                        },
                        ex -> {
                            if (ex instanceof RequestError) {
                                int code = ((RequestError) ex).getErrCode();
                                // 改派20001异常
                                if (code == 20001) {
                                    mView.showReassignedDialog(ex.getMessage());
                                } else {
                                    showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                                }
                            } else {
                                showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                            }
                        }));
    }

    private boolean isOnGoing(int subStatus){
        // Inclusive range: 210, 220, 300 and 500 count as ongoing, while 209 and 501 do not.
        return 210 <= subStatus && subStatus <= 500;
    }

    @Override
    public void switchToNextStatus() {
        // Without a loaded detail or status, the driver is told the order status is abnormal and
        // nothing is sent.
        if (mVO == null || mVO.subStatus == null) {
            mView.toast("订单状态异常");
            return;
        }
        // Each status calls the request that moves it to the next one: 210 to 220, 220 to 300, and
        // 300 to arrival. Any other status just resets the button.
        switch (mVO.subStatus) {
            case 210: // 出发
                reqArriveStart();
                break;
            case 220: // 上车
                reqPassengerGetOn();
                break;
            case 300: // 到达目的地
                double mileage = mRecordMileage + mKilledMileage + mCurrentMileage;
                // 将最后一次上传数据同计费的结果相同
                if (mUploadOrderEntity != null)
                    mUploadOrderEntity.mileage = mileage;
                // Socket event 104 is posted before the arrival request, carrying the entity with
                // the final mileage, or null if none was built.
                EventBus.getDefault().post(new SocketEvent(104, mUploadOrderEntity));
                reqArrivedEnd(mVO.typeTime);
                break;
            default:
                mView.resetBtnDisplay();
                break;
        }
    }

    @Override
    public AddressVO getNaviDest() {
        if (mVO == null || mVO.subStatus == null) {
            return null;
        }
        AddressVO destVO = null;
        // 210 and 220 route to the pickup origin and 300 to the destination. Other statuses return
        // null.
        switch (mVO.subStatus) {
            case 210: // 前往上车点
            case 220: // 前往上车点
                destVO = new AddressVO();
                destVO.setAddress(mVO.originAddress);
                destVO.setAddressDetail(mVO.originDetailAddress);
                destVO.setLat(mVO.originLat);
                destVO.setLng(mVO.originLng);
                break;
            case 300: // 前往目的地
                destVO = new AddressVO();
                destVO.setAddress(mVO.destAddress);
                destVO.setAddressDetail(mVO.destDetailAddress);
                destVO.setLat(mVO.destLat);
                destVO.setLng(mVO.destLng);
                break;
            default:
                break;
        }
        return destVO;
    }

    @Override
    public LatLng getCurrentLatLng() {
        return mUserRepository.getLatLng();
    }

    @Override
    public void setIsDepart(boolean isDepart) {
    }

    @Override
    public void getRealtimeFare(String orderUuid) {
        // The fare is fetched for the stored mOrderUuid, and its total is shown through the
        // wait-fare display.
        mSubscriptions.add(mOrderRepository.getRealtimeFare(mOrderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                    mView.showWaitFare(entity.totalFare);
                }, ex -> {
                    showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                }));
    }


    @Override
    public int driverType() {
        return mUserRepository.getDriverType();
    }

    //获取等待费
    private void getWaitFare() {
        // Ticks every second from 0. The server is polled on the first tick and whenever mWaitTime
        // is a multiple of 60.
        mGetWaitSub = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> {
                    if (aLong == 0 || mWaitTime % 60 == 0) {
                        mOrderRepository.waitFare(mOrderUuid) //改为接口轮询
                                .compose(RxUtil.applySchedulers())
                                .subscribe(entity -> {
                                            mView.showWaitFare(entity.getWaitFare());
                                            // The server's wait time replaces the local count,
                                            // which then counts up each second. For example, a
                                            // reply of 125 leads to the next poll when the count
                                            // reaches 180.
                                            mWaitTime = entity.getWaitTime();
                                        },
                                        ex -> {
                                            showNetworkError(ex, R.string.network_error, mView);
                                        });
                    }
                    mWaitTime++;
                }, throwable -> {
                    KLog.e(throwable);
                });
        // Only the interval is tracked; unSubWaitFee stops it through mGetWaitSub.
        mSubscriptions.add(mGetWaitSub);
    }

    //解除计费轮询订阅
    private void unSubWaitFee() {
        // Safe to call when polling never started or has already stopped.
        if (null != mGetWaitSub && !mGetWaitSub.isUnsubscribed()) {
            mGetWaitSub.unsubscribe();
        }
    }

    // 到达上车点
    private void reqArriveStart() {
        LatLng latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        // Sends order status 220 with biz status 1 and position type SJDD at the last known
        // location.
        String uploadText = uploadText(220, 1, latLng, "SJDD");
        mSubscriptions.add(mOrderRepository.reqDepart(mOrderUuid, uploadText)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .doOnNext(result -> {
                    mTtsManager.startSpeaking("到达乘客上车地点，请耐心等待乘客上车");
                    // 第一次收到220状态，开始计费
                    getWaitFare();
                })
                .subscribe(result -> {
                            // 修改状态值（卡片、状态值）
                            mVO.subStatus = 220;
                            mView.setDisplay(mVO);
                        },
                        ex -> {
                            // On failure the button is reset so the driver can retry; the status
                            // stays 210.
                            mView.resetBtnDisplay();
                            showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                        }));

    }

    // 乘客已上车
    private void reqPassengerGetOn() {
        // 获取乘客上车定位点
        LatLng latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        // Sends order status 300 with biz status 1 and position type CKSC at the pickup point.
        String uploadText = uploadText(300, 1, latLng, "CKSC");

        mSubscriptions.add(mOrderRepository.reqGetOn(mOrderUuid, 0, uploadText)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .doOnNext(result -> {
                    // The spoken greeting depends on whether AppConfig reports a taxi, a special
                    // car or neither.
                    if (AppConfig.isTaxi()) {
                        mTtsManager.startSpeaking("已接到乘客，服务过程请保持安静，并提醒前排乘客系好安全带。乘客您好，感谢使用出租车，我们将竭诚为您服务，有遇到任何问题，可拨打客服电话。");
                    } else if (AppConfig.isSpecial()) {
                        mTtsManager.startSpeaking("已接到乘客，服务过程请保持安静，并提醒前排乘客系好安全带。乘客您好，感谢使用专车，我们将竭诚为您服务，有遇到任何问题，可拨打客服电话。");
                    } else {

                        mTtsManager.startSpeaking("已接到乘客，服务过程请保持安静，并提醒前排乘客系好安全带。乘客您好，感谢使用快车，我们将竭诚为您服务，有遇到任何问题，可拨打客服电话。");
                    }
                    // Waiting is over once the passenger is on board, so the wait-fare poller is
                    // stopped.
                    unSubWaitFee();
                })
                .subscribe(result -> {
                            // 修改状态值（卡片、状态值）
                            mVO.subStatus = 300;
                            // Setting 300 locally makes dealwithAMapLocation start recording trace
                            // points from the next location.
                            mView.setDisplay(mVO);
                        },
                        ex -> {
                            mView.resetBtnDisplay();
                            showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                        }));
    }

    private void reqArrivedEnd(int typeTime) {
        // The arrival point is captured once here, so the geocode and the request both use the
        // same coordinates.
        mCurrentLatLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        reqArriveEnd(typeTime);
    }

    // 乘客到达目的地
    private void reqArriveEnd(int typeTime) {
        // 3、4类订单需要逆地理编码获取目的地信息
        if (typeTime == 3 || typeTime == 4) {
            mAMapManager.geocodeSearch(mCurrentLatLng)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(address -> {
                        // Mileage is read inside the callback, so a correction that finishes
                        // during the geocode is included.
                        double mileage = mRecordMileage + mKilledMileage + mCurrentMileage;
                        // The first POI title is used when there is one; otherwise the formatted
                        // address serves as both the address and the detail.
                        String destAddress = address.getPois() == null || address.getPois().isEmpty()
                                ? address.getFormatAddress() : address.getPois().get(0).getTitle();
                        String destDetailAddress = address.getFormatAddress();
                        String destCity = address.getCity();
                        double destLng = mCurrentLatLng.longitude;
                        double destLat = mCurrentLatLng.latitude;
                        reqArrive(mileage, destAddress, destDetailAddress, destCity, destLng, destLat);
                    }, ex -> {
                        // A failed geocode resets the button and shows the generic error, and no
                        // arrival request is sent.
                        mView.resetBtnDisplay();
                        showNetworkError(ex, R.string.error, mView);
                    });
        } else {
            double mileage = mRecordMileage + mKilledMileage + mCurrentMileage;
            String destAddress = null;
            String destDetailAddress = null;
            String destCity = null;
            double destLng = mCurrentLatLng.longitude;
            double destLat = mCurrentLatLng.latitude;
            reqArrive(mileage, destAddress, destDetailAddress, destCity, destLng, destLat);
        }
    }

    private void reqArrive(double mileage, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat) {
        LatLng latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        // Sends order status 400 with biz status 3 and position type CKXC.
        String uploadText = uploadText(400, 3, latLng, "CKXC");

        mSubscriptions.add(mOrderRepository.reqArrive(mOrderUuid, mileage, destAddress, destDetailAddress, destCity, destLng, destLat, uploadText)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .doOnNext(result -> {
                    // Socket event 103 is posted on a successful arrival, as onDestory also does.
                    EventBus.getDefault().post(new SocketEvent(103));
                    mTtsManager.startSpeaking("已到达目的地，请确认费用。");
                })
                .subscribe(result -> {
                            // Clearing the saved mileage keeps a later onCreate for this order
                            // from restoring it.
                            mUserRepository.cleanMileage(mOrderUuid);
                            mView.arriveEnd(mOrderUuid);
                        },
                        ex -> {
                            mView.resetBtnDisplay();
                            showNetworkError(ex, R.string.network_error, mView, mUserRepository);
                        }));
    }

    private String uploadText(int orderStatus, int bizStatus, LatLng latLng, String positionType) {
        // Area code, bearing, speed, altitude and accuracy come from the last location, while
        // latitude and longitude come from the argument.
        AMapLocation lastLocation = mAMapManager.getLastLocation();
        UploadLocationMessage locationMessage = new UploadLocationMessage();
        locationMessage.setAppid(mView.getContext().getString(R.string.yueyue_appkey));
        locationMessage.setBizStatus(bizStatus);
        locationMessage.setDriverType(mUserRepository.getDriverType());
        locationMessage.setOrderStatus(orderStatus);
        locationMessage.setOrderUuid(mOrderUuid);
        locationMessage.setAreaCode(lastLocation.getAdCode());

        locationMessage.setLat(latLng.latitude);
        locationMessage.setLng(latLng.longitude);
        locationMessage.setPositionType(positionType);
        // Distance is always sent as 0.
        locationMessage.setDistance(0d);
        locationMessage.setAngle(lastLocation.getBearing());
        locationMessage.setSpeed(lastLocation.getSpeed());
        locationMessage.setElevation(lastLocation.getAltitude());
        locationMessage.setAccuracy(lastLocation.getAccuracy());
        locationMessage.setCarLevelType(mUserRepository.getCarLevelType());
        // Client uuid and driver uuid are both set to the local driver uuid.
        locationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        locationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The location uuid is the current time in milliseconds written as a string.
        locationMessage.setLocationUuid(System.currentTimeMillis() + "");
        //固定type
        locationMessage.setType(MessageType.UPLOAD_LOCATION);
        // The message is returned as fastjson JSON text, which the status requests send as their
        // upload text.
        return JSON.toJSONString(locationMessage);
    }
}
