/*
 * Implements OrderSource by forwarding each call to OrderApi and returning its observable
 * unchanged. The order-flow calls, from reqHomeStatus through reqUpdateFare, first pass a path
 * segment chosen from the current driver's type through UserRepository. receiveCash and every
 * later call pass only their own arguments. No state is kept besides the two injected
 * collaborators, so cacheOrder and ignoringOrder do nothing and every detail lookup goes to the
 * API.
 */
package com.syrelio.driver.data.order.remote;

import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.CancelDesEntity;
import com.syrelio.driver.data.entity.ComplainResultEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.data.entity.OrderSummaryEntity;
import com.syrelio.driver.data.entity.WaitFare;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.data.order.OrderSource;
import com.syrelio.driver.data.user.UserRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class OrderRemoteSource implements OrderSource {

    /**
     * Both are set once by the injected constructor and never reassigned.
     */
    private OrderApi mOrderApi;
    private UserRepository mUserRepository;

    @Inject
    public OrderRemoteSource(OrderApi orderApi, UserRepository userRepository) {
        mOrderApi = orderApi;
        mUserRepository = userRepository;
    }

    // Drivers of type 2 use the "specialOrder" path, all others the default one
    private String getApiPath() {
        // The driver type is read on each request rather than cached, so the next call after it
        // changes uses the new segment; for example, type 2 yields "specialOrder" and type 0
        // yields an empty string.
        return mUserRepository.getDriverType() == 2 ? "specialOrder" : "";
    }

    /**
     * No caching happens in this class; the call has no effect.
     */
    @Override
    public void cacheOrder(OrderEntity order) {
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        // getApiPath runs now, while the observable is built, not later when it is subscribed.
        return mOrderApi.reqHomeStatus(getApiPath());
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int page) {
        return mOrderApi.reqOrderList(getApiPath(), page);
    }

    @Override
    public Observable<OrderEntity> reqGrab(String uuid) {
        return mOrderApi.reqGrab(getApiPath(), uuid);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String uuid) {
        return mOrderApi.reqOrderDetail(getApiPath(), uuid);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String uuid, boolean forceFromRemote) {
        // The flag is ignored; this always delegates to the one-argument overload, so both forms
        // make the same API call.
        return reqOrderDetail(uuid);
    }

    @Override
    public Observable<String> reqPickUpPas(String orderUuid, String beginLatLon) {
        return mOrderApi.reqPickUpPas(getApiPath(), orderUuid, beginLatLon);
    }

    @Override
    public Observable<String> reqDepart(String orderUuid, String beginLatLon) {
        return mOrderApi.reqDepart(getApiPath(), orderUuid, beginLatLon);
    }

    @Override
    public Observable<String> reqGetOn(String orderUuid, double estimatedFare, String beginLatLon) {
        return mOrderApi.reqGetOn(getApiPath(), orderUuid, estimatedFare, beginLatLon);
    }


    @Override
    public Observable<String> reqArrive(String uuid, double distance, String address, String detailAddress, String city, double dLongitude, double dLatitude, String endLatLon) {
        // The arguments are forwarded in the order received, after the path segment; the two
        // double coordinates go as separate values beside the endLatLon string.
        return mOrderApi.reqArrive(getApiPath(), uuid, distance, address, detailAddress, city, dLongitude, dLatitude, endLatLon);

    }


    @Override
    public Observable<String> reqUpdateFare(String orderUuid, double estimatedFare) {
        return mOrderApi.reqUpdateFare(getApiPath(), orderUuid, estimatedFare);
    }

    @Override
    public Observable<String> receiveCash(String orderUuid, String endLatLon) {
        // From here on no path segment is passed, so both driver types call the same OrderApi
        // method with identical arguments.
        return mOrderApi.receiveCash(orderUuid, endLatLon);
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String cancelMsg, String userUuid) {
        // The three strings are passed by position, so each reaches OrderApi.cancelOrder in the
        // same slot it arrived in here.
        return mOrderApi.cancelOrder(orderUuid, cancelMsg, userUuid);
    }

    @Override
    public Observable<String> reqComplainOrder(String contents, String remark, String orderUuid) {
        return mOrderApi.complainOrder(contents, remark, orderUuid);
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return mOrderApi.rushFare(orderUuid);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return mOrderApi.isComplain(orderUuid);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String cancelType) {
        return mOrderApi.cancelDescription(cancelType);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String totalFee, String spbillCreateIp) {
        return mOrderApi.payByWechat(totalFee, spbillCreateIp);
    }

    @Override
    public Observable<String> payByAlipay(String totalFee) {
        return mOrderApi.payByAlipay(totalFee);
    }

    @Override
    public Observable<String> payByBalance(String orderuuid) {
        return mOrderApi.payByBalance(orderuuid);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderuuid) {
        return mOrderApi.fareItems(orderuuid);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String carLevelUuid) {
        return mOrderApi.getRealtimeFare(carLevelUuid);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return mOrderApi.orderFare(orderUuid);
    }

    @Override
    public Observable<String> confirmFare(String uuid, Integer chargeBy, Integer baseFare, Integer umbrellaFare, String totalFare) {
        // The three Integer values are passed as boxed objects, so a null reaches OrderApi
        // unchanged.
        return mOrderApi.confirmFare(uuid, chargeBy, baseFare, umbrellaFare, totalFare);
    }

    @Override
    public Observable<WaitFare> waitFare(String carLevelUuid) {
        return mOrderApi.waitFare(carLevelUuid);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return mOrderApi.getAppointmentList();
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String areaCode) {
        return mOrderApi.canGrapOrders(areaCode);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String areaCode) {
        return mOrderApi.getOrderPool(areaCode);
    }

    /**
     * Does nothing here; this class keeps no ignore list.
     */
    @Override
    public void ignoringOrder(String uuid) {

    }

    @Override
    public Observable<List<String>> ignoreList() {
        return null;
    }
}
