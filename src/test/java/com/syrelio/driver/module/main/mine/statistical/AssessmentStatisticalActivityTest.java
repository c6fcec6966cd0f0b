package com.syrelio.driver.module.main.mine.statistical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.main.mine.StandInSide;

import org.junit.Test;

public class AssessmentStatisticalActivityTest extends AppTestBase {

    /** This week's figures count the paid ride; the week before has none. */
    @Test
    public void countsThisWeeksRideOnly() {
        logIn();
        JSONObject order = StandInSide.paidRide(PHONE, 5);
        double fare = order.getDoubleValue("totalFare");
        // The driver's only bills are this ride's: the balance is the ride's income.
        double income = me().getDoubleValue("balance");

        app.launch(AssessmentStatisticalActivity.class);
        // The statistics load after the screen opens, so the test waits up to 10 seconds for the
        // count; on failure it reports the screen dump.
        assertTrue(app.screen(), app.waitUntil(() -> "1单".equals(app.text("tv_order_count")), 10000));
        assertEquals("1单", app.text("tv_complete_order_count"));
        // One completed out of one order gives 100%.
        assertEquals("100%", app.text("tv_order_probability"));
        // Adding a double to a string uses Double.toString, so a fare of 25 must show as "25.0元".
        assertEquals(fare + "元", app.text("tv_order_recode"));
        assertEquals(income + "元", app.text("tv_income_recode"));
        assertEquals("0次", app.text("tv_complaints_count"));

        // The left arrow moves the period back one week.
        app.tap("rl_left");
        assertTrue(app.waitUntil(() -> "0单".equals(app.text("tv_order_count")), 10000));
        assertEquals("0%", app.text("tv_order_probability"));
        assertEquals("0.0元", app.text("tv_income_recode"));
    }
}
