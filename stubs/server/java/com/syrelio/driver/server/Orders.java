/*
 * Keeps every order and carpool union only in the in-memory maps orders and unions, so nothing
 * outlives this Orders object. bind registers the driver routes, while placeOrder,
 * passengerCancel, passengerPay, evaluate and the share-order methods serve the passenger and
 * admin side and reach the driver through push and store.socket. Each driver action first checks
 * ownership (own) and the expected status (expect), then moves the order one step and stamps a
 * time. Fares are not stored but recomputed from those times and the tracked mileage on every
 * costItems call.
 */
package com.syrelio.driver.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.server.Store.ApiError;
import com.syrelio.driver.server.Store.Driver;
import com.syrelio.driver.server.Store.Route;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.syrelio.driver.server.Store.dblOf;
import static com.syrelio.driver.server.Store.intOf;
import static com.syrelio.driver.server.Store.metres;
import static com.syrelio.driver.server.Store.need;
import static com.syrelio.driver.server.Store.now;
import static com.syrelio.driver.server.Store.o;
import static com.syrelio.driver.server.Store.round2;

/**
 * Stands in for the app's server: orders and their state machine, fares, payment and the wallet
 * entries that follow, evaluations and statistics, carpool (union) orders, and the passenger/admin
 * actions that create, cancel and pay them and push the result to the driver.
 *
 * Status codes (mainStatus/subStatus) as the app branches on them: 1/100 waiting in the pool;
 * 2/200 taken, not started (appointment); 2/210 driver on the way; 2/220 at pickup (wait fare
 * runs); 2/300 passenger on board; 2/400 at destination, fare to confirm; 3/500 fare confirmed,
 * waiting for payment; 4/600 paid; 5/900 cancelled by the passenger, 5/910 by the driver.
 */
final class Orders {

    static final class Order {
        String uuid, orderNo, driverUuid, passengerUuid, passengerMobile, remark, areaCode;
        String originAddress, originDetailAddress, destAddress, destDetailAddress, destCity;
        double originLat, originLng, destLat, destLng, tip;
        int typeTime, mainStatus, subStatus, typeInteractive;
        Long deparTime;
        long createTime, takeTime, setOutTime, arriveStartTime, getOnTime, arriveEndTime, confirmTime, payTime, cancelTime;
        /** km driven with the passenger, from the positions the driver uploads. */
        double mileage;
        Double lastLat, lastLng, fixedFare;
        int highwayFare, roadBridgeFare, otherFare, hurryCount;
        String cancelMsg, payType;
        double income, commission;
        final Set<String> offeredTo = new LinkedHashSet<>();
        Integer score;
        String comment, complainContents, complainRemark;
        long commentTime, complainTime;
        List<String> tags = new ArrayList<>();
    }

    final Store store;
    final JSONObject fare;
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, JSONObject> unions = new LinkedHashMap<>();
    private int orderSeq;

    Orders(Store store) {
        this.store = store;
        this.fare = store.data.getJSONObject("fare");
    }

    // ---- fares ----

    private double waitSeconds(Order o) {
        if (o.arriveStartTime == 0) return 0;
        // Waiting runs from arrival at pickup until boarding, or until cancellation for a
        // cancelled order, else until now: arriveStartTime 0 and getOnTime 450000 give 450 s.
        long end = o.getOnTime > 0 ? o.getOnTime : (o.mainStatus == 5 ? o.cancelTime : now());
        return Math.max(0, end - o.arriveStartTime) / 1000.0;
    }

    private double waitFare(Order o) {
        // Only minutes past freeWaitMinutes are charged: 450 s with 5 free minutes and
        // waitPerMinute 1 gives (7.5 - 5) * 1 = 2.50.
        double min = waitSeconds(o) / 60 - fare.getDoubleValue("freeWaitMinutes");
        return round2(Math.max(0, min) * fare.getDoubleValue("waitPerMinute"));
    }

    /** Cost items {item, cost} of the order as things stand (fixed once the driver arrives). */
    JSONArray costItems(Order o) {
        JSONArray items = new JSONArray();
        // A fare set by updateFare replaces the metered items; tip and extra fees are still added
        // after it.
        if (o.fixedFare != null) {
            items.add(item("车费", o.fixedFare));
        } else {
            double km = o.mileage;
            long rideEnd = o.arriveEndTime > 0 ? o.arriveEndTime : now();
            double minutes = o.getOnTime > 0 ? Math.max(0, rideEnd - o.getOnTime) / 60000.0 : 0;
            items.add(item("起步价", fare.getDoubleValue("startFare")));
            items.add(item(String.format("里程费(%.1f公里)", km),
                    Math.max(0, km - fare.getDoubleValue("startKm")) * fare.getDoubleValue("perKm")));
            items.add(item(String.format("时长费(%d分钟)", (int) Math.ceil(minutes)), minutes * fare.getDoubleValue("perMinute")));
            items.add(item("等待费", waitFare(o)));
        }
        if (o.tip > 0) items.add(item("调度费", o.tip));
        if (o.highwayFare > 0) items.add(item("高速费", o.highwayFare));
        if (o.roadBridgeFare > 0) items.add(item("路桥费", o.roadBridgeFare));
        if (o.otherFare > 0) items.add(item("其他费用", o.otherFare));
        return items;
    }

