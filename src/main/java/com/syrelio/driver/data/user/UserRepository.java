/*
 * Login and logout add steps around the server call. reqLogin first resets the local source's
 * token, then either parks a first-time driver as the temporary entity or caches the driver
 * together with a token. Logout clears the stored token, the local token and both user caches,
 * then posts a socket disconnect event. getUserInfo reads the local cache first and only turns to
 * the server when the cache yields nothing. Mileage is stored per order under a key built from the
 * order uuid, and the last location is held only in memory by this singleton.
 */
package com.syrelio.driver.data.user;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.config.LoginStatus;
import com.syrelio.driver.data.entity.AssessmentEntity;
import com.syrelio.driver.data.entity.BillEntity;
import com.syrelio.driver.data.entity.CancelReasonEntity;
import com.syrelio.driver.data.entity.CommentEntity;
import com.syrelio.driver.data.entity.ComplainEntity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.EvaluateEntity;
import com.syrelio.driver.data.entity.FeedBackEntity;
import com.syrelio.driver.data.entity.HomeEntity;
import com.syrelio.driver.data.entity.MessageEntity;
import com.syrelio.driver.data.entity.Mileage;
import com.syrelio.driver.data.entity.ProblemEntity;
import com.syrelio.driver.data.entity.UpdateMsg;
import com.syrelio.driver.data.entity.WithdrawalDetailsEntity;
import com.syrelio.driver.data.entity.WithdrawaleRecordEntity;
import com.syrelio.driver.data.user.local.UserLocalSource;
import com.syrelio.driver.data.user.remote.UserRemoteSource;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.driver.socket.SocketEvent;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Server calls go to the remote source, session and cached values to the local source. The
 * settings only this app keeps (account, driver type, volume, screen, mileage) live in SP here.
 */
@Singleton
public class UserRepository implements UserSource {

    /**
     * Written as an empty string on a first login and on logout. No method here reads it back.
     */
    private static final String TOKEN = "token";
    private static final String ACCOUNT = "account";
    /**
     * Key for the driver type. getDriverType falls back to AppConfig.getCarType() when nothing is
     * stored under it.
     */
    private static final String DRIVER_TYPE = "dirver_type";
    private static final String SYSTEM_VOLUME_SIZE = "system_volume_size";
    private static final String IMMOBILIZATION_VOLUME = "immobilization_volume";
    private static final String IMMOBILIZATION_VOLUME_SIZE = "immobilization_volume_size";
    private static final String SCREEN_STATUE = "screen_statue";
    /**
     * Prefix only. The order uuid is appended to it to form each mileage key.
     */
    private static final String MILEAGE = "mileage-";

    private final UserLocalSource mLocalSource;
    private final UserRemoteSource mRemoteSource;
    /**
     * Every setting method here writes straight through this, with no in-memory copy, apart from
     * the location.
     */
    private final SP mSP;

    /**
     * Last position reported by the location service, in memory only.
     */
    private LatLng mLatLng;

