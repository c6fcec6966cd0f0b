package com.syrelio.driver.module.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.R;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.main.MainScreen;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the order tests share: the driver on duty with the socket running, the passenger side of
 * the server stand-in, and the gestures the order screens take (slide button, list rows).
 */
public abstract class OrderTestBase extends AppTestBase {

    /** Held places near the device's start position (人民公园, Guangzhou). */
    protected static final String[] BEIJING_ROAD = {"北京路步行街", "23.1252", "113.2696"};
    protected static final String[] CANTON_TOWER = {"广州塔", "23.1066", "113.3245"};

    /**
     * Lets about this much time pass, at the pace of real time (so replies from the server and the
     * socket arrive as they would), until the condition holds; false when it did not.
     */
    protected boolean until(BooleanSupplier condition, long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            app.follow();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    protected boolean on(Class<? extends Activity> screen) {
        return screen.isInstance(app.current());
    }

    protected void waitFor(Class<? extends Activity> screen) {
        assertTrue("expected " + screen.getSimpleName() + ":\n" + app.screen(),
                until(() -> on(screen), 20000));
    }

    protected boolean shows(String text) {
        return app.screen().contains(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in, lets the socket service log in over the WebSocket and goes on duty. */
    protected void logInOnDuty() {
        logIn();
        waitForSocketLogin();
        MainScreen.goOnDuty(app);
        assertTrue("on duty:\n" + app.screen(), until(() -> me().getBooleanValue("onDuty"), 10000));
    }

    /** A passenger orders a ride from Beijing Road to the Canton Tower; name/value pairs add or replace fields. */
    protected static JSONObject placeOrder(String... nameValues) {
        return StandIn.placeOrder(BEIJING_ROAD, CANTON_TOWER, nameValues);
    }

    /** The order as the server holds it now. */
    protected static JSONObject order(String uuid) {
        for (Object o : StandIn.state().getJSONArray("orders")) {
            if (uuid.equals(((JSONObject) o).getString("uuid"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no order " + uuid);
    }

    protected static int subStatus(String uuid) {
        return order(uuid).getIntValue("subStatus");
    }

    /** Drags the slide button (a SlideView) all the way to the right, as a finger would. */
    protected void slide(String idName) {
        View slideView = app.find(idName, 0);
        View foreground = slideView.findViewById(R.id.foreground);
        if (foreground.getBackground().getBounds().isEmpty()) {
            // the screen draws the button before a finger reaches it
            foreground.draw(new Canvas(Bitmap.createBitmap(Math.max(1, foreground.getWidth()),
                    Math.max(1, foreground.getHeight()), Bitmap.Config.ARGB_8888)));
        }
        long t = SystemClock.uptimeMillis();
        float y = foreground.getHeight() / 2f;
        float end = slideView.getWidth() * 0.9f;
        foreground.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
        foreground.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, end / 2, y, 0));
        foreground.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, end, y, 0));
        services.pass(app, 500, null);
    }

    /** Scrolls the list with this id name so that the row at this position shows. */
    protected void scrollTo(String listIdName, int position) {
        scrollTo(app.find(listIdName, 0), position);
    }

    /** Scrolls the list (or the list inside this view) so that the row at this position shows. */
    protected void scrollTo(View list, int position) {
        findList(list).scrollToPosition(position);
        services.pass(app, 500, null);
    }

    /** Taps the row at this position of the list with this id name. */
    protected void tapRow(String listIdName, int position) {
        tapRow(app.find(listIdName, 0), position);
    }

    /** Taps the row at this position of the list (or the list inside this view). */
    protected void tapRow(View listView, int position) {
        scrollTo(listView, position);
        RecyclerView list = findList(listView);
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position + ":\n" + app.screen());
        }
        row.performClick();
        services.pass(app, 500, null);
    }

    /** The popup of a pushed order is up: waits until its grab button opens, then grabs. */
    protected void grabFromPopup() {
        waitFor(com.syrelio.driver.module.order.popup.OrderPopupActivity.class);
        assertTrue("grab button opens:\n" + app.screen(), until(() -> app.find("tv_grab", 0).isEnabled(), 8000));
        app.tap("tv_grab");
    }

    /** On the in-service screen: slides until the order reaches the sub-status, one step a slide. */
    protected void slideTo(String uuid, int target) {
        while (subStatus(uuid) < target) {
            int before = subStatus(uuid);
            assertTrue("slide text shown:\n" + app.screen(),
                    until(() -> !app.text("tv_content").isEmpty(), 5000));
            slide("slide_view");
            assertTrue("step from " + before + ":\n" + app.screen(), until(() -> subStatus(uuid) > before, 10000));
        }
    }

    /** Taps the confirm button of the dialog on screen. */
    protected void confirmDialog() {
        assertTrue("a dialog:\n" + app.screen(), until(() -> !app.findAll("dialog_confirm_button").isEmpty(), 5000));
        app.tap("dialog_confirm_button");
        services.pass(app, 500, null);
    }

    /** The list in this view (or the view itself); null when it has none. */
    protected static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