    /** A cost item; the cost is text with two decimals, as OrderCostItemEntity takes it. */
    private static JSONObject item(String name, double cost) {
        return o("item", name, "cost", String.format("%.2f", round2(cost)));
    }

    static double total(JSONArray items) {
        double t = 0;
        for (Object i : items) t += ((JSONObject) i).getDoubleValue("cost");
        return round2(t);
    }

    JSONObject cost(Order o) {
        JSONArray items = costItems(o);
        return o("costItems", items, "totalFare", total(items));
    }

    /** Fare estimate for the straight-line trip, shown before the ride. */
    private double estimate(Order o) {
        // Straight-line distance, so the estimate sees no detour, waiting or extra fees.
        double km = metres(o.originLat, o.originLng, o.destLat, o.destLng) / 1000;
        return round2(fare.getDoubleValue("startFare") + Math.max(0, km - fare.getDoubleValue("startKm")) * fare.getDoubleValue("perKm") + o.tip);
    }

    // ---- json ----

    JSONObject json(Order o) {
        Driver d = o.driverUuid == null ? null : store.drivers.get(o.driverUuid);
        // Cost items appear once the driver sets out (2/210 on), in states 3 and 4, and for a
        // cancellation made after arrival at pickup; otherwise totalFare is null.
        boolean priced = o.mainStatus == 2 && o.subStatus >= 210 || o.mainStatus >= 3 && o.mainStatus <= 4
                || o.mainStatus == 5 && o.arriveStartTime > 0;
        JSONArray items = priced ? costItems(o) : new JSONArray();
        double km = metres(o.originLat, o.originLng, o.destLat, o.destLng) / 1000;
        boolean realtime = o.typeTime == 1;
        String when = realtime ? "实时" : "预约";
        return o("uuid", o.uuid, "orderNo", o.orderNo,
                "title", realtime ? "实时单" : "预约单",
                "originAddress", o.originAddress, "originDetailAddress", o.originDetailAddress,
                "originLat", o.originLat, "originLng", o.originLng,
                "destAddress", o.destAddress, "destDetailAddress", o.destDetailAddress,
                "destLat", o.destLat, "destLng", o.destLng, "destCity", o.destCity,
                "totalFare", priced ? total(items) : null,
                "deparTime", o.deparTime,
                "typeTime", o.typeTime, "typeTimeNew", o.typeTime, "typeTrip", 1, "typeTripNew", 1, "typeModule", 1,
                "typeInteractive", o.typeInteractive,
                "mainStatus", o.mainStatus, "subStatus", o.subStatus,
                "canPickUp", o.mainStatus == 2 && o.subStatus == 200 ? 1 : 0,
                "canHurryPay", o.mainStatus == 3 ? 1 : 0,
                "tip", o.tip, "planTrip", Math.round(km * 10) / 10.0, "income", String.format("%.2f", estimate(o)),
                "report", when + "订单，从" + o.originAddress + "到" + o.destAddress + "，全程约" + String.format("%.1f", km) + "公里",
                "remark", o.remark, "comment", o.comment, "score", o.score,
                "orderCostItemBean", items, "actualPasNum", "1", "actualPasMob", "",
                "orderCount", "1", "driverCom", "", "passengerCom", "",
                "createTime", o.createTime, "payType", o.payType, "cancelMsg", o.cancelMsg,
                "passenger", o("uuid", o.passengerUuid, "mobile", o.passengerMobile, "face", "", "name", "乘客"),
                "driver", d == null ? null : o("uuid", d.uuid, "name", d.name, "mobile", d.mobile, "face", d.face,
                        "plateNum", d.plateNum, "carColor", d.carColor, "brandName", d.brandName));
    }

    private List<JSONObject> jsonList(List<Order> list) {
        List<JSONObject> out = new ArrayList<>();
        for (Order o : list) out.add(json(o));
        return out;
    }

    // ---- lookups ----

    Order ongoing(Driver d) {
        for (Order o : orders.values()) {
            // Only 2/210 to 2/400 count, so a taken appointment still at 2/200 does not block
            // another order.
            if (d.uuid.equals(o.driverUuid) && o.mainStatus == 2 && o.subStatus >= 210) return o;
        }
        return null;
    }

    private Order find(String uuid) {
        Order o = orders.get(uuid);
        if (o == null) throw new ApiError(20002, "订单不存在");
        return o;
    }

    /** The order if the driver may see it: his own, or one still waiting in the pool. */
    private Order visible(Driver d, String uuid) {
        Order o = find(uuid);
        if (o.driverUuid != null && !o.driverUuid.equals(d.uuid)) throw new ApiError(20001, "订单已被其他司机抢走");
        return o;
    }

    private Order own(Driver d, Map<String, String> p) {
        Order o = find(need(p, "orderUuid"));
        if (!d.uuid.equals(o.driverUuid)) throw new ApiError(20001, "该订单已不属于您");
        return o;
    }

