package com.syrelio.driver.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.host.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The socket service as the app runs it after login: its WebSocket login, location uploads,
 * heartbeats and reconnects, and the pushes it turns into events and notifications. The service's
 * package is instrumented so that its clock (System.currentTimeMillis) is the device's simulated
 * one, like its 15 s timer.
 */
@Config(instrumentedPackages = "com.syrelio.driver.socket")
public class SocketServiceTest extends AppTestBase {

    private final Recorder recorder = new Recorder();

    /** Collects the events the service posts. */
    public static class Recorder {
        final List<Integer> orderEvents = new CopyOnWriteArrayList<>();
        final List<MsgEvent> msgEvents = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onOrderEvent(OrderEvent event) {
            orderEvents.add(event.type);
        }

        @Subscribe
        public void onMsgEvent(MsgEvent event) {
            msgEvents.add(event);
        }
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(recorder);
    }

    /** Logs in; the main screen starts the socket service, which logs in over the WebSocket. */
    private void logInWithSocket() {
        logIn();
        assertNotNull("socket service started on login", services.get(SocketService.class));
        waitForSocketLogin();
        // the first location fixes come in
        services.pass(app, 3000, null);
        EventBus.getDefault().register(recorder);
    }

    /** Waits for the next timed ("AUTO") location upload the server receives. */
    private JSONObject nextUpload() {
        JSONObject last = me().getJSONObject("lastLocation");
        final String before = last == null ? "" : last.getString("locationUuid");
        final JSONObject[] seen = new JSONObject[1];
        assertTrue("a location upload", services.pass(app, 20000, () -> {
            JSONObject l = me().getJSONObject("lastLocation");
            if (l == null || !"AUTO".equals(l.getString("positionType")) || before.equals(l.getString("locationUuid"))) {
                return false;
            }
            seen[0] = l;
            return true;
        }));
        return seen[0];
    }

    @Test
    public void logsInUploadsAndTurnsPushesIntoEvents() {
        logInWithSocket();
        // going on duty turns on the timed uploads
        app.tap("tv_on_duty");
        assertTrue("on duty", services.pass(app, 5000, () -> me().getBooleanValue("onDuty")));

        JSONObject upload = nextUpload();
        assertEquals("drv-0001", upload.getString("clientUuid"));
        assertEquals(3, upload.getIntValue("bizStatus"));
        assertEquals(23.129, upload.getDoubleValue("lat"), 0.001);

        // the dispatcher assigns an order: event, notification, and the uploads carry the order
        JSONObject order = StandIn.placeOrder(new String[] {"天河体育中心", "23.1368", "113.3236"},
                new String[] {"广州塔", "23.1066", "113.3245"}, "assign", PHONE);
        String orderUuid = order.getString("uuid");
        assertTrue(services.pass(app, 10000, () -> recorder.orderEvents.contains(2001)));
        NotificationManager nm = (NotificationManager) services.get(SocketService.class)
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("assignment notification", services.pass(app, 3000, () -> shadowOf(nm).getNotification(2001) != null));
        assertTrue("push acknowledged", services.pass(app, 5000, () -> me().getIntValue("pendingPushes") == 0));
        upload = nextUpload();
        assertEquals(1, upload.getIntValue("bizStatus"));
        assertEquals(orderUuid, upload.getString("orderUuid"));

        // the passenger cancels: the order leaves the uploads
        StandIn.call("cancelOrder", "orderUuid", orderUuid);
        assertTrue(services.pass(app, 10000, () -> recorder.orderEvents.contains(2002)));
        upload = nextUpload();
        assertEquals(3, upload.getIntValue("bizStatus"));
        assertNull(upload.getString("orderUuid"));

        // a system message becomes a message event
        StandIn.call("sendMessage", "title", "通知", "content", "今晚系统维护", "to", PHONE);
        assertTrue(services.pass(app, 10000, () -> !recorder.msgEvents.isEmpty()));
        assertEquals("今晚系统维护", ((SocketData) recorder.msgEvents.get(0).obj1).content);
    }

    @Test
    public void reconnectsAfterThreeUnansweredHeartbeats() {
        logInWithSocket();
        int heartBeats = me().getIntValue("heartBeats");
        // the link goes silent: heartbeats go unanswered
        StandIn.call("muteSocket", "to", PHONE);
        assertTrue("logged in again", services.pass(app, 120000, () -> me().getIntValue("socketLogins") >= 2));
        assertEquals(3, me().getIntValue("heartBeats") - heartBeats);
    }

    @Test
    public void pushWithoutOpCodeIsOnlyAcknowledgedAndUnreadableOneNotAtAll() {
        logInWithSocket();
        StandIn.call("push", "to", PHONE, "orderUuid", "o-none", "data", "{\"orderUuid\":\"o-none\",\"report\":\"x\"}");
        assertTrue("acknowledged", services.pass(app, 5000, () -> me().getIntValue("pendingPushes") == 0));
        assertTrue(recorder.orderEvents.isEmpty());
        assertTrue(recorder.msgEvents.isEmpty());

        StandIn.call("push", "to", PHONE, "content", "not a push");
        services.pass(app, 3000, null);
        assertEquals(1, me().getIntValue("pendingPushes"));
    }
}
