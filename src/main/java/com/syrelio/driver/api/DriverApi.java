/*
 * Declares the driver app's Retrofit endpoints as form POSTs. Each method returns an RxJava
 * Observable; Retrofit builds and sends the request when it is subscribed and converts the reply
 * to the declared type. The @Field values are the exact form keys, so renaming a Java parameter
 * changes nothing on the wire but changing an annotation value does. Retrofit leaves out any field
 * whose value is null.
 */
package com.syrelio.driver.api;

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
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.data.entity.ProblemEntity;
import com.syrelio.driver.data.entity.UpdateMsg;
import com.syrelio.driver.data.entity.WithdrawalDetailsEntity;
import com.syrelio.driver.data.entity.WithdrawaleRecordEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Driver account, duty, wallet, evaluation, help and message calls. Paths are relative to
 * ".../api/v1/driver/"; those under "token/" need a logged-in token. Calls without fields are
 * plain POSTs, since Retrofit allows no form without a field.
 */
public interface DriverApi {

    /**
     * Login code request, signed by the caller: clientSign is the upper-case MD5 of
     * "mobile=..&noncestr=<clientNoncestr>&key=...".
     */
    @FormUrlEncoded
    @POST("account/verifyCode.weiba")
    Observable<String> reqVerifyCode(@Field("mobile") String mobile,
                                     @Field("clientNoncestr") String noncestr,
                                     @Field("clientSign") String sign);

    /**
     * Fields: type, mobile, password, deviceType, deviceToken, deviceVersion, appVersion, mac,
     * imei, lng, lat.
     */
    @FormUrlEncoded
    @POST("account/login.weiba")
    Observable<DriverEntity> login(@FieldMap HashMap<String, String> params);

    /**
     * Logout, on-duty and off-duty post the same three fields; lng and lat go as the text of the
     * doubles.
     */
    @FormUrlEncoded
    @POST("token/account/logout.weiba")
    Observable<String> reqLogout(@Field("lng") double lng,
                                 @Field("lat") double lat,
                                 @Field("uploadText") String uploadText);

    /**
     * Returns the same DriverEntity type as login.
     */
    @POST("token/account/info.weiba")
    Observable<DriverEntity> getUserInfo();

    /**
     * The new password is the first parameter; swapping the arguments sends each value under the
     * other's key.
     */
    @FormUrlEncoded
    @POST("token/account/resetPw.weiba")
    Observable<String> resetPw(@Field("newPwd") String newPwd,
                               @Field("oldPwd") String oldPwd);

    /**
     * Shares the mobile and idCard keys with resetPwd.
     */
    @FormUrlEncoded
    @POST("account/validate.weiba")
    Observable<String> validate(@Field("mobile") String mobile,
                                @Field("idCard") String idCard);

    @FormUrlEncoded
    @POST("account/sendCode.weiba")
    Observable<String> sendCode(@Field("mobile") String mobile);

    /**
     * This method posts to checkCode, while reqVerifyCode above posts to verifyCode, so match
     * calls by path, not by Java name.
     */
    @FormUrlEncoded
    @POST("account/checkCode.weiba")
    Observable<String> verifyCode(@Field("mobile") String mobile,
                                  @Field("code") String code);

    /**
     * Differs from resetPw above by one letter, its path outside token/, and taking mobile, code
     * and idCard in place of the old password; type is passed through as an int.
     */
    @FormUrlEncoded
    @POST("account/resetPwd.weiba")
    Observable<String> resetPwd(@Field("mobile") String mobile,
                                @Field("code") String code,
                                @Field("idCard") String idCard,
                                @Field("password") String password,
                                @Field("type") int type);

    /**
     * All six values are sent as text as given.
     */
    @FormUrlEncoded
    @POST("common/uploadErrorMsg.weiba")
    Observable<String> uploadErrorMsg(@Field("errorTime") String errorTime,
                                      @Field("category") String category,
                                      @Field("errorType") String errorType,
                                      @Field("message") String message,
                                      @Field("deviceToken") String deviceToken,
                                      @Field("deviceVersion") String deviceVersion);

    @POST("token/home/workInfo.weiba")
    Observable<HomeEntity> reqWorkInfo();

    /**
     * Data "2" means on duty; any other value means off duty.
     */
    @POST("token/duty/status.weiba")
    Observable<String> reqDutyStatus();

    @FormUrlEncoded
    @POST("token/duty/onDuty.weiba")
    Observable<String> reqOnDuty(@Field("lng") double lng,
                                 @Field("lat") double lat,
                                 @Field("uploadText") String uploadText);

