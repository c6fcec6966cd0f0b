/*
 * Builds two real paid rides through StandInSide.paidRide, then rates them at StandIn with scores
 * 4 and 5 and overlapping tags. The test opens EvaluationActivity and checks the star-level
 * counts, the tag grid and the comment list. Only the first rating is backdated a day, which
 * decides which comment may be listed.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.R;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.main.mine.StandInSide;

import org.junit.Test;

public class EvaluationActivityTest extends AppTestBase {

    /** The count next to a tag name in the tag grid. */
    private String tagCount(String tag) {
        // Each tag cell holds a tv_tilte name and a tv_number count under one parent, so the count
        // is read from the matched name's parent; an absent tag fails with a screen dump.
        for (View v : app.findAll("tv_tilte")) {
            if (tag.equals(((TextView) v).getText().toString())) {
                ViewGroup cell = (ViewGroup) v.getParent();
                return ((TextView) cell.findViewById(R.id.tv_number)).getText().toString();
            }
        }
        throw new AssertionError("no tag " + tag + "\n" + app.screen());
    }

    /**
     * Two rated rides count in the stars and the tags; only yesterday's comment is listed (the
     * app shows comments a day late).
     */
    @Test
    public void showsStarsTagsAndYesterdaysComment() {
        logIn();
        JSONObject first = StandInSide.paidRide(PHONE, 5);
        JSONObject second = StandInSide.paidRide(PHONE, 3);
        // One day is 24 × 3600 × 1000 = 86,400,000 ms taken from the first order's createTime,
        // which uses StandIn's clock.
        long yesterday = first.getLongValue("createTime") - 24 * 3600 * 1000L;
        StandIn.call("evaluateOrder", "orderUuid", first.getString("uuid"), "score", "4",
                "content", "司机很准时", "tags", "准时,礼貌", "createTime", String.valueOf(yesterday));
        // The first rating adds 准时 and 礼貌, the second adds 礼貌 again, so the grid holds two tags:
        // 礼貌 counted 2 and 准时 counted 1.
        StandIn.call("evaluateOrder", "orderUuid", second.getString("uuid"), "score", "5",
                "content", "车很干净", "tags", "礼貌");

        app.launch(EvaluationActivity.class);
        // Waiting on the cumulative count of 2 makes sure both ratings are loaded before the
        // per-level counts are read.
        assertTrue(app.screen(), app.waitUntil(() -> "2".equals(app.text("tv_cumulative_order")), 10000));
        assertEquals("乘客评价", app.text("tx_head_title"));
        // Score 5 and score 4 each have one order and score 3 has none.
        assertEquals("1单", app.text("tv_start_level_5_order_number"));
        assertEquals("1单", app.text("tv_start_level_4_order_number"));
        assertEquals("0单", app.text("tv_start_level_3_order_number"));
        assertTrue(app.waitUntil(() -> app.findAll("tv_tilte").size() == 2, 10000));
        assertEquals("2", tagCount("礼貌"));
        assertEquals("1", tagCount("准时"));
        // Only the backdated comment appears; the second ride's comment, dated today, is not
        // listed.
        assertTrue(app.waitUntil(() -> app.findAll("tv_content").size() == 1, 10000));
        assertEquals("司机很准时", app.text("tv_content"));
    }
}
