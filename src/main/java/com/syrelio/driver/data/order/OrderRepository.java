/*
 * Implements OrderSource mostly by forwarding requests to the remote source. The local source is
 * used in three places: the order-detail lookup tries its cache first, fetched details are written
 * back to it, and the ignore list lives only there. Apart from the two sources injected at
 * construction, the repository holds no state.
 */
package com.syrelio.driver.data.order;

import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.CancelDesEntity;
import com.syrelio.driver.data.entity.ComplainResultEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.data.entity.OrderSummaryEntity;
import com.syrelio.driver.data.entity.WaitFare;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.data.order.local.OrderLocalSource;
import com.syrelio.driver.data.order.remote.OrderRemoteSource;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class OrderRepository implements OrderSource {

    private OrderLocalSource mLocalSource;
    private OrderRemoteSource mRemoteSource;

    @Inject
    public OrderRepository(OrderLocalSource localSource, OrderRemoteSource remoteSource) {
        this.mLocalSource = localSource;
        this.mRemoteSource = remoteSource;
    }

    /**
     * Does nothing here. Orders are cached only through the local source inside reqOrderDetail, so
     * calling this on the repository stores nothing.
     */
    @Override
    public void cacheOrder(OrderEntity order) {
        //no-op
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mRemoteSource.reqHomeStatus();
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int pageNo) {
        return mRemoteSource.reqOrderList(pageNo);
    }

    @Override
    public Observable<OrderEntity> reqGrab(String orderUuid) {
        return mRemoteSource.reqGrab(orderUuid);
    }

    /**
     * concat subscribes to the remote request only after the local source completes. takeFirst
     * stops at the first non-null order, so a cached order avoids the network call. Example: if
     * the local source emits null and completes, the remote order is fetched, cached by doOnNext,
     * and then delivered. If neither source emits a non-null order, the stream completes empty.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid) {
        return Observable.concat(mLocalSource.reqOrderDetail(orderUuid),
                mRemoteSource.reqOrderDetail(orderUuid).doOnNext(order -> mLocalSource.cacheOrder(order)))
                .takeFirst(order -> null != order);
    }

    /**
     * With true, the cache is skipped for reading but still refreshed with each fetched order.
     * With false, this falls back to the cache-first lookup above.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean onlyFromRemote) {
        return onlyFromRemote ?
                mRemoteSource.reqOrderDetail(orderUuid).doOnNext(order -> mLocalSource.cacheOrder(order))
                : reqOrderDetail(orderUuid);
    }

    @Override
    public Observable<String> reqPickUpPas(String orderUuid, String uploadText) {
        return mRemoteSource.reqPickUpPas(orderUuid, uploadText);
    }

    @Override
    public Observable<String> reqDepart(String orderUuid, String uploadText) {
        return mRemoteSource.reqDepart(orderUuid, uploadText);
    }

    @Override
    public Observable<String> reqGetOn(String orderUuid, double waitMile, String uploadText) {
        return mRemoteSource.reqGetOn(orderUuid, waitMile, uploadText);
    }

    @Override
    public Observable<String> reqArrive(String orderUuid, double tripDistance, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat, String uploadText) {
        return mRemoteSource.reqArrive(orderUuid, tripDistance, destAddress, destDetailAddress, destCity, destLng, destLat, uploadText);
    }

    @Override
    public Observable<String> reqUpdateFare(String orderUuid, double actualFare) {
        return mRemoteSource.reqUpdateFare(orderUuid, actualFare);
    }

    @Override
    public Observable<String> receiveCash(String orderUuid, String uploadText) {
        return mRemoteSource.receiveCash(orderUuid, uploadText);
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String cancelMsg, String uploadText) {
        return mRemoteSource.reqCancelOrder(orderUuid, cancelMsg, uploadText);
    }

    @Override
    public Observable<String> reqComplainOrder(String orderUuid, String contents, String remark) {
        return mRemoteSource.reqComplainOrder(orderUuid, contents, remark);
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return mRemoteSource.rushFare(orderUuid);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return mRemoteSource.isComplain(orderUuid);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return mRemoteSource.cancelDescription(orderUuid);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderUuid, String spbillCreateIp) {
        return mRemoteSource.payByWechat(orderUuid, spbillCreateIp);
    }

    @Override
    public Observable<String> payByAlipay(String orderUuid) {
        return mRemoteSource.payByAlipay(orderUuid);
    }

    @Override
    public Observable<String> payByBalance(String orderUuid) {
        return mRemoteSource.payByBalance(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        return mRemoteSource.reqFareItems(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return mRemoteSource.getRealtimeFare(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return mRemoteSource.orderFare(orderUuid);
    }

    /**
     * The three fare parts are boxed Integers and are passed through unchanged, including null.
     */
    @Override
    public Observable<String> confirmFare(String orderUuid, Integer highwayFare, Integer roadBridgeFare, Integer otherFare, String uploadText) {
        return mRemoteSource.confirmFare(orderUuid, highwayFare, roadBridgeFare, otherFare, uploadText);
    }

    @Override
    public Observable<WaitFare> waitFare(String orderUuid) {
        return mRemoteSource.waitFare(orderUuid);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return mRemoteSource.getAppointmentList();
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String areaCode) {
        return mRemoteSource.canGrapOrders(areaCode);
    }

    /**
     * The pool is returned as the remote source gives it; ids from ignoreList are not filtered out
     * here.
     */
    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String areaCode) {
        return mRemoteSource.getOrderPool(areaCode);
    }

    /**
     * Ignored order ids are kept only in the local source and are read back through ignoreList.
     */
    @Override
    public void ignoringOrder(String orderUuid) {
        mLocalSource.ignoringOrder(orderUuid);
    }

    @Override
    public Observable<List<String>> ignoreList() {
        return mLocalSource.ignoreList();
    }

}