    private static void expect(Order o, int main, int sub) {
        if (o.mainStatus != main || sub != 0 && o.subStatus != sub) {
            throw new ApiError(20003, "订单状态已变更，请刷新");
        }
    }

    // ---- driver actions ----

    private Object grab(Driver d, Map<String, String> p) {
        Order o = find(need(p, "orderUuid"));
        if (o.mainStatus == 5) throw new ApiError(1002, "订单已被乘客取消");
        if (o.driverUuid != null) throw new ApiError(1001, "订单已被其他司机抢走");
        if (!d.onDuty) throw new ApiError(1003, "您已收车，请出车后再抢单");
        // An appointment may be grabbed while a ride runs; a realtime order may not.
        if (o.typeTime == 1 && ongoing(d) != null) throw new ApiError(1004, "您有进行中的订单，不能再抢实时单");
        take(d, o);
        takenBy(d, o);
        return json(o);
    }

    /** Tells the other drivers the pool order was offered to that it is gone. */
    private void takenBy(Driver d, Order o) {
        for (String other : o.offeredTo) {
            if (!other.equals(d.uuid)) push(other, 1013, o, o("report", "订单已被其他司机抢走", "content", "订单已被其他司机抢走"));
        }
    }

    /** Admin side: another driver takes a pool order, as his grab would (no duty checks). */
    Object takeOrder(Map<String, String> p) {
        Driver d = driverParam(p, "driver");
        if (d == null) throw new ApiError(10009, "缺少参数 driver");
        Order o = find(need(p, "orderUuid"));
        if (o.mainStatus != 1) throw new ApiError(1001, "订单已被其他司机抢走");
        take(d, o);
        takenBy(d, o);
        return json(o);
    }

    private void take(Driver d, Order o) {
        o.driverUuid = d.uuid;
        o.mainStatus = 2;
        // A realtime order starts at 2/210 with the driver already setting out; an appointment
        // waits at 2/200 until pickUp.
        o.subStatus = o.typeTime == 1 ? 210 : 200;
        o.takeTime = now();
        if (o.subStatus == 210) o.setOutTime = now();
    }

    private Object pickUp(Driver d, Map<String, String> p) {
        Order o = own(d, p);
        expect(o, 2, 200);
        if (ongoing(d) != null) throw new ApiError(1004, "请先完成进行中的订单");
        store.position(d, p);
        o.subStatus = 210;
        o.setOutTime = now();
        return "";
    }

    private Object depart(Driver d, Map<String, String> p) {
        Order o = own(d, p);
        expect(o, 2, 210);
        store.position(d, p);
        o.subStatus = 220;
        o.arriveStartTime = now();
        return "";
    }

    private Object getOn(Driver d, Map<String, String> p) {
        Order o = own(d, p);
        expect(o, 2, 220);
        store.position(d, p);
        o.subStatus = 300;
        o.getOnTime = now();
        // The boarding position is the first tracked point, so mileage counts from here.
        o.lastLat = d.lat;
        o.lastLng = d.lng;
        return "";
    }

    private Object arrive(Driver d, Map<String, String> p) {
        Order o = own(d, p);
        expect(o, 2, 300);
        store.position(d, p);
        double lat = dblOf(p, "destLat", d.lat), lng = dblOf(p, "destLng", d.lng);
        track(o, lat, lng);
        // The app's tripDistance replaces the tracked mileage only when it is larger.
        o.mileage = Math.max(o.mileage, dblOf(p, "tripDistance", 0));
        if (p.get("destAddress") != null && !p.get("destAddress").isEmpty()) {
            o.destAddress = p.get("destAddress");
            o.destDetailAddress = p.get("destDetailAddress");
            o.destCity = p.get("destCity");
            o.destLat = lat;
            o.destLng = lng;
        }
        o.subStatus = 400;
        o.arriveEndTime = now();
        return "";
    }

    private void track(Order o, double lat, double lng) {
        // A zero coordinate is taken as no fix and skipped; a segment is added only when a
        // previous point exists.
        if (lat == 0 || lng == 0) return;
        if (o.lastLat != null && o.lastLat != 0) o.mileage += metres(o.lastLat, o.lastLng, lat, lng) / 1000;
        o.lastLat = lat;
        o.lastLng = lng;
    }

    private Object confirmFare(Driver d, Map<String, String> p) {
        Order o = own(d, p);
        expect(o, 2, 400);
        store.position(d, p);
        o.highwayFare = Math.max(0, intOf(p, "highwayFare", 0));
        o.roadBridgeFare = Math.max(0, intOf(p, "roadBridgeFare", 0));
        o.otherFare = Math.max(0, intOf(p, "otherFare", 0));
        o.mainStatus = 3;
        o.subStatus = 500;
        o.confirmTime = now();
        return "";
    }

    private Object updateFare(Driver d, Map<String, String> p) {
        Order o = own(d, p);
        expect(o, 2, 400);
        double f = dblOf(p, "actualFare", -1);
        if (f <= 0) throw new ApiError(10009, "车费错误");
        o.fixedFare = f;
        o.mainStatus = 3;
        o.subStatus = 500;
        o.confirmTime = now();
        return "";
    }

