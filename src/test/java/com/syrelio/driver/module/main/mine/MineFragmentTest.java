/*
 * Exercises the me tab of the main screen after logIn. It reads the driver and car fields, counts
 * unread messages that StandIn pushes over the socket, follows the invite page through
 * ShareActivity into the web view's JavaScript share call, and checks the cap on the unread badge.
 * Views of the tab come from mine(), which searches only the MineFragment page, or from app.text,
 * which reads by id.
 */
package com.syrelio.driver.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;

import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.main.MainScreen;
import com.syrelio.driver.module.main.mine.message.MessageActivity;
import com.syrelio.driver.module.web.ShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineFragmentTest extends AppTestBase {

    /**
     * Goes through MainScreen.view, so only views inside MineFragment match and a missing id fails
     * with an AssertionError naming the page.
     */
    private View mine(String idName) {
        return MainScreen.view(app, MineFragment.class, idName);
    }

    private void openMeTab() {
        ((TabLayout) app.find("tab_main", 0)).getTabAt(2).select();
        app.waitFor(100);
    }

    /** The me tab: the driver and his car from the stand-in; new messages pushed to him raise the unread count. */
    @Test
    public void showsTheDriverAndCountsNewMessages() {
        logIn();
        openMeTab();
        assertEquals("张师傅", app.text("tv_driver_name"));
        assertEquals("粤A12345", app.text("tv_licence_plate"));
        assertEquals("舒适型 白色·大众帕萨特", app.text("tv_car_type"));
        assertEquals("乘客评价", app.text("tv_evaluation"));
        // With no message yet the badge is hidden, so the later VISIBLE check proves the pushes
        // raised it.
        assertEquals(View.GONE, mine("tv_message_unread_count").getVisibility());
        // the stand-in opens the invitation
        assertTrue(app.waitUntil(() -> mine("rl_share").getVisibility() == View.VISIBLE, 10000));

        // The socket login must finish first so that both sendMessage calls reach the app as
        // pushes; two messages make the expected count "2".
        waitForSocketLogin();
        StandIn.call("sendMessage", "to", PHONE, "title", "通知", "content", "内容一");
        StandIn.call("sendMessage", "to", PHONE, "title", "通知", "content", "内容二");
        // Both the visibility and the text are checked within one predicate, so the test passes
        // only once the badge is shown and already reads 2.
        assertTrue(services.pass(app, 20000, () -> mine("tv_message_unread_count").getVisibility() == View.VISIBLE
                && "2".equals(app.text("tv_message_unread_count"))));

        app.tap("rl_message_center");
        assertTrue(app.current() instanceof MessageActivity);
    }

    /** Invite drivers opens the stand-in's invite page for his token (none for another); its title heads it, its link shares. */
    @Test
    public void invitesDriversThroughTheSharePage() throws Exception {
        logIn();
        openMeTab();
        assertTrue(app.waitUntil(() -> mine("rl_share").getVisibility() == View.VISIBLE, 10000));
        app.tap("rl_share");
        assertTrue(app.current() instanceof ShareActivity);
        WebView web = (WebView) app.find("web_view", 0);
        // The URL the web view last loaded carries his token in its query.
        String url = shadowOf(web).getLastLoadedUrl();
        // The regex replaces the token value up to the next "&", so "...?token=abc&x=1" becomes
        // "...?token=wrong&x=1"; StandIn.page is called with 401 for that URL and with 200 for his
        // own.
        StandIn.page(url.replaceAll("token=[^&]*", "token=wrong"), 401);
        // The reluctant group stops at the first "};", so it captures one single-line object
        // literal assigned to link in the page body.
        Matcher link = Pattern.compile("var link = (\\{.*?\\});").matcher(StandIn.page(url, 200));
        assertTrue(link.find());
        assertEquals("邀请司机", app.text("tx_head_title"));

        // what the page's WeChat button passes to the app's "share" object
        app.js("web_view", "share.wechat", link.group(1));
        assertTrue(app.waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    /** A hundred unread messages or more show as 99+. */
    @Test
    public void capsTheUnreadCount() {
        // One hundred messages are sent before login, so the first load already sees 100 unread,
        // one past 99, and the badge shows "99+".
        for (int i = 0; i < 100; i++) {
            StandIn.call("sendMessage", "to", PHONE, "title", "通知", "content", "内容" + i);
        }
        logIn();
        openMeTab();
        assertTrue(app.waitUntil(() -> mine("tv_message_unread_count").getVisibility() == View.VISIBLE, 10000));
        assertEquals("99+", app.text("tv_message_unread_count"));
    }
}
