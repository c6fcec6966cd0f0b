/*
 * Serves order data from the device: an in-memory map of orders keyed by uuid, and a list of
 * ignored order uuids persisted through the injected SP store under one key. cacheOrder fills the
 * map and both reqOrderDetail overloads read from it. ignoringOrder and ignoreList share the
 * mIgnoreList field, which keeps the stored list between calls. mSP is set by member injection
 * after the empty constructor runs, so the ignore-list methods need that injection done first.
 */
package com.syrelio.driver.data.order.local;

import android.text.TextUtils;

import com.cynemex.utils.SP;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class OrderLocalSource implements OrderSource {

    /**
     * SP key under which the ignored-uuid list is read and written; changing it leaves lists
     * stored under the old key unread.
     */
    private static final String KEY_IGNORING_ORDER = "IGNORING_ORDER";

    /**
     * Package-private so OrderLocalSource_MembersInjector can assign it; it stays null until
     * injection.
     */
    @Inject
    SP mSP;

    /**
     * Lives only as long as this instance; nothing here writes it to storage, so cached orders are
     * gone when the object is discarded.
     */
    private Map<String, OrderEntity> mOrders = new HashMap<>();

    /**
     * Null until the first ignoringOrder or ignoreList call loads it from SP; ignoreList reloads
     * it on every call, replacing whatever was held.
     */
    private List<String> mIgnoreList;

    @Inject
    public OrderLocalSource() {
    }

    @Override
    public void cacheOrder(OrderEntity order) {
        // Orders whose uuid is null or empty are dropped silently; a later order with the same
        // uuid replaces the earlier one.
        if (order != null && !TextUtils.isEmpty(order.uuid)) {
            mOrders.put(order.uuid, order);
        }
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int nowPage) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqGrab(String uuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String uuid) {
        // For a uuid that was never cached, the map returns null, so the observable emits one null
        // item instead of erroring or completing empty.
        return Observable.just(mOrders.get(uuid));
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String uuid, boolean onlyFromRemote) {
        // With onlyFromRemote true this source completes at once with no items, so nothing cached
        // here is offered; with false it behaves like the one-argument overload.
        return onlyFromRemote
                ? Observable.<OrderEntity>empty()
                : Observable.just(mOrders.get(uuid));
    }

    @Override
    public Observable<String> reqPickUpPas(String orderUuid, String nowLatLon) {
        return null;
    }

    @Override
    public Observable<String> reqDepart(String orderUuid, String nowLatLon) {
        return null;
    }

    @Override
    public Observable<String> reqGetOn(String orderUuid, double mileage, String beginLatLon) {
        return null;
    }

    @Override
    public Observable<String> reqArrive(String orderUuid, double tripDistance, String destAddress, String destDetailAddress, String destCity, double dLongitude, double dLatitude, String endLatLon) {
        return null;
    }

    @Override
    public Observable<String> reqUpdateFare(String orderUuid, double estimatedFare) {
        return null;
    }

    @Override
    public Observable<String> receiveCash(String orderUuid, String nowLatLon) {
        return null;
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String cancelType, String nowLatLon) {
        return null;
    }

    @Override
    public Observable<String> reqComplainOrder(String orderUuid, String reasonContents, String reason) {
        return null;
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return null;
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return null;
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String totalFee, String spbillCreateIp) {
        return null;
    }

    @Override
    public Observable<String> payByAlipay(String totalFee) {
        return null;
    }

    @Override
    public Observable<String> payByBalance(String totalFee) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> confirmFare(String orderUuid, Integer highwayFare, Integer roadBridgeFare, Integer other, String latlon) {
        return null;
    }

    @Override
    public Observable<WaitFare> waitFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return null;
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String type) {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String categorys) {
        return null;
    }

    @Override
    public void ignoringOrder(String uuid) {
        // A null uuid is rejected before any storage read happens.
        if (uuid == null) {
            return;
        }

        // Loads the stored list only once per instance; later calls reuse the in-memory copy until
        // ignoreList reloads it.
        if (mIgnoreList == null) {
            mIgnoreList = mSP.getList(KEY_IGNORING_ORDER, String.class);
        }
        // Covers the case where nothing has been stored yet under the key.
        if (mIgnoreList == null) {
            mIgnoreList = new ArrayList<>();

        }

        // Linear scan; a uuid that is already ignored returns here without reordering or writing
        // to storage, so a repeat does not move it to the front.
        for (int i = 0; i < mIgnoreList.size(); i++) {
            if (mIgnoreList.get(i).equals(uuid)) {
                return;
            }
        }

        // Newest first; keep at most 50 ignored orders
        mIgnoreList.add(0, uuid);
        // Each call adds one entry, so removing index 50 trims a 51-entry list back to 50 by
        // dropping the oldest. Example: with uuids at positions 0 to 49, a new one shifts them to
        // 1 to 50, and the one now at 50 goes.
        if (mIgnoreList.size() > 50) {
            mIgnoreList.remove(50);
        }

        // The whole list is written back on every change, which keeps storage in step with the
        // in-memory copy.
        mSP.putList(KEY_IGNORING_ORDER, mIgnoreList);
    }

    @Override
    public Observable<List<String>> ignoreList() {
        // Always rereads storage and assigns the result to the shared field, so a null read here
        // also clears the held list and the next ignoringOrder loads it again.
        mIgnoreList = mSP.getList(KEY_IGNORING_ORDER, String.class);
        // If no list is stored, the observable completes empty instead of emitting an empty list
        // or an error.
        return mIgnoreList != null
                ? Observable.just(mIgnoreList)
                : Observable.<List<String>>empty();
    }
}
