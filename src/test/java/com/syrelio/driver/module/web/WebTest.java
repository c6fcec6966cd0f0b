/*
 * Drives the app under Robolectric through the shared app helper to check two web flows. The first
 * taps the login screen's ll_agress view, waits for WebActivity, checks its title and the exact
 * URL last loaded into web_view, confirms StandIn.page answers that URL with a body, and goes back
 * to LoginActivity. The second opens ShareActivity on an about page and fires the page's
 * share.wechat script call, then shows a ShareDialog directly and taps ll_qq; each path must end
 * in the 分享成功 toast.
 */
package com.syrelio.driver.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.host.AppDriver;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.widget.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Web pages from the configuration the server hands out, and sharing.
 */
public class WebTest extends AppTestBase {

    @Test
    public void agreementPageFromServerConfig() throws Exception {
        app.launch(LoginActivity.class);
        app.tap("ll_agress");
        // The failure message is built before waitUntil runs, so app.screen() shows the screen at
        // the moment of the tap, not after the 10 s timeout.
        assertTrue("web page:\n" + app.screen(), app.waitUntil(() -> app.current() instanceof WebActivity, 10000));
        assertEquals("用户协议", app.text("tx_head_title"));
        WebView web = (WebView) app.find("web_view", 0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(AppConfig.HOST + "page/agreement.weiba?appid=driver", url);
        // what the web view shows there: the stand-in's agreement page
        assertTrue(StandIn.page(url, 200).contains("<body>"));
        app.back();
        assertTrue(app.waitUntil(() -> app.current() instanceof LoginActivity, 3000));
    }

    @Test
    public void sharingFromPageAndDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
        intent.putExtra("url", AppConfig.HOST + "page/about.weiba?appid=driver");
        ShareActivity activity = app.launch(ShareActivity.class, intent);
        // the page's share button calls the "share" script object
        app.js("web_view", "share.wechat",
                "{\"linkTitle\":\"加入我们\",\"linkContent\":\"成为司机\",\"linkUrl\":\"" + AppConfig.HOST + "page/about.weiba\"}");
        assertTrue(app.waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 3000));

        // Without this reset the toast from the WeChat share would still be the latest and would
        // satisfy the next wait at once, even if the QQ share produced nothing.
        ShadowToast.reset();
        showShareDialog(activity);
        app.tap("ll_qq");
        // getLatestDialog still returns a dismissed dialog, so isShowing is what shows that the
        // tap closed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    private static void showShareDialog(Activity activity) {
        ShareDialog dialog = new ShareDialog(activity).builder();
        dialog.setTitle("分享给好友").setContent("加入我们", "成为司机", AppConfig.HOST + "page/about.weiba");
        dialog.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("分享给好友", ((android.widget.TextView) shown.findViewById(AppDriver.id("tv_title"))).getText().toString());
    }
}
