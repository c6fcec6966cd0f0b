/*
 * Runs the password-change and logout actions for a view. Each action calls UserRepository, shows
 * a loading view while the request runs, and reports the outcome back to the view. Before a
 * password change, both passwords go through RandomUtil.RandomEncrypt. Logout first builds an
 * UploadLocationMessage from the last AMapManager location and the stored driver data, turns it
 * into JSON, and sends it with the coordinates. Both requests pass through RxUtil.applySchedulers,
 * and failures go to the inherited showNetworkError.
 */
package com.syrelio.driver.module.account.modify;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxUtil;
import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;

import javax.inject.Inject;

public class PwdModifyPresenter extends BasePresenter implements PwdModifyContract.Presenter{

    private final UserRepository mUserRepository;
    private final PwdModifyContract.View mView;
    private final AMapManager mAMapManager;

    /**
     * The view, repository and map manager come in through constructor injection and are kept for
     * the presenter's lifetime.
     */
    @Inject public PwdModifyPresenter(PwdModifyContract.View view, UserRepository userRepository, AMapManager mAMapManager){
        mView = view;
        mUserRepository = userRepository;
        this.mAMapManager = mAMapManager;
    }

    @Override
    public void resetPw(String newPwd, String odlPwd) {
        // Both passwords are encoded the same way before they leave the presenter, and the new one
        // is passed first, as in this method's own parameter order.
        mUserRepository.resetPw(RandomUtil.RandomEncrypt(newPwd), RandomUtil.RandomEncrypt(odlPwd))
                .compose(RxUtil.<String>applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(
                        _response -> {
                            mView.resetSucc();
                        },
                        throwable -> {
                            // The generic network error is always shown first. The view also gets
                            // the server's code and message only when the wrapped cause is a
                            // RequestError.
                            PwdModifyPresenter.this.showNetworkError(throwable, R.string.network_error, mView, mUserRepository);

                            Throwable cause = throwable.getCause();
                            if (cause instanceof RequestError) {
                                RequestError error = (RequestError) cause;
                                int errCode = error.getErrCode();
                                mView.resetFail(errCode, error.getMessage());
                            }
                        });
    }

    @Override
    public void reqLogout() {
        // latLng feeds both the JSON message and the request arguments, so the two always carry
        // the same coordinates.
        final LatLng latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        UploadLocationMessage locationMessage = new UploadLocationMessage();
        // Casting the view to Activity to read the app key means reqLogout works only with an
        // Activity-based view. Any other View implementation throws ClassCastException here.
        locationMessage.setAppid(((Activity) mView).getString(R.string.yueyue_appkey));
        locationMessage.setBizStatus(3);
        locationMessage.setAreaCode(mAMapManager.getLastLocation().getAdCode());
        locationMessage.setLat(latLng.latitude);
        locationMessage.setLng(latLng.longitude);
        locationMessage.setPositionType("SJXB");
        locationMessage.setDistance(0d);
        locationMessage.setCarLevelType(mUserRepository.getCarLevelType());
        locationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        locationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The location id is the current time in milliseconds as a decimal string, so two messages
        // built in the same millisecond share an id.
        locationMessage.setLocationUuid(System.currentTimeMillis() + "");
        locationMessage.setType(MessageType.UPLOAD_LOCATION);
        final String message = JSON.toJSONString(locationMessage);

        // The repository takes longitude before latitude, the opposite of LatLng's order.
        mUserRepository.reqLogout(latLng.longitude, latLng.latitude, message)
                .compose(RxUtil.<String>applySchedulers())
                .doOnSubscribe(()-> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(
                        _response -> mView.logoutSuccess(),
                        throwable -> PwdModifyPresenter.this.showNetworkError(throwable, R.string.network_error, mView, mUserRepository)
                );
    }
}