    @FormUrlEncoded
    @POST("token/duty/offDuty.weiba")
    Observable<String> reqOffDuty(@Field("lng") double lng,
                                  @Field("lat") double lat,
                                  @Field("uploadText") String uploadText);

    /**
     * This read sends driverUuid explicitly, while the matching save below sends no driver id.
     */
    @FormUrlEncoded
    @POST("token/duty/listenerSetting.weiba")
    Observable<OrderListenerEntity> reqListenerSetting(@Field("driverUuid") String driverUuid);

    /**
     * The appoint times are sent as strings exactly as the caller formats them.
     */
    @FormUrlEncoded
    @POST("token/duty/saveListenerSetting.weiba")
    Observable<String> reqSaveListenerSetting(@Field("remindType") int remindType,
                                              @Field("appointTimeStart") String appointTimeStart,
                                              @Field("appointTimeEnd") String appointTimeEnd);

    /**
     * Paged list calls (this one, getFeedbacks, getYesterdayEvaluates, getMsgList) send the page
     * as nowPage and get back one page as a List.
     */
    @FormUrlEncoded
    @POST("token/wallet/withdrawalRecord.weiba")
    Observable<List<WithdrawaleRecordEntity>> widthdrawalRecord(@Field("nowPage") int nowPage);

    /**
     * Fetches a single withdrawal entry by its uuid.
     */
    @FormUrlEncoded
    @POST("token/wallet/withdrawalDetail.weiba")
    Observable<WithdrawalDetailsEntity> getWithdrawalInfo(@Field("uuid") String uuid);

    /**
     * cash is a String, so the amount goes exactly as typed, with no double formatting.
     */
    @FormUrlEncoded
    @POST("token/wallet/withdrawal.weiba")
    Observable<String> withdrawal(@Field("cash") String cash,
                                  @Field("collectAccount") String collectAccount,
                                  @Field("collectType") int collectType,
                                  @Field("password") String password);

    /**
     * Paged like the list calls but returns one BillEntity rather than a List; null dates or
     * billType are left out of the form.
     */
    @FormUrlEncoded
    @POST("token/wallet/bills.weiba")
    Observable<BillEntity> reqBills(@Field("nowPage") int nowPage,
                                    @Field("dateType") int dateType,
                                    @Field("startDate") String startDate,
                                    @Field("endDate") String endDate,
                                    @Field("billType") String billType);

    /**
     * Plain POST with no fields.
     */
    @POST("token/help/problems.weiba")
    Observable<List<ProblemEntity>> getProblems();

    @FormUrlEncoded
    @POST("token/help/feedbacks.weiba")
    Observable<List<FeedBackEntity>> getFeedbacks(@Field("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("token/help/addFeedback.weiba")
    Observable<String> addFeedback(@Field("title") String title,
                                   @Field("content") String content);

    @FormUrlEncoded
    @POST("token/evaluate/assessment.weiba")
    Observable<AssessmentEntity> reqAssessment(@Field("startDate") String startDate,
                                               @Field("endDate") String endDate);

    /**
     * Plain POST with no fields.
     */
    @POST("token/evaluate/summary.weiba")
    Observable<EvaluateEntity> getEvaluates();

    @FormUrlEncoded
    @POST("token/evaluate/comments.weiba")
    Observable<List<CommentEntity>> getYesterdayEvaluates(@Field("nowPage") int nowPage);

    /**
     * Cancel and complain reason lists are plain POSTs with no fields.
     */
    @POST("token/tag/cancelReasons.weiba")
    Observable<List<CancelReasonEntity>> reqCancelMsg();

    @POST("token/tag/complainReasons.weiba")
    Observable<List<ComplainEntity>> reqComplainMsg();

    /**
     * pageType 1 is the home notice list, 2 the message centre.
     */
    @FormUrlEncoded
    @POST("token/message/list.weiba")
    Observable<List<MessageEntity>> getMsgList(@Field("nowPage") int nowPage,
                                               @Field("pageType") int pageType);

    /**
     * status is sent as an int, and the reply is read as UpdateMsg rather than String.
     */
    @FormUrlEncoded
    @POST("token/message/update.weiba")
    Observable<UpdateMsg> updateMsg(@Field("uuid") String uuid,
                                    @Field("status") int status);

    /**
     * The no-argument overload posts to deleteAll; the one taking a uuid posts to delete.
     */
    @POST("token/message/deleteAll.weiba")
    Observable<String> deleteMsg();

    @FormUrlEncoded
    @POST("token/message/delete.weiba")
    Observable<String> deleteMsg(@Field("uuid") String uuid);
}
