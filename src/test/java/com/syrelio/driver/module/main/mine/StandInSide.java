package com.syrelio.driver.module.main.mine;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.host.StandIn;

/**
 * A ride the logged-in driver carries out through the app's own OrderRepository, paid by the
 * passenger at the server stand-in, so wallet, bills and ratings come from a real run.
 */
public final class StandInSide {

    private StandInSide() {
    }

    /**
     * A passenger's ride given to the logged-in driver (mobile), driven by the app's requests from
     * pickup to the fare (tripKm), then paid online by the passenger. Returns the order (its
     * createTime is the stand-in's clock).
     */
    public static JSONObject paidRide(String mobile, double tripKm) {
        String uuid = StandIn.placeOrder("assign", mobile).getString("uuid");
        OrderRepository orders = Application.getAppComponent().orderRepository();
        orders.reqDepart(uuid, "").toBlocking().first();
        orders.reqGetOn(uuid, 0, "").toBlocking().first();
        orders.reqArrive(uuid, tripKm, "广州塔", "广州塔", "广州市", 113.3245, 23.1105, "").toBlocking().first();
        orders.confirmFare(uuid, null, null, null, "").toBlocking().first();
        return (JSONObject) StandIn.call("payOrder", "orderUuid", uuid);
    }
}
