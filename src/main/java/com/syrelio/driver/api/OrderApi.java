/*
 * Retrofit service of POST calls, each returning an RxJava Observable of the decoded reply: an
 * entity, a list of summaries or the raw String body. The paths are relative, so with AppModule's
 * base URL cancelOrder goes to APP_URL_DOMAIN + "/api/v1/driver/token/order/cancel.weiba".
 * Form-encoded methods send their @Field arguments as the request body, while the {path} argument
 * goes into the URL. The interface keeps no state; the proxy Retrofit creates from it builds and
 * sends each request.
 */
package com.syrelio.driver.api;

import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.CancelDesEntity;
import com.syrelio.driver.data.entity.ComplainResultEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.data.entity.OrderSummaryEntity;
import com.syrelio.driver.data.entity.WaitFare;
import com.syrelio.driver.data.entity.WxpayInfo;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Order calls, all under "token/". The order-flow calls take a path segment chosen by driver type
 * ("specialOrder" or empty, which leaves "order//"), the others do not.
 */
public interface OrderApi {

    @POST("token/order/{path}/homeStatus.weiba")
    Observable<OrderHomeStatusEntity> reqHomeStatus(@Path("path") String path);

    /**
     * Paged list: nowPage is sent as decimal text, e.g. reqOrderList("specialOrder", 2) posts
     * nowPage=2 to .../token/order/specialOrder/list.weiba.
     */
    @FormUrlEncoded
    @POST("token/order/{path}/list.weiba")
    Observable<List<OrderSummaryEntity>> reqOrderList(@Path("path") String path,
                                                      @Field("nowPage") int nowPage);

    @FormUrlEncoded
    @POST("token/order/{path}/grab.weiba")
    Observable<OrderEntity> reqGrab(@Path("path") String path,
                                    @Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("token/order/{path}/detail.weiba")
    Observable<OrderEntity> reqOrderDetail(@Path("path") String path,
                                           @Field("orderUuid") String orderUuid);

    /**
     * The step calls from here to updateFare return the raw reply as a String rather than an
     * entity, so the caller reads any meaning in it.
     */
    @FormUrlEncoded
    @POST("token/order/{path}/pickUpPas.weiba")
    Observable<String> reqPickUpPas(@Path("path") String path,
                                    @Field("orderUuid") String orderUuid,
                                    @Field("uploadText") String uploadText);

    @FormUrlEncoded
    @POST("token/order/{path}/depart.weiba")
    Observable<String> reqDepart(@Path("path") String path,
                                 @Field("orderUuid") String orderUuid,
                                 @Field("uploadText") String uploadText);

    /**
     * waitMile is sent in its String.valueOf form, so 1.5 goes out as waitMile=1.5 and 3 as
     * waitMile=3.0.
     */
    @FormUrlEncoded
    @POST("token/order/{path}/getOn.weiba")
    Observable<String> reqGetOn(@Path("path") String path,
                                @Field("orderUuid") String orderUuid,
                                @Field("waitMile") double waitMile,
                                @Field("uploadText") String uploadText);

    /**
     * Longitude comes before latitude here, and both are plain doubles, so the compiler cannot
     * catch them passed in the wrong order.
     */
    @FormUrlEncoded
    @POST("token/order/{path}/arrive.weiba")
    Observable<String> reqArrive(@Path("path") String path,
                                 @Field("orderUuid") String orderUuid,
                                 @Field("tripDistance") double tripDistance,
                                 @Field("destAddress") String destAddress,
                                 @Field("destDetailAddress") String destDetailAddress,
                                 @Field("destCity") String destCity,
                                 @Field("destLng") double destLng,
                                 @Field("destLat") double destLat,
                                 @Field("uploadText") String uploadText);

    @FormUrlEncoded
    @POST("token/order/{path}/updateFare.weiba")
    Observable<String> reqUpdateFare(@Path("path") String path,
                                     @Field("orderUuid") String orderUuid,
                                     @Field("actualFare") double actualFare);

    /**
     * From here on the URLs have no {path} segment, so each of these calls goes to one address
     * whatever segment the flow calls use.
     */
    @FormUrlEncoded
    @POST("token/order/receiveCash.weiba")
    Observable<String> receiveCash(@Field("orderUuid") String orderUuid,
                                   @Field("uploadText") String uploadText);

    @FormUrlEncoded
    @POST("token/order/cancel.weiba")
    Observable<String> cancelOrder(@Field("orderUuid") String orderUuid,
                                   @Field("cancelMsg") String cancelMsg,
                                   @Field("uploadText") String uploadText);

    @FormUrlEncoded
    @POST("token/order/complain.weiba")
    Observable<String> complainOrder(@Field("orderUuid") String orderUuid,
                                     @Field("contents") String contents,
                                     @Field("remark") String remark);

    @FormUrlEncoded
    @POST("token/order/rushFare.weiba")
    Observable<String> rushFare(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("token/order/isComplain.weiba")
    Observable<ComplainResultEntity> isComplain(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("token/order/cancelDescription.weiba")
    Observable<CancelDesEntity> cancelDescription(@Field("orderUuid") String orderUuid);

    /**
     * Only the WeChat call sends the extra spbillCreateIp field and answers with an entity; the
     * Alipay and balance calls send just the order id and return raw text.
     */
    @FormUrlEncoded
    @POST("token/pay/wechat.weiba")
    Observable<WxpayInfo> payByWechat(@Field("orderUuid") String orderUuid,
                                      @Field("spbillCreateIp") String spbillCreateIp);

    @FormUrlEncoded
    @POST("token/pay/alipay.weiba")
    Observable<String> payByAlipay(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("token/pay/balance.weiba")
    Observable<String> payByBalance(@Field("orderUuid") String orderUuid);

    /**
     * fareItems, getRealtimeFare and orderFare share the single orderUuid field and the
     * OrderCostEntity reply; only the endpoint differs.
     */
    @FormUrlEncoded
    @POST("token/order/fareItems.weiba")
    Observable<OrderCostEntity> fareItems(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("token/order/realtimeFare.weiba")
    Observable<OrderCostEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("token/order/orderFare.weiba")
    Observable<OrderCostEntity> orderFare(@Field("orderUuid") String orderUuid);

    /**
     * A null fee is left out of the form.
     */
    @FormUrlEncoded
    @POST("token/order/confirmFare.weiba")
    Observable<String> confirmFare(@Field("orderUuid") String orderUuid,
                                   @Field("highwayFare") Integer highwayFare,
                                   @Field("roadBridgeFare") Integer roadBridgeFare,
                                   @Field("otherFare") Integer otherFare,
                                   @Field("uploadText") String uploadText);

    @FormUrlEncoded
    @POST("token/order/waitFare.weiba")
    Observable<WaitFare> waitFare(@Field("orderUuid") String orderUuid);

    @POST("token/order/appointmentList.weiba")
    Observable<List<OrderSummaryEntity>> getAppointmentList();

    @FormUrlEncoded
    @POST("token/order/canGrapOrders.weiba")
    Observable<CanGrapOrdersEntity> canGrapOrders(@Field("areaCode") String areaCode);

    @FormUrlEncoded
    @POST("token/order/pool.weiba")
    Observable<List<OrderSummaryEntity>> getOrderPool(@Field("areaCode") String areaCode);
}
