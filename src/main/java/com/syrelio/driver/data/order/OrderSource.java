/*
 * Contract for order data: lookup and lifecycle requests for a single order, fare and payment
 * calls, the appointment list, and the order pool with a local ignore list. Requests return RxJava
 * 1 Observables, while cacheOrder and ignoringOrder are synchronous void calls. OrderRepository
 * implements it by combining a local and a remote source.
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

import java.util.List;

import rx.Observable;

public interface OrderSource {

    /**
     * Synchronous; OrderRepository implements it as a no-op.
     */
    void cacheOrder(OrderEntity order);

    Observable<OrderHomeStatusEntity> reqHomeStatus();

    Observable<List<OrderSummaryEntity>> reqOrderList(int pageNo);

    Observable<OrderEntity> reqGrab(String orderUuid);

    /**
     * In OrderRepository this variant reads the local cache before the network and yields at most
     * one non-null order.
     */
    Observable<OrderEntity> reqOrderDetail(String orderUuid);

    /**
     * True skips cached reads; false behaves like the single-argument variant.
     */
    Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean onlyFromRemote);

    Observable<String> reqPickUpPas(String orderUuid, String uploadText);

    Observable<String> reqDepart(String orderUuid, String uploadText);

    Observable<String> reqGetOn(String orderUuid, double waitMile, String uploadText);

    /**
     * Sends the trip distance together with the destination address, city and coordinates in one
     * call.
     */
    Observable<String> reqArrive(String orderUuid, double tripDistance, String destAddress, String destDetailAddress, String destCity, double destLng, double destLat, String uploadText);

    Observable<String> reqUpdateFare(String orderUuid, double actualFare);

    Observable<String> receiveCash(String orderUuid, String uploadText);

    Observable<String> reqCancelOrder(String orderUuid, String cancelMsg, String uploadText);

    Observable<String> reqComplainOrder(String orderUuid, String contents, String remark);

    Observable<String> rushFare(String orderUuid);

    Observable<ComplainResultEntity> isComplain(String orderUuid);

    Observable<CancelDesEntity> cancelDescription(String orderUuid);

    Observable<WxpayInfo> payByWechat(String orderUuid, String spbillCreateIp);

    Observable<String> payByAlipay(String orderUuid);

    Observable<String> payByBalance(String orderUuid);

    Observable<OrderCostEntity> reqFareItems(String orderUuid);

    Observable<OrderCostEntity> getRealtimeFare(String orderUuid);

    Observable<OrderCostEntity> orderFare(String orderUuid);

    /**
     * Fare parts are boxed so a caller can pass null for a part.
     */
    Observable<String> confirmFare(String orderUuid, Integer highwayFare, Integer roadBridgeFare, Integer otherFare, String uploadText);

    Observable<WaitFare> waitFare(String orderUuid);

    Observable<List<OrderSummaryEntity>> getAppointmentList();

    Observable<CanGrapOrdersEntity> canGrapOrders(String areaCode);

    Observable<List<OrderSummaryEntity>> getOrderPool(String areaCode);

    /**
     * Records an order id to exclude; the stored ids are read back through ignoreList.
     */
    void ignoringOrder(String orderUuid);

    Observable<List<String>> ignoreList();

}
