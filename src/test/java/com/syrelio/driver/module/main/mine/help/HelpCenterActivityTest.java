/*
 * Drives the help center and the feedback screen. FAQ rows load from the server and open
 * ProblemActivity on a page URL under AppConfig.HOST. Feedback typed into et_content is checked on
 * screen and also read back from the server through the app's own userRepository, so a passing
 * test proves the request reached it. The second test checks the blank-text refusal and the
 * 100-character limit.
 */
package com.syrelio.driver.module.main.mine.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.entity.FeedBackEntity;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.syrelio.driver.module.main.mine.help.problem.ProblemActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class HelpCenterActivityTest extends AppTestBase {

    /**
     * Blocks on the first emission of page 1 from the server, independent of what the screen
     * shows.
     */
    private List<FeedBackEntity> serverFeedbacks() {
        return Application.getAppComponent().userRepository().getFeedbacks(1).toBlocking().first();
    }

    /** The FAQ list comes from the server and opens each problem's page; feedback sent is listed. */
    @Test
    public void readsAProblemAndSendsFeedback() {
        logIn();
        app.launch(HelpCenterActivity.class);
        // Three FAQ rows are expected, and the first title is checked.
        assertTrue(app.screen(), app.waitUntil(() -> app.findAll("tv_title").size() == 3, 10000));
        assertEquals("如何出车听单？", app.text("tv_title"));

        ((View) app.find("tv_title", 2).getParent()).performClick();
        app.waitFor(100);
        assertTrue(app.current() instanceof ProblemActivity);
        assertEquals("如何提现？", app.text("tx_head_title"));
        assertEquals(com.syrelio.driver.common.AppConfig.HOST + "page/faq-3.weiba",
                shadowOf((WebView) app.find("web_view", 0)).getLastLoadedUrl());
        app.back();

        app.tap("rl_feedback");
        assertTrue(app.current() instanceof FeedbackActivity);
        app.type("et_content", "夜间订单太少，希望增加派单");
        // The text is 13 characters with the full-width comma, so the counter reads "13/100".
        assertEquals("13/100", app.text("tv_account"));
        app.tap("btn_push");
        assertTrue(app.waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After success the input is cleared and the sent item appears as the single row of the
        // list below it.
        assertEquals("", app.text("et_content"));
        assertTrue(app.waitUntil(() -> app.findAll("tv_tilte").size() == 1, 10000));
        assertEquals("夜间订单太少，希望增加派单", app.text("tv_tilte"));
        assertEquals("夜间订单太少，希望增加派单", serverFeedbacks().get(0).content);
    }

    /** Blank feedback is not sent; text past 100 characters is cut to 100. */
    @Test
    public void refusesBlankAndCutsLongFeedback() {
        logIn();
        app.launch(FeedbackActivity.class);
        // The button is off while the field is empty, but three spaces enable it: enabling follows
        // the length, and the blank check runs on tap with a toast.
        assertFalse(app.find("btn_push", 0).isEnabled());
        app.type("et_content", "   ");
        assertTrue(app.find("btn_push", 0).isEnabled());
        app.tap("btn_push");
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        StringBuilder longText = new StringBuilder();
        // Appends the digits 0 to 9 in turn, 105 characters in all, so the field keeps 100 and the
        // counter reads "100/100".
        for (int i = 0; i < 105; i++) {
            longText.append(i % 10);
        }
        app.type("et_content", longText.toString());
        assertEquals(100, app.text("et_content").length());
        assertEquals("100/100", app.text("tv_account"));
        // The pause lets any request from the blank tap finish, so an empty server list shows
        // nothing was sent; the long text is never submitted.
        app.waitFor(300);
        assertTrue(serverFeedbacks().isEmpty());
    }
}
