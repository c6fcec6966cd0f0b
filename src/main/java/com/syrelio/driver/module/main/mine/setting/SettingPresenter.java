/*
 * Backs the settings screen by reading and writing the screen flag through UserRepository and by
 * performing logout. reqLogout builds a location-upload message from the manager's last location
 * and the driver data. It serialises the message to JSON with fastjson and sends it with the
 * coordinates in the logout request, reporting progress and the outcome to the view.
 */
package com.syrelio.driver.module.main.mine.setting;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter implements SettingContract.Presenter{
    private final SettingContract.View mView;

    private final UserRepository mUserRepository;

    private final AMapManager mAMapManager;

    @Inject
    public SettingPresenter(SettingContract.View view, UserRepository userRepository, AMapManager aMapManager) {
        mView = view;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;
    }

    @Override
    public void reqLogout() {
        // Latitude and longitude are copied into one LatLng and reused for both the message fields
        // and the request arguments.
        LatLng latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        UploadLocationMessage uploadLocationMessage = new UploadLocationMessage();
        // Casts the view to Activity to read a string resource, so the view passed in must be an
        // Activity.
        uploadLocationMessage.setAppid(((Activity)mView).getString(R.string.yueyue_appkey));
        uploadLocationMessage.setBizStatus(4);
        uploadLocationMessage.setAreaCode(mAMapManager.getLastLocation().getAdCode());
        uploadLocationMessage.setDriverType(mUserRepository.getDriverType());
        uploadLocationMessage.setLat(latLng.latitude);
        uploadLocationMessage.setLng(latLng.longitude);
        uploadLocationMessage.setPositionType("SJXB");
        // Distance is fixed at 0.0. The location id below is System.currentTimeMillis() rendered
        // as a decimal string.
        uploadLocationMessage.setDistance(0.0);
        uploadLocationMessage.setCarLevelType(mUserRepository.getCarLevelType());
        uploadLocationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        // The local driver uuid fills both the client and the driver uuid fields.
        uploadLocationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        uploadLocationMessage.setLocationUuid(""+System.currentTimeMillis());
        uploadLocationMessage.setType(MessageType.UPLOAD_LOCATION);
        String uploadText = JSON.toJSONString(uploadLocationMessage);

        // The loading view is shown on subscribe and hidden after either success or error, since
        // doAfterTerminate runs on both paths. Failures go to showNetworkError with the
        // network_error message.
        mUserRepository.reqLogout(latLng.longitude,latLng.latitude,uploadText)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(baseResponse -> {
                    mView.logoutSuccess();
                }, throwable -> {
                    showNetworkError(throwable,R.string.network_error,mView,mUserRepository);
                });
    }

    @Override
    public void setScreenStatue(boolean isOpen) {
        // Pure delegation; the repository owns how the flag is stored.
        mUserRepository.setScreenStatue(isOpen);
    }

    @Override
    public boolean getScreenStatue() {
        return mUserRepository.getScreenStatue();
    }
}
