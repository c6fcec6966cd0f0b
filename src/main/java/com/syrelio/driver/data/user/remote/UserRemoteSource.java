/*
 * Serves the UserSource calls that need the server by forwarding them to DriverApi, adding what
 * each request carries. Verification-code requests get a signed nonce, login gets device, app and
 * location details, and error reports get a timestamp and device details. getUserInfo reuses one
 * shared request for up to three seconds, and refreshUserInfo discards it. Methods about local
 * state, such as the temporary driver record, province, city and address history, do nothing or
 * return null, false or 0.
 */
package com.syrelio.driver.data.user.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.cynemex.utils.security.EncryptionUtil;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.data.amap.AMapManager;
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
import com.syrelio.driver.module.vo.AddressVO;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UserRemoteSource implements UserSource {
    private final DriverApi mDriverApi;
    private final Context mContext;
    /**
     * Cached shared profile request. Together with the timestamp below, it lets getUserInfo reuse
     * one request.
     */
    private Observable<DriverEntity> mShareGetUserInfoObservable;
    private long mLastGetUserInfoStamp;
    private AMapManager mAMapManager;
    /**
     * Coordinates of the last login request, overwritten on each reqLogin call.
     */
    private Double lng;
    private Double lat;

    @Inject
    UserRemoteSource(DriverApi driverApi, Context context, AMapManager manager) {
        mDriverApi = driverApi;
        mContext = context;
        mAMapManager = manager;
    }

    @Override
    public Observable<String> reqVerifyCode(String phone) {
        // The nonce is the current time in milliseconds as text. The same string goes both into
        // the request and into the signature, so the two match.
        String noncestr = "" + System.currentTimeMillis();
        return mDriverApi.reqVerifyCode(phone, noncestr, getClientSign(phone, noncestr));
    }

    @Override
    public Observable<DriverEntity> reqLogin(String phone, String verifyCode) {
        HashMap<String, String> params = new HashMap<>();
        // The last known fix from the location manager is used when present; otherwise the fixed
        // default below is sent.
        if (mAMapManager.getLastLocation() != null) {
            lng = mAMapManager.getLastLocation().getLongitude();
            lat = mAMapManager.getLastLocation().getLatitude();
        }else {
            // Default position when no location fix is available
            lng = 113.268588;
            lat = 22.989193;
        }
        // Every value is sent as a string. Numbers are turned into text by concatenation, so a
        // coordinate is sent in Double's decimal form, and deviceType is always "1".
        params.put("type", AppConfig.getCarType() + "");
        params.put("mobile", phone);
        params.put("password", verifyCode);
        params.put("deviceType", "1");
        // deviceToken is the telephony device id, which may be "" or null (see getDeviceId).
        params.put("deviceToken", getDeviceId());
        params.put("deviceVersion", getOsVersion());
        params.put("appVersion", getVerName());
        params.put("mac", getMac(mContext));
        // getImei() maps a refused permission to "". Its other exceptions escape reqLogin before the
        // request is sent.
        params.put("imei", getImei(mContext));
        params.put("lng", lng + "");
        params.put("lat", lat + "");
        return mDriverApi.login(params);
    }

    @Override
    public Observable<String> reqLogout(double lng, double lat, String reason) {
        return mDriverApi.reqLogout(lng, lat, reason);
    }


    @Override
    public Observable<DriverEntity> getUserInfo() {
        // The cached request is rebuilt when none exists or when it is more than 3000 ms old.
        // Example: for a request created at stamp 10000, a call at 12000 reuses it (13000 < 12000
        // is false), while a call at 13500 builds a new one.
        if (mShareGetUserInfoObservable == null || (mLastGetUserInfoStamp + 3000L) < System.currentTimeMillis()) {
            mLastGetUserInfoStamp = System.currentTimeMillis();
            // share() lets subscribers that overlap use a single upstream request instead of each
            // triggering its own.
            mShareGetUserInfoObservable = mDriverApi.getUserInfo().share();
        }
        return mShareGetUserInfoObservable;
    }

    @Override
    public void setUserInfo(DriverEntity entity) {

    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public int getCarLevelType() {
        return 0;
    }

    @Override
    public Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int nowPage) {
        return mDriverApi.widthdrawalRecord(nowPage);
    }

    @Override
    public Observable<BillEntity> reqBills(int nowPage, int dateType, String startDate, String endDate, String billType) {
        return mDriverApi.reqBills(nowPage, dateType, startDate, endDate, billType);
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mDriverApi.getProblems();
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int nowPage) {
        return mDriverApi.getFeedbacks(nowPage);
    }

    @Override
    public Observable<String> addFeedback(String phone, String content) {
        return mDriverApi.addFeedback(phone, content);
    }

    @Override
    public Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String uuid) {
        return mDriverApi.getWithdrawalInfo(uuid);
    }

    @Override
    public Observable<String> withdrawal(String uuid, String phone, int type, String paypwd) {
        return mDriverApi.withdrawal(uuid, phone, type, paypwd);
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String startDate, String endDate) {
        return mDriverApi.reqAssessment(startDate, endDate);
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mDriverApi.getEvaluates();
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int nowPage) {
        return mDriverApi.getYesterdayEvaluates(nowPage);
    }

    @Override
    public Observable<String> resetPw(String newPwd, String oldPwd) {
        return mDriverApi.resetPw(newPwd, oldPwd);
    }

    @Override
    public Observable<String> validate(String phone, String parkingUuid, int type) {
        return mDriverApi.validate(phone, parkingUuid);
    }


    @Override
    public Observable<String> sendCode(String mobile) {
        return mDriverApi.sendCode(mobile);
    }

    @Override
    public Observable<String> verifyCode(String mobile, String code) {
        return mDriverApi.verifyCode(mobile, code);
    }

    @Override
    public Observable<String> resetPwd(String sign, String phone, String code, String newPwd, int nextLong) {
        return mDriverApi.resetPwd(sign, phone, code, newPwd, nextLong);
    }

    @Override
    public void setTempDriverEntity(DriverEntity driverEntity) {

    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return null;
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mDriverApi.reqWorkInfo();
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mDriverApi.reqCancelMsg();
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mDriverApi.reqComplainMsg();
    }

    @Override
    public String getLocalDriverUuid() {
        return null;
    }


    @Override
    public List<AddressVO> getHistoryAddr() {
        return null;
    }

    @Override
    public void saveProvince(String province) {

    }

    @Override
    public void saveCity(String city) {

    }

    @Override
    public String getProvince() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public void setNetworkStatus(boolean status) {

    }

    @Override
    public void refreshUserInfo() {
        // Clearing the cache forces the next getUserInfo to build a new request regardless of the
        // three-second window.
        mShareGetUserInfoObservable = null;
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int nowPage, int pageType) {
        return mDriverApi.getMsgList(nowPage, pageType);
    }

    @Override
    public Observable<UpdateMsg> updateMsg(String uuid, int isRead) {
        return mDriverApi.updateMsg(uuid, isRead);
    }

    @Override
    public Observable<String> deleteAll() {
        // deleteAll maps to the overload of deleteMsg that takes no uuid.
        return mDriverApi.deleteMsg();
    }

    @Override
    public Observable<String> deleteMsg(String uuid) {
        return mDriverApi.deleteMsg(uuid);
    }

    @Override
    public Observable<String> uploadErrorMsg(String type, String message) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. format() treats the Long as epoch milliseconds and renders it in the device's
        // default time zone.
        String errorTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(System.currentTimeMillis());
        // The report source is always tagged "PUSH", whatever type the caller passes.
        return mDriverApi.uploadErrorMsg(errorTime, "PUSH", type, message, getDeviceId(), getOsVersion());
    }

    /**
     * Builds mobile=<mobile>&noncestr=<noncestr>&key=<key> in that fixed order, MD5-hashes it with
     * EncryptionUtil and upper-cases the result. Changing the order or the separators changes the
     * signature.
     */
    private static String getClientSign(String mobile, String noncestr) {
        StringBuilder sb = new StringBuilder();
        sb.append("mobile=").append(mobile);
        sb.append("&noncestr=").append(noncestr);
        sb.append("&key=").append("YOUR_CLIENT_SIGN_KEY");
        return EncryptionUtil.md5Encode(sb.toString()).toUpperCase();
    }

    @SuppressLint("MissingPermission")
    private String getDeviceId() {
        // Any exception, including a refused permission or a missing service, leaves the result as
        // "". A null returned by getDeviceId itself is passed through as null.
        String s = "";
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            s = tm.getDeviceId();
        } catch (Exception ignored) {
        }
        return s;
    }

    private static String getOsVersion() {
        // Joins the model and the OS release with " -- ". For example, model "ABC" with release
        // "10" gives "ABC -- 10".
        String version = Build.MODEL + " -- " + Build.VERSION.RELEASE;
        return version;
    }

    private String getVerName() {
        // Falls back to "1.0" when the package manager cannot find this app's package.
        String verName = "1.0";
        try {
            String packageName = mContext.getPackageName();
            verName = mContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Returns "" when the Wi-Fi connection reports no MAC address. Returns null when an exception
     * occurs before a value is read, for instance when the Wi-Fi service is unavailable.
     */
    public static String getMac(Context context) {
        String macAddress = null;
        try {
            WifiManager wifi = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            macAddress = info.getMacAddress();
            if (macAddress == null) {
                macAddress = "";
            }
        } catch (Exception e) {
        }
        return macAddress;
    }

    /**
     * 获取手机imei号
     */
    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null result or a refused permission is mapped to "". A missing service propagates
        // to the caller.
        String imeiNumber = "";
        try {
            imeiNumber = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
        }
        if (imeiNumber == null) {
            imeiNumber="";
        }
        return imeiNumber;
    }
}
