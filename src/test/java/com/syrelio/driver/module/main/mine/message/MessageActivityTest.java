/*
 * Tests the message center against messages sent by StandIn. It checks the unread marker and the
 * read status on the server after opening a message, the display of content that starts with blank
 * lines, paging from ten to eleven rows, and clearing all. Row counts come from the adapter of the
 * RecyclerView inside x_recycler_view, and server state is read through the app's userRepository.
 */
package com.syrelio.driver.module.main.mine.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.entity.MessageEntity;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MessageActivityTest extends AppTestBase {

    private List<MessageEntity> serverMessages() {
        // Blocks on the first emission of getMsgList(1, 2), giving the server's list as it is now,
        // newest first, as the later get(0) relies on.
        return Application.getAppComponent().userRepository().getMsgList(1, 2).toBlocking().first();
    }

    /** The message list's rows (the list adapter also holds the load-more footer). */
    private int rows() {
        // x_recycler_view wraps the actual RecyclerView among its children, so the first
        // RecyclerView child is used; its adapter counts one footer item more than the rows, e.g.
        // 11 items for 10 messages.
        ViewGroup x = (ViewGroup) app.find("x_recycler_view", 0);
        for (int i = 0; i < x.getChildCount(); i++) {
            if (x.getChildAt(i) instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) x.getChildAt(i);
                return list.getAdapter().getItemCount() - 1;
            }
        }
        throw new AssertionError("no list");
    }

    /**
     * A message from the office shows unread; opening it shows its text and marks it read, in the
     * list and on the server.
     */
    @Test
    public void opensAMessageAndMarksItRead() {
        logIn();
        StandIn.call("sendMessage", "to", PHONE, "title", "系统通知", "content", "明天早上八点开会");

        app.launch(MessageActivity.class);
        assertTrue(app.screen(), app.waitUntil(() -> app.findAll("tv_content").size() == 1, 10000));
        assertEquals("明天早上八点开会", app.text("tv_content"));
        assertEquals("系统消息", app.text("tv_type"));
        // img_status is the unread marker, one for the single new message.
        assertEquals(1, app.findAll("img_status").size());
        // With one message, fewer than a page, the footer already reports that loading is done.
        assertEquals("加载完成", app.text("tv_footer"));

        ((View) app.find("tv_content", 0).getParent()).performClick();
        app.waitFor(100);
        assertTrue(app.current() instanceof MessageDetailsActivity);
        assertEquals("明天早上八点开会", app.text("tv_content"));
        assertEquals("系统通知", app.text("tx_head_title"));
        // Opening the message sets its status to 2 on the server; the check polls because the
        // update is sent after the screen opens.
        assertTrue(app.waitUntil(() -> serverMessages().get(0).status == 2, 10000));

        app.back();
        assertTrue(app.current() instanceof MessageActivity);
        // Back on the list, the unread marker must disappear without a manual refresh.
        assertTrue(app.waitUntil(() -> app.findAll("img_status").isEmpty(), 10000));
    }

    /** A message whose first two lines are empty is cut after them to the ellipsis alone. */
    @Test
    public void cutsAMessageThatStartsWithEmptyLines() {
        logIn();
        // The content begins with three newlines, and the list row shows only "...".
        StandIn.call("sendMessage", "to", PHONE, "title", "系统通知", "content", "\n\n\n明天早上八点开会");

        app.launch(MessageActivity.class);
        assertTrue(app.screen(), app.waitUntil(() -> app.findAll("tv_content").size() == 1, 10000));
        assertTrue(app.screen(), app.waitUntil(() -> "...".equals(app.text("tv_content")), 10000));
    }

    /** Eleven messages come as ten, then one more at the list's end; clearing all empties both sides. */
    @Test
    public void pagesAndClearsAll() {
        logIn();
        // Eleven messages are one more than the first page of ten; the newest, 内容11, is the first
        // row.
        for (int i = 1; i <= 11; i++) {
            StandIn.call("sendMessage", "to", PHONE, "title", "通知" + i, "content", "内容" + i);
        }

        app.launch(MessageActivity.class);
        assertTrue(app.screen(), app.waitUntil(() -> rows() == 10, 10000));
        assertEquals("内容11", app.text("tv_content"));
        // Same search as rows(), but the last RecyclerView child found is kept.
        RecyclerView list = null;
        ViewGroup x = (ViewGroup) app.find("x_recycler_view", 0);
        for (int i = 0; i < x.getChildCount(); i++) {
            if (x.getChildAt(i) instanceof RecyclerView) {
                list = (RecyclerView) x.getChildAt(i);
            }
        }
        // Position 10 is the footer after the ten rows; scrolling to it triggers loading the next
        // page, which brings the eleventh row.
        list.smoothScrollToPosition(10);
        assertTrue(app.screen(), app.waitUntil(() -> rows() == 11, 10000));

        // The header's right action asks to clear everything; dialog_confirm_button confirms it.
        app.tap("tx_head_right");
        app.tap("dialog_confirm_button");
        assertTrue(app.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The list, its content views and the server's list must all be empty after the success
        // toast.
        assertEquals(0, rows());
        assertEquals(0, app.findAll("tv_content").size());
        assertTrue(serverMessages().isEmpty());
    }
}
