package com.syrelio.driver.module.order.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.module.order.OrderTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity;

import org.junit.Test;

/**
 * Collecting the fare of a confirmed order on the payment sheet: WeChat and Alipay (no payment
 * provider here: never paid), the driver's balance, and the passenger paying by himself.
 */
public class OrderPayTest extends OrderTestBase {

    /** Serves a pushed order, confirms the fare and opens the payment sheet from the detail screen. */
    private String openPaySheet() {
        logInOnDuty();
        String uuid = placeOrder().getString("uuid");
        grabFromPopup();
        waitFor(OrderOngoingActivity.class);
        slideTo(uuid, 400);
        waitFor(PriceCheckActivity.class);
        assertTrue(until(() -> app.text("tv_price").endsWith("元"), 5000));
        slide("slide_view");
        waitFor(OrderDetailActivity.class);
        assertTrue(app.screen(), until(() -> shows("tv_status: 未支付"), 5000));

        app.tap("tvTag2");   // receive cash
        confirmDialog();
        waitFor(OrderPayActivity.class);
        return uuid;
    }

    /** The online ways leave the order unpaid; when the passenger pays, the sheet closes. */
    @Test
    public void collectsThePayment() {
        String uuid = openPaySheet();
        double fare = order(uuid).getDoubleValue("totalFare");
        assertEquals(String.format("%.1f元", fare), app.text("tv_price"));

        app.tap("layout_wechat");
        assertTrue(app.screen(), until(() -> "暂不支持在线支付，请使用余额或现金".equals(toast()), 5000));
        app.tap("layout_alipay");
        assertTrue(app.screen(), until(() -> "支付失败".equals(toast()), 5000));
        assertEquals(3, order(uuid).getIntValue("mainStatus"));

        StandIn.call("payOrder", "orderUuid", uuid);
        waitFor(OrderDetailActivity.class);
        assertTrue(app.screen(), until(() -> shows("tv_status: 已支付"), 5000));
    }

    /** The balance pays only when it covers the fare. */
    @Test
    public void balanceMustCoverTheFare() {
        String uuid = openPaySheet();
        OrderPayActivity sheet = (OrderPayActivity) app.current();
        sheet.mPresenter.reqPayByBalance();
        assertTrue(app.screen(), until(() -> "余额不足".equals(toast()), 5000));
        assertEquals(3, order(uuid).getIntValue("mainStatus"));
        assertTrue(on(OrderPayActivity.class));
    }
}
