/*
 * Keeps the driver's session state on the device. The signed-in profile, province, city and
 * network flag live only in memory, and the login token is read through the SP store on demand. A
 * temporary driver record is persisted through SP, and address history comes from the LitePal
 * database. Methods that need the server return null, or for logout an empty Observable. The
 * profile stored by setUserInfo is what getUserInfo, getCarLevelType and getLocalDriverUuid read.
 */
package com.syrelio.driver.data.user.local;

import android.text.TextUtils;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.SP;
import com.cynemex.utils.TypeUtils;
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
import com.syrelio.driver.data.entity.ProblemEntity;
import com.syrelio.driver.data.entity.UpdateMsg;
import com.syrelio.driver.data.entity.WithdrawalDetailsEntity;
import com.syrelio.driver.data.entity.WithdrawaleRecordEntity;
import com.syrelio.driver.data.user.UserSource;
import com.syrelio.driver.module.sign.SignState;
import com.syrelio.driver.module.vo.AddressVO;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.litepal.crud.DataSupport;

import rx.Observable;

public class UserLocalSource implements UserSource {
    /**
     * Memory-only profile. It is null until setUserInfo is called and becomes null again after
     * refreshUserInfo.
     */
    private DriverEntity mUserInfo;
    /**
     * Cached login token. When it is null or empty, isLogin loads it again.
     */
    private String token;
    private SP mSP;
    private DriverEntity mTempDriverEntity;
    /**
     * Key under which setTempDriverEntity stores the driver record in SP and getTempDriverEntity
     * reads it back.
     */
    private static final String DRIVER_INFO = "driver_info";
    private static final String DRIVER_TYPE = "dirver_type";
    private static final String ONGOING = "ongoing";

    @Inject
    public UserLocalSource(SP sp) {
        mSP = sp;
    }

    @Override
    public Observable<String> reqVerifyCode(String phoneNumber) {
        return null;
    }

    @Override
    public Observable<DriverEntity> reqLogin(String phone, String verifyCode) {
        return null;
    }

    @Override
    public Observable<String> reqLogout(double lng, double lat, String reason) {
        // Clears only the in-memory token, so the next isLogin call loads it again through
        // RetrofitRequestTool. The empty Observable completes without emitting a value.
        token = null;
        return Observable.empty();
    }


    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Emits whatever profile is held, including null when none has been set or it was cleared.
        return Observable.just(mUserInfo);
    }

    @Override
    public void refreshUserInfo() {
        // Dropping the profile makes getCarLevelType throw and getLocalDriverUuid return "" until
        // setUserInfo runs again.
        mUserInfo = null;
    }

    @Override
    public void setUserInfo(DriverEntity entity) {
        mUserInfo = entity;
    }

    @Override
    public boolean isLogin() {
        // The token is loaded lazily, only when the cached one is null or empty, so later calls
        // reuse the held token.
        if (TextUtils.isEmpty(token)) {
            token = RetrofitRequestTool.getToken(mSP);
            // The appid and token are copied into SignState's static fields so that code reading
            // them there sees the same values as this source.
            SignState.appid = RetrofitRequestTool.getAppid();
            SignState.token = token;
        }

        return !TextUtils.isEmpty(token);
    }

    @Override
    public int getCarLevelType() {
        // Precondition: setUserInfo must have stored a non-null profile, otherwise this throws
        // NullPointerException.
        return mUserInfo.carLevelType;
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int nowPage) {
        return null;
    }

    @Override
    public Observable<BillEntity> reqBills(int nowPage, int dateType, String startDate, String endDate, String billType) {
        return null;
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return null;
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int nowPage) {
        return null;
    }

    @Override
    public Observable<String> addFeedback(String phone, String content) {
        return null;
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String uuid) {
        return null;
    }

    @Override
    public Observable<String> withdrawal(String uuid, String phone, int type, String paypwd) {
        return null;
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String startDate, String endDate) {
        return null;
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return null;
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int nowPage) {
        return null;
    }

    @Override
    public Observable<String> resetPw(String newPwd, String oldPwd) {
        return null;
    }

    @Override
    public Observable<String> validate(String phone, String parkingUuid, int type) {
        return null;
    }


    @Override
    public Observable<String> sendCode(String mobile) {
        return null;
    }

    @Override
    public Observable<String> verifyCode(String mobile, String code) {
        return null;
    }

    @Override
    public Observable<String> resetPwd(String sign, String phone, String code, String newPwd, int nextLong) {
        return null;
    }

    @Override
    public void setTempDriverEntity(DriverEntity driverEntity) {
        // Unlike mUserInfo, this record goes through SP, so getTempDriverEntity can still read it
        // after refreshUserInfo clears the in-memory profile.
        mSP.putObject(DRIVER_INFO, driverEntity);
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return mSP.getObject(DRIVER_INFO, DriverEntity.class);
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return null;
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return null;
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return null;
    }

    @Override
    public String getLocalDriverUuid() {
        // Returns "" when no profile is held instead of failing.
        return mUserInfo == null ? "" : TypeUtils.getValue(mUserInfo.uuid);
    }


    @Override
    public List<AddressVO> getHistoryAddr() {
        // Keeps at most ten addresses. Surplus rows are deleted from both the database and the
        // list, starting at the front of the list that findAll returned.
        List<AddressVO> addrUuids = DataSupport.findAll(AddressVO.class);
        int deleteCounts = addrUuids.size() - 10;
        if (deleteCounts > 0) {
            // Index 0 is used each time because remove(0) shifts the next entry to the front.
            // Example: 13 stored rows give deleteCounts 3, so three front rows are deleted and 10
            // remain; with 10 or fewer rows nothing is deleted.
            for (int i = 0; i < deleteCounts; i++) {
                addrUuids.get(0).delete();
                addrUuids.remove(0);
            }
        }
        // The list is returned reversed, so the entry that findAll returned last comes first.
        Collections.reverse(addrUuids);
        return addrUuids;
    }

    /**
     * Province and city are held in memory only and stay null until saved.
     */
    private String mProvince;
    private String mCity;

    @Override
    public void saveProvince(String province) {
        mProvince = province;
    }

    @Override
    public void saveCity(String city) {
        mCity = city;
    }

    @Override
    public String getProvince() {
        return mProvince;
    }

    @Override
    public String getCity() {
        return mCity;
    }

    private boolean mIsDisconnect;

    @Override
    public void setNetworkStatus(boolean status) {
        mIsDisconnect = status;
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int nowPage, int pageType) {
        return null;
    }

    @Override
    public Observable<UpdateMsg> updateMsg(String uuid, int isRead) {
        return null;
    }

    @Override
    public Observable<String> deleteAll() {
        return null;
    }

    @Override
    public Observable<String> deleteMsg(String uuid) {
        return null;
    }

    @Override
    public Observable<String> uploadErrorMsg(String type, String message) {
        return null;
    }
}