    @Inject
    public UserRepository(UserLocalSource localSource, UserRemoteSource remoteSource, SP sp) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
        mSP = sp;
    }

    /**
     * Remote calls in this class that have no comment of their own pass their arguments and
     * results through unchanged, with no caching and no local side effects.
     */
    @Override
    public Observable<String> reqVerifyCode(String phone) {
        return mRemoteSource.reqVerifyCode(phone);
    }

    /**
     * A first login keeps the driver as the temporary entity for the password setup screens;
     * otherwise the driver becomes the cached user, whose token from the reply (stored by the
     * request tool) is read again on the next isLogin. A first login's stored token is cleared, as
     * logout does, so a new launch goes to login.
     */
    @Override
    public Observable<DriverEntity> reqLogin(String phone, String password) {
        return mRemoteSource.reqLogin(phone, password)
                .doOnNext(entity -> {
                    // Runs before either branch, so an in-memory token left by an earlier session
                    // is gone before the new state is set.
                    dropLocalToken();
                    if (entity.isFirst == LoginStatus.IS_FIRST) {
                        mSP.putString(TOKEN, "");
                        mLocalSource.setTempDriverEntity(entity);
                    } else {
                        cacheUserInfo(entity);
                    }
                });
    }

    /**
     * Tells the server, then logs out locally.
     */
    @Override
    public Observable<String> reqLogout(double lng, double lat, String uploadText) {
        // The local logout runs only after the server replies. On an error, the local session
        // stays as it was.
        return mRemoteSource.reqLogout(lng, lat, uploadText)
                .doOnNext(s -> logout());
    }

    /**
     * Clears the token and the cached driver and closes the socket session.
     */
    public void logout() {
        mSP.putString(TOKEN, "");
        // Comes after the SP write, so when the local source next reads SP it finds the blank
        // token and not the old one.
        dropLocalToken();
        // Goes through refreshUserInfo, so both sources are told to refresh, not only the local
        // one.
        refreshUserInfo();
        // Only subscribers to SocketEvent on the default EventBus receive this; the method itself
        // never touches the socket.
        EventBus.getDefault().post(new SocketEvent(SocketEvent.DISCONNECT));
    }

    /**
     * The cached driver, else the server's, which is then cached.
     */
    @Override
    public Observable<DriverEntity> getUserInfo() {
        // concat subscribes to the server observable only after the local one completes without a
        // non-null driver. takeFirst stops at the first non-null driver. For example, a cached
        // driver means no request is made, while an empty cache means one request whose result is
        // then cached. If neither source gives a driver, takeFirst completes without emitting.
        return Observable.concat(mLocalSource.getUserInfo(),
                mRemoteSource.getUserInfo().doOnNext(this::cacheUserInfo))
                .takeFirst(entity -> entity != null);
    }

    @Override
    public void refreshUserInfo() {
        mLocalSource.refreshUserInfo();
        mRemoteSource.refreshUserInfo();
    }

    @Override
    public void setUserInfo(DriverEntity entity) {
        // Stores the entity as given. Unlike cacheUserInfo, it does not fill in a missing token.
        mLocalSource.setUserInfo(entity);
    }

    @Override
    public boolean isLogin() {
        // Decided by the local source alone, with no server check.
        return mLocalSource.isLogin();
    }

    /**
     * 0 while no driver is cached.
     */
    @Override
    public int getCarLevelType() {
        return TextUtils.isEmpty(mLocalSource.getLocalDriverUuid()) ? 0 : mLocalSource.getCarLevelType();
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int nowPage) {
        return mRemoteSource.widthdrawalRecord(nowPage);
    }

    @Override
    public Observable<BillEntity> reqBills(int nowPage, int dateType, String startDate, String endDate, String billType) {
        return mRemoteSource.reqBills(nowPage, dateType, startDate, endDate, billType);
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mRemoteSource.getProblems();
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int nowPage) {
        return mRemoteSource.getFeedbacks(nowPage);
    }

    @Override
    public Observable<String> addFeedback(String title, String content) {
        return mRemoteSource.addFeedback(title, content);
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String uuid) {
        return mRemoteSource.getWithdrawalInfo(uuid);
    }

    @Override
    public Observable<String> withdrawal(String cash, String collectAccount, int collectType, String password) {
        return mRemoteSource.withdrawal(cash, collectAccount, collectType, password);
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String startDate, String endDate) {
        return mRemoteSource.reqAssessment(startDate, endDate);
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mRemoteSource.getEvaluates();
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int nowPage) {
        return mRemoteSource.getYesterdayEvaluates(nowPage);
    }

    @Override
    public Observable<String> resetPw(String newPwd, String oldPwd) {
        return mRemoteSource.resetPw(newPwd, oldPwd);
    }

    @Override
    public Observable<String> validate(String phone, String idCard, int type) {
        return mRemoteSource.validate(phone, idCard, type);
    }

    @Override
    public Observable<String> sendCode(String mobile) {
        return mRemoteSource.sendCode(mobile);
    }

    @Override
    public Observable<String> verifyCode(String mobile, String code) {
        return mRemoteSource.verifyCode(mobile, code);
    }

    @Override
    public Observable<String> resetPwd(String mobile, String code, String idCard, String newPwd, int type) {
        return mRemoteSource.resetPwd(mobile, code, idCard, newPwd, type);
    }

    @Override
    public void setTempDriverEntity(DriverEntity driverEntity) {
        mLocalSource.setTempDriverEntity(driverEntity);
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return mLocalSource.getTempDriverEntity();
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mRemoteSource.reqWorkInfo();
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mRemoteSource.reqCancelMsg();
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mRemoteSource.reqComplainMsg();
    }

    @Override
    public String getLocalDriverUuid() {
        // getCarLevelType treats an empty or null value here as meaning no cached driver.
        return mLocalSource.getLocalDriverUuid();
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        return mLocalSource.getHistoryAddr();
    }

    @Override
    public void saveProvince(String province) {
        mLocalSource.saveProvince(province);
    }

    @Override
    public void saveCity(String city) {
        mLocalSource.saveCity(city);
    }

    @Override
    public String getProvince() {
        return mLocalSource.getProvince();
    }

    @Override
    public String getCity() {
        return mLocalSource.getCity();
    }

    @Override
    public void setNetworkStatus(boolean isDisconnect) {
        mLocalSource.setNetworkStatus(isDisconnect);
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int nowPage, int pageType) {
        return mRemoteSource.getMsgList(nowPage, pageType);
    }

    @Override
    public Observable<UpdateMsg> updateMsg(String uuid, int status) {
        return mRemoteSource.updateMsg(uuid, status);
    }

    @Override
    public Observable<String> deleteAll() {
        return mRemoteSource.deleteAll();
    }

    @Override
    public Observable<String> deleteMsg(String uuid) {
        return mRemoteSource.deleteMsg(uuid);
    }

    @Override
    public Observable<String> uploadErrorMsg(String type, String message) {
        return mRemoteSource.uploadErrorMsg(type, message);
    }

    /**
     * 上次登录的手机号
     */
    public void saveAccount(String account) {
        // Stored as given, even when empty. getAccount returns "" when nothing was ever saved.
        mSP.putString(ACCOUNT, account);
    }

    public String getAccount() {
        return mSP.getString(ACCOUNT, "");
    }

    public void saveDriverType(int type) {
        mSP.putInt(DRIVER_TYPE, type);
    }

    /**
     * Defaults to this build's car type.
     */
    public int getDriverType() {
        return mSP.getInt(DRIVER_TYPE, AppConfig.getCarType());
    }

    public void saveLatLng(LatLng latLng) {
        mLatLng = latLng;
    }

    /**
     * Null before the first fix.
     */
    public LatLng getLatLng() {
        return mLatLng;
    }

    public void saveMileage(Mileage mileage) {
        // A null mileage is ignored rather than clearing anything; cleanMileage does the clearing.
        if (mileage != null) {
            // For example, order "abc" is stored under "mileage-abc". Each order keeps its own
            // record, and a later save for the same order replaces it.
            mSP.putObject(MILEAGE + mileage.getOrderUuid(), mileage);
        }
    }

    /**
     * Null when nothing was saved for the order.
     */
    public Mileage getMileage(String orderUuid) {
        // Needs the same uuid that was used when saving. A null uuid reads the key "mileage-null".
        return mSP.getObject(MILEAGE + orderUuid, Mileage.class);
    }

    public void cleanMileage(String orderUuid) {
        // Writes null under the same prefix-plus-uuid key that saveMileage used.
        mSP.putObject(MILEAGE + orderUuid, null);
    }

    /**
     * Voice volume: true uses the fixed size below, false follows the system volume.
     */
    public void setVolumeType(boolean isImmobilizationVolume) {
        mSP.putBoolean(IMMOBILIZATION_VOLUME, isImmobilizationVolume);
    }

    public boolean isImmobilizationVolum() {
        return mSP.getBoolean(IMMOBILIZATION_VOLUME);
    }

    public void setImmobilizationVolumeSize(int size) {
        mSP.putInt(IMMOBILIZATION_VOLUME_SIZE, size);
    }

    public int getImmobilizationVolumeSize() {
        // Both volume sizes default to 50 when nothing was stored.
        return mSP.getInt(IMMOBILIZATION_VOLUME_SIZE, 50);
    }

    public void setSystemVolumeSize(int size) {
        mSP.putInt(SYSTEM_VOLUME_SIZE, size);
    }

    public int getSystemVolumeSize() {
        return mSP.getInt(SYSTEM_VOLUME_SIZE, 50);
    }

    /**
     * Whether the screen is kept on.
     */
    public void setScreenStatue(boolean isOpen) {
        mSP.putBoolean(SCREEN_STATUE, isOpen);
    }

    public boolean getScreenStatue() {
        return mSP.getBoolean(SCREEN_STATUE);
    }

    /**
     * Caches the driver, taking the stored token when the reply carries none, since the socket
     * login reads it from here.
     */
    private void cacheUserInfo(DriverEntity entity) {
        // Only an empty token is replaced. A reply carrying token "" gets the value from
        // RetrofitRequestTool.getToken(mSP), while a non-empty token is kept as sent. A null
        // entity still goes on to setUserInfo unchanged.
        if (entity != null && TextUtils.isEmpty(entity.token)) {
            entity.token = RetrofitRequestTool.getToken(mSP);
        }
        mLocalSource.setUserInfo(entity);
    }

    /**
     * The local source drops its in-memory token on logout, so the next isLogin reads SP again.
     */
    private void dropLocalToken() {
        // Calls the local source's reqLogout with a zero position and no text, and ignores
        // whatever it returns.
        mLocalSource.reqLogout(0, 0, null);
    }
}