    /** Marks the order paid and books the driver's share: income, minus the commission. */
    private void settle(Order o, String payType) {
        Driver d = store.drivers.get(o.driverUuid);
        double total = total(costItems(o));
        o.payType = payType;
        // Total 100 with commissionRate 0.2 gives commission 20.00 and income 80.00.
        o.commission = round2(total * fare.getDoubleValue("commissionRate"));
        o.income = round2(total - o.commission);
        o.mainStatus = 4;
        o.subStatus = 600;
        o.payTime = now();
        if ("balance".equals(payType)) store.bill(d, 5, total, o.uuid);
        // A cash payment books neither a type 5 nor a type 1 entry; the commission entry is booked
        // for every pay type when positive.
        if (!"cash".equals(payType)) store.bill(d, 1, total, o.uuid);
        if (o.commission > 0) store.bill(d, 3, o.commission, o.uuid);
    }

    private Order payable(Driver d, Map<String, String> p) {
        Order o = own(d, p);
        if (o.mainStatus == 4) throw new ApiError(30002, "订单已支付");
        expect(o, 3, 500);
        return o;
    }

    private Object cancel(Driver d, Map<String, String> p) {
        Order o = own(d, p);
        // The driver may cancel only before the passenger boards, up to 2/220.
        if (o.mainStatus != 2 || o.subStatus > 220) throw new ApiError(20003, "当前状态不能取消订单");
        store.position(d, p);
        o.mainStatus = 5;
        o.subStatus = 910;
        o.cancelTime = now();
        o.cancelMsg = p.get("cancelMsg");
        return "";
    }

    private Object cancelDescription(Driver d, Map<String, String> p) {
        Order o = own(d, p);
        JSONObject c = store.data.getJSONObject("cancelDescription");
        boolean late = o.subStatus == 220 && waitSeconds(o) / 60 > fare.getDoubleValue("freeWaitMinutes");
        return o("description", c.getString("description"),
                "details", late ? c.getString("passengerLate") : c.getString("driverResponsible"));
    }

    private Object complain(Driver d, Map<String, String> p) {
        Order o = own(d, p);
        if (o.complainTime > 0) throw new ApiError(20005, "该订单已投诉");
        o.complainContents = need(p, "contents");
        o.complainRemark = p.get("remark");
        o.complainTime = now();
        return "";
    }

    private Object isComplain(Driver d, Map<String, String> p) {
        Order o = own(d, p);
        return o("isComplain", o.complainTime > 0, "contents", o.complainContents,
                "remark", o.complainRemark, "status", o.complainTime > 0 ? 1 : 0, "result", "",
                "createTime", o.complainTime > 0 ? o.complainTime : null);
    }

    // ---- location uploads (socket) ----

    /** Takes a position; returns {orderUuid, totalFare} while the driver has an order running. */
    JSONObject onLocation(Driver d, JSONObject msg) {
        Double lat = msg.getDouble("lat"), lng = msg.getDouble("lng");
        if (lat != null && lng != null && lat != 0 && lng != 0) {
            d.lat = lat;
            d.lng = lng;
        }
        Order o = ongoing(d);
        if (o == null) return null;
        // Mileage grows only while the passenger is on board (2/300).
        if (o.subStatus == 300 && lat != null && lng != null) track(o, lat, lng);
        return o("orderUuid", o.uuid, "totalFare", total(costItems(o)), "mileage", round2(o.mileage));
    }

    JSONObject lastOrderLocation(Driver d, String orderUuid) {
        Order o = orders.get(orderUuid);
        if (o == null || !d.uuid.equals(o.driverUuid)) return o("orderUuid", orderUuid);
        return o("orderUuid", o.uuid, "mileage", round2(o.mileage), "totalFare", total(costItems(o)),
                "lat", o.lastLat, "lng", o.lastLng, "subStatus", o.subStatus);
    }

    // ---- home, lists, statistics ----

    private Object homeStatus(Driver d) {
        Order o = ongoing(d);
        if (o != null) return o("orderUuid", o.uuid, "status", 2);
        long now = now();
        for (Order x : orders.values()) {
            if (!d.uuid.equals(x.driverUuid) || x.mainStatus != 2 || x.subStatus != 200 || x.deparTime == null) continue;
            // Status 1: an appointment's departure time has passed; 4: one departs within 30
            // minutes; 3 below: a fare confirmed over 30 minutes ago is still unpaid; 0: nothing
            // pending.
            if (x.deparTime <= now) return o("orderUuid", x.uuid, "status", 1);
            if (x.deparTime - now <= 30 * 60 * 1000L) return o("orderUuid", x.uuid, "status", 4);
        }
        for (Order x : orders.values()) {
            if (d.uuid.equals(x.driverUuid) && x.mainStatus == 3 && now - x.confirmTime > 30 * 60 * 1000L) {
                return o("orderUuid", x.uuid, "status", 3);
            }
        }
        return o("orderUuid", null, "status", 0);
    }

