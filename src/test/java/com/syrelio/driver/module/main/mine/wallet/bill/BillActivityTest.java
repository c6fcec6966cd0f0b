package com.syrelio.driver.module.main.mine.wallet.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.main.mine.StandInSide;

import org.junit.Test;

import java.util.Locale;

public class BillActivityTest extends AppTestBase {

    /**
     * The type tabs split the month's bills into income and spending; the week switch and the
     * arrows ask for other periods.
     */
    @Test
    public void filtersByTypeAndPeriod() {
        logIn();
        JSONObject order = StandInSide.paidRide(PHONE, 5);
        double fare = order.getDoubleValue("totalFare");
        double commission = fare - me().getDoubleValue("balance");

        app.launch(BillActivity.class);
        assertTrue(app.screen(), app.waitUntil(() -> app.findAll("tv_fee").size() == 2, 10000));

        app.tap("收入");
        assertTrue(app.waitUntil(() -> app.findAll("tv_fee").size() == 1, 10000));
        assertEquals("收入", app.text("tv_project"));
        assertEquals("+" + String.format(Locale.US, "%.2f", fare), app.text("tv_fee"));
        assertEquals(String.format(Locale.US, "%.2f", fare), app.text("tv_text1"));

        app.tap("支出");
        assertTrue(app.waitUntil(() -> "抽成".equals(app.text("tv_project")), 10000));
        assertEquals(1, app.findAll("tv_fee").size());
        assertEquals("-" + String.format(Locale.US, "%.2f", commission), app.text("tv_fee"));

        // This week holds today's bills; the week before has none (the list is cleared and the
        // total is the server's zero).
        app.tap("全部");
        assertTrue(app.waitUntil(() -> app.findAll("tv_fee").size() == 2, 10000));
        app.tap("tv_switch");
        assertTrue(app.text("tv_text2").startsWith("("));
        assertTrue(app.waitUntil(() -> app.findAll("tv_fee").size() == 2, 10000));
        app.tap("rl_left");
        assertTrue(app.waitUntil(() -> "0.00".equals(app.text("tv_text1")), 10000));
        assertEquals(0, app.findAll("tv_fee").size());
    }
}
