package com.syrelio.driver.module.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapView;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.host.StandIn;
import com.syrelio.driver.module.amap.navi.SingleRouteCalculateActivity;
import com.syrelio.driver.module.amap.navi.Speech;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * An assigned order's route on the map, then navigation to the pickup point: the distance and time
 * left on the in-trip screen, and spoken by the in-app navigation.
 */
public class NavigationTest extends AppTestBase {

    /** The car starts here; the pickup is about 2.3 km north. */
    private static final double CAR_LAT = 23.129, CAR_LNG = 113.264;
    private static final double PICKUP_LAT = 23.1497, PICKUP_LNG = 113.264;

    @Before
    public void carAtStart() {
        AMapLocationClient.setPosition(CAR_LAT, CAR_LNG);
    }

    @After
    public void carBackAtStart() {
        AMapLocationClient.setPosition(CAR_LAT, CAR_LNG);
    }

    /** The number of the "1.5公里" text. */
    private double km(String idName) {
        String text = app.text(idName);
        return text.endsWith("公里") ? Double.parseDouble(text.substring(0, text.length() - 2)) : -1;
    }

    @Test
    public void routeOnMapThenNavigationToPickupSpoken() {
        logIn();
        waitForSocketLogin();
        services.pass(app, 3000, null);
        app.tap("tv_on_duty");
        assertTrue(services.pass(app, 5000, () -> me().getBooleanValue("onDuty")));

        StandIn.placeOrder(new String[] {"上车点", String.valueOf(PICKUP_LAT), String.valueOf(PICKUP_LNG)},
                new String[] {"广州塔", "23.1066", "113.3245"}, "assign", PHONE);
        assertTrue("order popup:\n" + app.screen(),
                services.pass(app, 15000, () -> app.current() instanceof OrderPopupActivity));
        // the route is drawn: one line and its two end markers
        assertTrue("route on the map", services.pass(app, 5000, () -> {
            MapView map = (MapView) app.find("map_view", 0);
            return map.getMap().getPolylines().size() == 1 && map.getMap().getMapScreenMarkers().size() >= 2;
        }));

        assertTrue(app.waitUntil(() -> app.find("tv_grab", 0).isEnabled(), 8000));
        app.tap("tv_grab");
        assertTrue(services.pass(app, 5000, () -> app.current() instanceof OrderOngoingActivity));
        // distance and time left to the pickup
        assertTrue("distance shown:\n" + app.screen(), services.pass(app, 10000, () -> km("tv_left") > 0));
        assertEquals(2.3, km("tv_left"), 0.1);
        assertTrue(app.text("tv_right").endsWith("分钟"));

        // in-app navigation from here
        app.tap("tv_navigate");
        app.tap("innerNavi");
        assertTrue(services.pass(app, 5000, () -> app.current() instanceof SingleRouteCalculateActivity));
        assertTrue(services.pass(app, 5000, () -> Speech.spokenStartingWith("开始导航，全程2.3公里")));

        // a whole kilometre less: announced; then the arrival
        AMapLocationClient.setPosition(23.139, CAR_LNG);
        assertTrue(services.pass(app, 5000, () -> Speech.spokenStartingWith("剩余1.2公里")));
        assertTrue(app.text("tv_navi_remain").startsWith("剩余1.2公里"));
        AMapLocationClient.setPosition(PICKUP_LAT, PICKUP_LNG);
        assertTrue(services.pass(app, 5000, () -> Speech.spoken().contains("已到达目的地，本次导航结束")));
        assertEquals("已到达目的地", app.text("tv_navi_remain"));

        // back on the in-trip screen, the distance left is nearly nothing
        app.tap("tv_navi_exit");
        assertTrue(services.pass(app, 3000, () -> app.current() instanceof OrderOngoingActivity));
        assertTrue(km("tv_left") < 0.1);
    }
}