    private List<Order> appointments(Driver d) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (d.uuid.equals(o.driverUuid) && o.typeTime == 2 && o.mainStatus == 2 && o.subStatus == 200) list.add(o);
        }
        list.sort((a, b) -> Long.compare(a.deparTime, b.deparTime));
        return list;
    }

    private List<Order> pool(Driver d) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.mainStatus == 1) list.add(0, o);
        }
        return list;
    }

    Object workInfo(Driver d) {
        long from = Store.startOfToday();
        double income = 0;
        int done = 0;
        for (Order o : orders.values()) {
            if (d.uuid.equals(o.driverUuid) && o.mainStatus == 4 && o.payTime >= from) {
                income += o.income;
                done++;
            }
        }
        Order current = ongoing(d);
        if (current == null && !appointments(d).isEmpty()) current = appointments(d).get(0);
        return o("onWorkTime", store.onlineMillis(d, from, Long.MAX_VALUE), "totalIncome", round2(income),
                "totalOrderDone", done, "orderList", current == null ? null : json(current));
    }

    int doneCount(Driver d, long from, long to) {
        int n = 0;
        for (Order o : orders.values()) {
            if (d.uuid.equals(o.driverUuid) && o.mainStatus == 4 && o.payTime >= from && o.payTime < to) n++;
        }
        return n;
    }

    double averageScore(Driver d) {
        return average(d, 0);
    }

    private double average(Driver d, long since) {
        int n = 0, sum = 0;
        for (Order o : orders.values()) {
            if (d.uuid.equals(o.driverUuid) && o.score != null && o.commentTime >= since) {
                n++;
                sum += o.score;
            }
        }
        return n == 0 ? 5.0 : round2((double) sum / n);
    }

    JSONObject evaluationSummary(Driver d) {
        int[] stars = new int[6];
        Map<String, Integer> tags = new LinkedHashMap<>();
        for (Order o : orders.values()) {
            if (!d.uuid.equals(o.driverUuid) || o.score == null) continue;
            stars[Math.max(1, Math.min(5, o.score))]++;
            for (String t : o.tags) tags.put(t, tags.containsKey(t) ? tags.get(t) + 1 : 1);
        }
        List<JSONObject> tagList = new ArrayList<>();
        for (Map.Entry<String, Integer> e : tags.entrySet()) tagList.add(o("tagName", e.getKey(), "tagCount", e.getValue()));
        return o("commonStarCountDto", o("starOne", stars[1], "starTwo", stars[2], "starThree", stars[3],
                        "starFour", stars[4], "starFive", stars[5]),
                "score", average(d, 0), "scoreOfRecent", average(d, now() - 30L * 24 * 3600 * 1000),
                "orderCount", doneCount(d, 0, Long.MAX_VALUE), "evaluates", tagList);
    }

    /** Comments passengers left yesterday (the app shows them with a day's delay). */
    List<JSONObject> yesterdayComments(Driver d) {
        long to = Store.startOfToday(), from = to - 24 * 3600 * 1000L;
        List<JSONObject> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (d.uuid.equals(o.driverUuid) && o.comment != null && o.commentTime >= from && o.commentTime < to) {
                list.add(0, o("uuid", o.uuid, "createTime", o.commentTime, "content", o.comment, "score", o.score));
            }
        }
        return list;
    }

    Object assessment(Driver d, long[] range) {
        int all = 0, done = 0, complaints = 0;
        double orderFlow = 0, incomeFlow = 0, km = 0;
        long service = 0;
        for (Order o : orders.values()) {
            if (!d.uuid.equals(o.driverUuid) || o.takeTime < range[0] || o.takeTime >= range[1]) continue;
            all++;
            if (o.complainTime > 0) complaints++;
            if (o.mainStatus == 4) {
                done++;
                orderFlow += total(costItems(o));
                incomeFlow += o.income;
                km += o.mileage;
                service += o.arriveEndTime - o.takeTime;
            }
        }
        // Rounded to a whole percent: 2 paid of 3 taken gives 67%.
        return o("successOrderRate", all == 0 ? "0%" : Math.round(100.0 * done / all) + "%",
                "averageScore", averageScore(d), "onlineTime", store.onlineMillis(d, range[0], range[1]),
                "successOrderCount", done, "orderFlow", round2(orderFlow), "incomeFlow", round2(incomeFlow),
                "onserviceTime", service, "allOrderCount", all, "onlineMileage", String.format("%.1f", km),
                "complainCnt", complaints);
    }

    // ---- pushes ----

    void push(String driverUuid, int opCode, Order o, JSONObject data) {
        data.put("orderUuid", o.uuid);
        store.socket.push(driverUuid, opCode, o.uuid, data);
    }

    // ---- passenger / admin side ----

    Driver driverParam(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.isEmpty()) return null;
        // The value may be a driver uuid or a mobile number.
        Driver d = store.drivers.containsKey(v) ? store.drivers.get(v) : store.byMobile(v);
        if (d == null) throw new ApiError(10010, "司机不存在: " + v);
        return d;
    }

    /** A passenger places an order: offered to on-duty drivers (2000), or given to one (2001). */
    Object placeOrder(Map<String, String> p) {
        Order o = new Order();
        o.uuid = store.newId("o");
        o.orderNo = "SO" + now() + (++orderSeq);
        o.createTime = now();
        o.originLat = Double.parseDouble(need(p, "originLat"));
        o.originLng = Double.parseDouble(need(p, "originLng"));
        o.destLat = Double.parseDouble(need(p, "destLat"));
        o.destLng = Double.parseDouble(need(p, "destLng"));
        o.originAddress = need(p, "originAddress");
        o.destAddress = need(p, "destAddress");
        o.originDetailAddress = p.containsKey("originDetailAddress") ? p.get("originDetailAddress") : o.originAddress;
        o.destDetailAddress = p.containsKey("destDetailAddress") ? p.get("destDetailAddress") : o.destAddress;
        o.passengerMobile = p.containsKey("passengerMobile") ? p.get("passengerMobile") : "13900000000";
        o.passengerUuid = "p" + o.passengerMobile;
        o.remark = p.get("remark");
        o.tip = dblOf(p, "tip", 0);
        o.areaCode = p.get("areaCode");
        long dep = (long) dblOf(p, "deparTime", 0);
        // A departure more than 10 minutes ahead makes an appointment (typeTime 2); anything else
        // is realtime, and a missing deparTime means now.
        o.typeTime = dep > now() + 10 * 60 * 1000L ? 2 : 1;
        o.deparTime = dep > 0 ? dep : now();
        o.mainStatus = 1;
        o.subStatus = 100;
        orders.put(o.uuid, o);
        Driver assign = driverParam(p, "assign");
        if (assign != null) {
            o.typeInteractive = 1;
            take(assign, o);
            push(assign.uuid, 2001, o, o("report", "您有一个新的系统派单，请及时联系乘客"));
        } else {
            o.typeInteractive = 2;
            for (Driver d : store.drivers.values()) offer(d, o);
        }
        return json(o);
    }

    /** Offers a pool order (2000) to an on-duty driver whose listening setting takes it. */
    void offer(Driver d, Order o) {
        if (!d.onDuty || d.token == null || o.mainStatus != 1 || o.offeredTo.contains(d.uuid)) return;
        // remindType 2 takes realtime orders only and 3 appointments only; other values take both.
        if (d.remindType == 2 && o.typeTime != 1 || d.remindType == 3 && o.typeTime != 2) return;
        o.offeredTo.add(d.uuid);
        push(d.uuid, 2000, o, o("report", (String) json(o).get("report"), "title", "新订单"));
    }

    /** The passenger cancels: allowed until the passenger is on board. */
    Object passengerCancel(Map<String, String> p) {
        Order o = find(need(p, "orderUuid"));
        if (o.mainStatus != 1 && (o.mainStatus != 2 || o.subStatus > 220)) throw new ApiError(20003, "当前状态不能取消订单");
        o.mainStatus = 5;
        o.subStatus = 900;
        o.cancelTime = now();
        o.cancelMsg = p.containsKey("reason") ? p.get("reason") : "乘客取消";
        if (o.driverUuid != null) {
            push(o.driverUuid, 2002, o, o("report", "乘客已取消订单", "content", o.cancelMsg));
        } else {
            for (String d : o.offeredTo) push(d, 2002, o, o("report", "乘客已取消订单", "content", "订单已被乘客取消", "hasDriver", false));
        }
        return json(o);
    }

    /** The passenger pays a confirmed fare online. */
    Object passengerPay(Map<String, String> p) {
        Order o = find(need(p, "orderUuid"));
        if (o.mainStatus == 4) throw new ApiError(30002, "订单已支付");
        expect(o, 3, 500);
        settle(o, p.containsKey("payType") ? p.get("payType") : "online");
        String text = String.format("乘客已支付车费%.2f元", total(costItems(o)));
        push(o.driverUuid, 2003, o, o("content", text, "report", text, "totalFare", total(costItems(o))));
        return json(o);
    }

    /** The passenger rates a finished ride: score 1-5, comment, tags (comma separated). */
    Object evaluate(Map<String, String> p) {
        Order o = find(need(p, "orderUuid"));
        if (o.mainStatus != 4) throw new ApiError(20003, "订单未完成，不能评价");
        o.score = Math.max(1, Math.min(5, intOf(p, "score", 5)));
        o.comment = p.get("content");
        o.tags = new ArrayList<>();
        if (p.get("tags") != null) {
            for (String t : p.get("tags").split(",")) if (!t.trim().isEmpty()) o.tags.add(t.trim());
        }
        // createTime lets a caller date the comment, for example into yesterday's window that
        // yesterdayComments reads.
        o.commentTime = (long) dblOf(p, "createTime", now());
        return json(o);
    }

    // ---- carpool (union orders, ShareOrderState) ----

    /** Union states: -1 cancelled, 0 waiting, 1 at pickup, 2 departed, 3 arrived. */
    Object placeShareOrder(Map<String, String> p) {
        Driver d = driverParam(p, "assign");
        if (d == null) throw new ApiError(10009, "缺少参数 assign");
        if (goingUnion(d) != null) throw new ApiError(20004, "司机有进行中的拼车订单");
        String unionUuid = store.newId("u");
        String[] mobiles = (p.containsKey("passengerMobiles") ? p.get("passengerMobiles") : "13900000001,13900000002").split(",");
        String[] dests = (p.containsKey("destPosNames") ? p.get("destPosNames") : "").split(",");
        String[] adults = (p.containsKey("adultNumbers") ? p.get("adultNumbers") : "").split(",");
        JSONArray list = new JSONArray();
        for (int i = 0; i < mobiles.length; i++) {
            String m = mobiles[i].trim();
            list.add(o("uuid", store.newId("s"), "unionUuid", unionUuid, "passengerUuid", "p" + m, "passengerMobile", m,
                    "adultNumber", i < adults.length && !adults[i].trim().isEmpty() ? Integer.parseInt(adults[i].trim()) : 1,
                    "originPosName", p.containsKey("originPosName") ? p.get("originPosName") : "上车点",
                    "destPosName", i < dests.length && !dests[i].trim().isEmpty() ? dests[i].trim() : "下车点" + (i + 1),
                    "orderState", 1));
        }
        JSONObject u = o("unionUuid", unionUuid, "orderUuid", unionUuid, "driverUuid", d.uuid, "driverName", d.name,
                "driverMobile", d.mobile, "carPlate", d.plateNum, "carColor", d.carColor, "carLevelUuid", d.carLevelUuid,
                "carLevelType", d.carLevelType, "carSeatNumber", intOf(p, "carSeatNumber", 4),
                "routeUuid", "r" + unionUuid, "routeName", p.containsKey("routeName") ? p.get("routeName") : "拼车线路",
                "routeStations", p.containsKey("routeStations") ? p.get("routeStations") : "",
                "createTime", now(), "departTime", null, "arriveTime", null, "cancelledTime", null,
                "orderState", 0, "orderList", list);
        unions.put(unionUuid, u);
        store.socket.push(d.uuid, 7001, unionUuid, u.clone());
        return u;
    }

    /** A carpool passenger cancels (orderUuid = passenger order): 7002, or 7003 when none is left. */
    Object cancelShareOrder(Map<String, String> p) {
        String uuid = need(p, "orderUuid");
        for (JSONObject u : unions.values()) {
            boolean left = false, hit = false;
            for (Object x : u.getJSONArray("orderList")) {
                JSONObject s = (JSONObject) x;
                // Passing the union's own uuid marks every passenger cancelled at once, unless one
                // is already on board (3).
                if (uuid.equals(s.getString("uuid")) || uuid.equals(u.getString("unionUuid"))) {
                    if (s.getIntValue("orderState") >= 3) throw new ApiError(20003, "乘客已上车，不能取消");
                    s.put("orderState", -1);
                    hit = true;
                } else if (s.getIntValue("orderState") >= 0) {
                    left = true;
                }
            }
            if (!hit) continue;
            // When no active passenger is left the whole union is cancelled and 7003 is sent
            // instead of 7002.
            if (!left) {
                u.put("orderState", -1);
                u.put("cancelledTime", now());
            }
            store.socket.push(u.getString("driverUuid"), left ? 7002 : 7003, u.getString("unionUuid"), u.clone());
            return u;
        }
        throw new ApiError(20002, "订单不存在");
    }

    private JSONObject goingUnion(Driver d) {
        for (JSONObject u : unions.values()) {
            int s = u.getIntValue("orderState");
            // Union states 0 to 2 are in progress; arrived (3) or cancelled (-1) unions do not
            // block a new one.
            if (d.uuid.equals(u.getString("driverUuid")) && s >= 0 && s <= 2) return u;
        }
        return null;
    }

    private JSONObject union(Driver d, Map<String, String> p) {
        JSONObject u = unions.get(need(p, "unionUuid"));
        if (u == null || !d.uuid.equals(u.getString("driverUuid"))) throw new ApiError(20002, "拼车订单不存在");
        return u;
    }

    private Object unionStep(Driver d, Map<String, String> p, int from, int to, int passengerState, String timeField) {
        JSONObject u = union(d, p);
        if (u.getIntValue("orderState") != from) throw new ApiError(20003, "订单状态已变更，请刷新");
        u.put("orderState", to);
        if (timeField != null) u.put(timeField, now());
        for (Object x : u.getJSONArray("orderList")) {
            JSONObject s = (JSONObject) x;
            // Cancelled passengers (-1) keep their state; the others follow the union: 2 at
            // pickup, 4 departed, 5 arrived.
            if (s.getIntValue("orderState") >= 0) s.put("orderState", passengerState);
        }
        return "";
    }

    private Object passengerStep(Driver d, Map<String, String> p, boolean up) {
        JSONObject u = union(d, p);
        if (u.getIntValue("orderState") != 1) throw new ApiError(20003, "订单状态已变更，请刷新");
        String shareUuid = need(p, "shareUuid");
        for (Object x : u.getJSONArray("orderList")) {
            JSONObject s = (JSONObject) x;
            if (!shareUuid.equals(s.getString("uuid"))) continue;
            int st = s.getIntValue("orderState");
            // Boarding needs an active passenger not yet on board; alighting needs one on board
            // (3), who returns to 2.
            if (up ? st < 0 || st >= 3 : st != 3) throw new ApiError(20003, "乘客状态已变更，请刷新");
            s.put("orderState", up ? 3 : 2);
            return "";
        }
        throw new ApiError(20002, "乘客订单不存在");
    }

    private static String urlEncoded(String v) {
        try {
            return java.net.URLEncoder.encode(v, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- routes ----

    void bind(Map<String, Route> r) {
        r.put("token/order/homeStatus.weiba", (d, p) -> homeStatus(d));
        r.put("token/order/list.weiba", (d, p) -> {
            List<Order> mine = new ArrayList<>();
            for (Order o : orders.values()) if (d.uuid.equals(o.driverUuid)) mine.add(0, o);
            return jsonList(Store.page(mine, intOf(p, "nowPage", 1)));
        });
        r.put("token/order/grab.weiba", this::grab);
        r.put("token/order/detail.weiba", (d, p) -> json(visible(d, need(p, "orderUuid"))));
        r.put("token/order/pickUpPas.weiba", this::pickUp);
        r.put("token/order/depart.weiba", this::depart);
        r.put("token/order/getOn.weiba", this::getOn);
        r.put("token/order/arrive.weiba", this::arrive);
        r.put("token/order/updateFare.weiba", this::updateFare);
        r.put("token/order/confirmFare.weiba", this::confirmFare);
        r.put("token/order/receiveCash.weiba", (d, p) -> {
            // At the destination the driver may take the metered fare in cash (PriceInputActivity).
            Order o = own(d, p);
            // At 2/400 the metered fare is taken in cash without confirmFare; otherwise the order
            // must await payment (3/500).
            if (o.mainStatus != 2 || o.subStatus != 400) o = payable(d, p);
            store.position(d, p);
            settle(o, "cash");
            return "";
        });
        r.put("token/pay/balance.weiba", (d, p) -> {
            Order o = payable(d, p);
            if (d.balance < total(costItems(o))) throw new ApiError(9000, "余额不足");
            settle(o, "balance");
            return "";
        });
        Route online = (d, p) -> {
            payable(d, p);
            throw new ApiError(9000, "暂不支持在线支付，请使用余额或现金");
        };
        r.put("token/pay/wechat.weiba", online);
        // The signed app-payment order string the wallet SDK takes; nothing on this machine pays it.
        r.put("token/pay/alipay.weiba", (d, p) -> {
            Order o = payable(d, p);
            Map<String, String> f = new LinkedHashMap<>();
            f.put("app_id", store.appid);
            f.put("method", "alipay.trade.app.pay");
            f.put("out_trade_no", o.orderNo);
            f.put("subject", "车费");
            f.put("total_amount", String.format("%.2f", total(costItems(o))));
            // The sign is computed over the fields put so far, before it is itself added; values
            // are URL-encoded only in the joined string.
            f.put("sign", StandInServer.sign(f, store.key));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : f.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(e.getKey()).append('=').append(urlEncoded(e.getValue()));
            }
            return sb.toString();
        });
        r.put("token/pay/payCallback.weiba", (d, p) -> own(d, p).mainStatus == 4 ? "1" : "0");
        r.put("token/pay/removePayCache.weiba", (d, p) -> {
            own(d, p);
            return "";
        });
        r.put("token/order/cancel.weiba", this::cancel);
        r.put("token/order/cancelDescription.weiba", this::cancelDescription);
        r.put("token/order/complain.weiba", this::complain);
        r.put("token/order/isComplain.weiba", this::isComplain);
        r.put("token/order/rushFare.weiba", (d, p) -> {
            Order o = own(d, p);
            expect(o, 3, 500);
            o.hurryCount++;
            return "";
        });
        r.put("token/order/fareItems.weiba", (d, p) -> cost(own(d, p)));
        r.put("token/order/orderFare.weiba", (d, p) -> cost(own(d, p)));
        r.put("token/order/realtimeFare.weiba", (d, p) -> cost(own(d, p)));
        r.put("token/order/waitFare.weiba", (d, p) -> {
            Order o = own(d, p);
            return o("waitFare", waitFare(o), "waitTime", (int) waitSeconds(o));
        });
        r.put("token/order/appointmentList.weiba", (d, p) -> jsonList(appointments(d)));
        r.put("token/order/canGrapOrders.weiba", (d, p) -> o("orderCount", pool(d).size()));
        r.put("token/order/pool.weiba", (d, p) -> jsonList(pool(d)));
        // ShareOrderState (hand-built form posts)
        r.put("token/shareorder/getDriverGoingOnOrder.weiba", (d, p) -> goingUnion(d));
        r.put("token/shareorder/getUnionOrderDetail.weiba", this::union);
        r.put("token/shareorder/originDriverOrder.weiba", (d, p) -> unionStep(d, p, 0, 1, 2, null));
        r.put("token/shareorder/departUnionOrder.weiba", (d, p) -> unionStep(d, p, 1, 2, 4, "departTime"));
        r.put("token/shareorder/arriveUnionOrder.weiba", (d, p) -> unionStep(d, p, 2, 3, 5, "arriveTime"));
        r.put("token/shareorder/getUpPassenger.weiba", (d, p) -> passengerStep(d, p, true));
        r.put("token/shareorder/getOffPassenger.weiba", (d, p) -> passengerStep(d, p, false));
    }
}
