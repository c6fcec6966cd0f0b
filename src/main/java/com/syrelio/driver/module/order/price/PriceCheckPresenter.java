/*
 * Backs the fare-confirmation screen for one order. On subscribe it loads the order's fare items
 * from OrderRepository and passes them to the view. confirmFare sends the driver's highway,
 * road/bridge and other fees with a JSON location snapshot built from the last AMap fix. On
 * success it speaks a confirmation and notifies the view; on failure it resets the view's button
 * and reports a network error. setOrderUuid must be called before subscribe or confirmFare,
 * because both requests and the location snapshot read the stored order UUID.
 */
package com.syrelio.driver.module.order.price;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;

import javax.inject.Inject;

import rx.functions.Action1;

public class PriceCheckPresenter extends BasePresenter implements PriceCheckContract.Presenter {

    /**
     * Also cast to Activity, both for the TTS controller and for reading string resources, so any
     * implementation of this view must be an Activity or the cast throws.
     */
    private final PriceCheckContract.View mView;
    private final OrderRepository mOrderRepository;
    private final ConfigRepository mConfigRepository;
    private final UserRepository mUserRepository;

    private final AMapManager mAMapManager;

    /**
     * Null until setOrderUuid is called; the fare request, the confirmation and the location
     * message all read it.
     */
    private String mOrderUuid;
    protected TTSController mTtsManager;

    @Inject
    public PriceCheckPresenter(PriceCheckContract.View view,
                               OrderRepository orderRepository,
                               UserRepository userRepository,
                               ConfigRepository configRepository,
                               AMapManager aMapManager) {
        this.mView = view;
        this.mOrderRepository = orderRepository;
        this.mUserRepository = userRepository;
        this.mConfigRepository = configRepository;
        this.mAMapManager = aMapManager;
        // The controller is fetched once per presenter, using the view as its Activity context.
        mTtsManager = TTSController.getInstance((Activity) view);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Each subscribe issues a new fare request, so returning to the screen reloads the items.
        reqFareItems();
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.mOrderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void reqFareItems() {
        // The request is kept in mSubscriptions with the presenter's other requests instead of
        // being left unreferenced.
        mSubscriptions.add(mOrderRepository.orderFare(mOrderUuid)
                .compose(RxUtil.<OrderCostEntity>applySchedulers())
                .subscribe(new Action1<OrderCostEntity>() {
                    @Override
                    public void call(OrderCostEntity entity) {
                        mView.setDisplay(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Every failure is shown with the same generic network error string.
                        showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                    }
                }));
    }

    @Override
    public void confirmFare(Integer highwayFare, Integer roadBridgeFare, Integer otherFare) {
        // Only latitude and longitude are copied here; bearing, speed and the other fix details
        // are read again inside uploadText.
        final LatLng latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(),
                mAMapManager.getLastLocation().getLongitude());
        String uploadLocationText = uploadText(3, latLng, "SJQR");
        // The three fees go through unchanged, so a null Integer for any of them reaches the
        // repository as null.
        mSubscriptions.add(mOrderRepository.confirmFare(mOrderUuid, highwayFare, roadBridgeFare, otherFare,uploadLocationText)
                .compose(RxUtil.<String>applySchedulers())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mTtsManager.startSpeaking("确认费用，已发送给乘客。乘客再见，欢迎再次乘坐！");
                    }


                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mView.confirmFareSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The button is restored before the error is shown so the driver can press
                        // it again and retry.
                        mView.resetBtnDisplay();
                        showNetworkError(throwable, R.string.network_error, mView, mUserRepository);
                    }
                }));
    }

    /**
     * Builds the location payload. Coordinates come from the latLng argument, while area code,
     * bearing, speed, altitude and accuracy come from a fresh getLastLocation call. Distance is
     * fixed at 0, and the local driver UUID fills both the client and driver fields. The message
     * is serialized with fastjson and returned as a string.
     */
    private String uploadText(int bizStatus, LatLng latLng, String positionType) {
        AMapLocation aMapLocation = mAMapManager.getLastLocation();
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        uploadLocationMessage.setAppid(((Activity) mView).getString(R.string.yueyue_appkey));
        uploadLocationMessage.setBizStatus(bizStatus);
        uploadLocationMessage.setDriverType(mUserRepository.getDriverType());
        uploadLocationMessage.setOrderUuid(mOrderUuid);
        uploadLocationMessage.setAreaCode(aMapLocation.getAdCode());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType(positionType);
        uploadLocationMessage.setDistance(0d);
        uploadLocationMessage.setAngle(aMapLocation.getBearing());
        uploadLocationMessage.setSpeed(aMapLocation.getSpeed());
        uploadLocationMessage.setElevation(aMapLocation.getAltitude());
        uploadLocationMessage.setAccuracy(aMapLocation.getAccuracy());
        uploadLocationMessage.setCarLevelType(mUserRepository.getCarLevelType());
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The id is the current epoch milliseconds as a decimal string, so two messages built
        // within the same millisecond share an id.
        uploadLocationMessage.setLocationUuid(System.currentTimeMillis() + "");
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        String result = JSON.toJSONString(uploadLocationMessage);
        return result;

    }

    @Override
    public String getPriceRule() {
        // Returned as stored in ConfigRepository; this presenter does no parsing.
        return mConfigRepository.getPriceRules();
    }
}
