/*
 * Declares every operation the driver app needs on its account, bills, withdrawals, evaluations,
 * feedback and messages. Methods that return an Observable give their result, or error, through
 * the stream. The void, boolean, int and String members read or write local state at once. Some
 * members pair up: refreshUserInfo marks the next getUserInfo as a server fetch, setUserInfo
 * overwrites the cached driver, and setTempDriverEntity stores the value that getTempDriverEntity
 * hands back.
 */
package com.syrelio.driver.data.user;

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
import com.syrelio.driver.module.vo.AddressVO;

import java.util.List;

import rx.Observable;

/**
 * Contract for driver data. UserRemoteSource serves the server calls, UserLocalSource the session
 * and cached values, and UserRepository combines them.
 */
public interface UserSource {

    Observable<String> reqVerifyCode(String phone);

    Observable<DriverEntity> reqLogin(String phone, String password);

    /**
     * Logout carries the driver's last longitude and latitude plus free text, so callers need a
     * position before they log out.
     */
    Observable<String> reqLogout(double lng, double lat, String uploadText);

    Observable<DriverEntity> getUserInfo();

    /**
     * Makes the next getUserInfo fetch from the server.
     */
    void refreshUserInfo();

    /**
     * Replaces the cached driver that later getUserInfo calls without a pending refresh are served
     * from.
     */
    void setUserInfo(DriverEntity entity);

    boolean isLogin();

    int getCarLevelType();

    /**
     * Paged by nowPage; the page size is not set here.
     */
    Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(int nowPage);

    /**
     * Bills are filtered by a date type, a start date, an end date and a bill type, all given as
     * strings or codes and passed through as they are.
     */
    Observable<BillEntity> reqBills(int nowPage, int dateType, String startDate, String endDate, String billType);

    Observable<List<ProblemEntity>> getProblems();

    Observable<List<FeedBackEntity>> getFeedbacks(int nowPage);

    Observable<String> addFeedback(String title, String content);

    Observable<WithdrawalDetailsEntity> getWithdrawalInfo(String uuid);

    Observable<String> withdrawal(String cash, String collectAccount, int collectType, String password);

    Observable<AssessmentEntity> reqAssessment(String startDate, String endDate);

    Observable<EvaluateEntity> getEvaluates();

    Observable<List<CommentEntity>> getYesterdayEvaluates(int nowPage);

    /**
     * Takes the new password first and the old one second; swapping them at a call site still
     * compiles.
     */
    Observable<String> resetPw(String newPwd, String oldPwd);

    Observable<String> validate(String phone, String idCard, int type);

    Observable<String> sendCode(String mobile);

    Observable<String> verifyCode(String mobile, String code);

    /**
     * Final step of the recovery calls: validate, sendCode and verifyCode come first, and this
     * call repeats mobile, code and ID card with the new password.
     */
    Observable<String> resetPwd(String mobile, String code, String idCard, String newPwd, int type);

    /**
     * Holds a driver between steps of a login flow; pair it with getTempDriverEntity.
     */
    void setTempDriverEntity(DriverEntity driverEntity);

    /**
     * The driver of an unfinished first login, or null.
     */
    DriverEntity getTempDriverEntity();

    Observable<HomeEntity> reqWorkInfo();

    Observable<List<CancelReasonEntity>> reqCancelMsg();

    Observable<List<ComplainEntity>> reqComplainMsg();

    String getLocalDriverUuid();

    List<AddressVO> getHistoryAddr();

    void saveProvince(String province);

    void saveCity(String city);

    String getProvince();

    String getCity();

    /**
     * Passing true means the connection is lost, not that it is up.
     */
    void setNetworkStatus(boolean isDisconnect);

    Observable<List<MessageEntity>> getMsgList(int nowPage, int pageType);

    /**
     * Sets the status of a single message, chosen by uuid, and returns the server's UpdateMsg.
     */
    Observable<UpdateMsg> updateMsg(String uuid, int status);

    Observable<String> deleteAll();

    Observable<String> deleteMsg(String uuid);

    Observable<String> uploadErrorMsg(String type, String message);
}
