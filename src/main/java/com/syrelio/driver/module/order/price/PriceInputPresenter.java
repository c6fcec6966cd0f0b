/*
 * Validates an entered fare and sends it for the current order, and reports the driver's cash
 * receipt together with a location payload. setOrderUuid must be called before updateFare or
 * receiveCash, because both send mOrderUuid as it stands. Each request is added to mSubscriptions,
 * shows the loading view on subscribe, hides it after the request terminates, and routes failures
 * to showNetworkError. On success the view receives updateFareSuccess or cashSuccess. receiveCash
 * reads the map manager's last location and sends it as an UploadLocationMessage serialized to
 * JSON text alongside the order id.
 */
package com.syrelio.driver.module.order.price;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;

import javax.inject.Inject;

public class PriceInputPresenter extends BasePresenter implements PriceInputContract.Presenter {

    private final PriceInputContract.View mView;

    private final OrderRepository mOrderRepository;

    private final UserRepository mUserRepository;

    private final AMapManager mAMapManager;

    /**
     * Null until setOrderUuid is called; both requests read it directly.
     */
    private String mOrderUuid;

    @Inject
    public PriceInputPresenter(PriceInputContract.View view, OrderRepository orderRepository, UserRepository repository,
                               AMapManager aMapManager) {
        this.mView = view;
        this.mOrderRepository = orderRepository;
        this.mUserRepository = repository;
        this.mAMapManager = aMapManager;
    }

    @Override
    public void setOrderUuid(String uuid) {
        this.mOrderUuid = uuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void updateFare(String strPrice) {
        // Empty or null text gets its own notice before any parsing is tried.
        if (TextUtils.isEmpty(strPrice)) {
            mView.toast(R.string.price_input_notice);
            return;
        }

        double price = getPrice(strPrice);
        // getPrice returns 0 for text it cannot parse, so "abc", "0" and "-5" all stop here, while
        // "12.5" parses to 12.5 and goes on.
        if (price <= 0) {
            mView.toast("金额必需大于0");
            return;
        }

        mSubscriptions.add(
                mOrderRepository.reqUpdateFare(mOrderUuid, price)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> mView.showLoadingView(true))
                        .doAfterTerminate(mView::hideLoadingView)
                        .subscribe(s -> mView.updateFareSuccess(mOrderUuid, price),
                                throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository))
        );
    }

    @Override
    public void receiveCash() {
        // Coordinates come from the map manager's last known location; uploadText reads that
        // location again for area code, bearing, speed, altitude and accuracy.
        LatLng latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation()
                .getLongitude());
        String uploadText = uploadText(3, latLng, "SJZF");
        mSubscriptions.add(
                mOrderRepository.receiveCash(mOrderUuid, uploadText)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> mView.showLoadingView(true))
                        .doAfterTerminate(mView::hideLoadingView)
                        .subscribe(s -> mView.cashSuccess(),
                                throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository))
        );


    }

    private String uploadText(int bizStatus, LatLng latLng, String positionType) {
        AMapLocation lastLocation = mAMapManager.getLastLocation();
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        // Casts the view to Activity to read a string resource, so the view implementation must be
        // an Activity or this throws ClassCastException.
        uploadLocationMessage.setAppid(((Activity) mView).getString(R.string.yueyue_appkey));

        uploadLocationMessage.setBizStatus(bizStatus);
        uploadLocationMessage.setDriverType(mUserRepository.getDriverType());
        uploadLocationMessage.setOrderUuid(mOrderUuid);
        uploadLocationMessage.setAreaCode(lastLocation.getAdCode());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType(positionType);
        // Distance is always sent as 0.0 from this path.
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setAngle(lastLocation.getBearing());
        uploadLocationMessage.setSpeed(lastLocation.getSpeed());
        uploadLocationMessage.setElevation(lastLocation.getAltitude());
        uploadLocationMessage.setAccuracy(lastLocation.getAccuracy());
        uploadLocationMessage.setCarLevelType(mUserRepository.getCarLevelType());

        // The local driver uuid fills both the client and the driver uuid fields.
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current millisecond timestamp, written as decimal text, serves as the location id.
        uploadLocationMessage.setLocationUuid(System.currentTimeMillis() + "");
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        return JSON.toJSONString(uploadLocationMessage);
    }

    /**
     * Double.valueOf ignores surrounding whitespace and accepts exponent form, so " 5 " gives 5.0
     * and "1e3" gives 1000.0. Any exception leaves the result at 0, which updateFare then rejects.
     */
    private double getPrice(String strPrice) {
        double price = 0;
        try {
            price = Double.valueOf(strPrice);
        } catch (Exception e) {
        }
        return price;
    }
}
