/*
 * Keeps driver accounts, login tokens, verify codes, duty sessions, wallet bills, messages and
 * sign-in queues in memory, seeded from a JSON data file, and answers endpoint paths through a
 * table of lambdas keyed by path. The constructor reads the file, builds the drivers and one empty
 * queue per sign position, then creates Orders, binds its own routes and lets Orders add more to
 * the same map. Handlers return a reply object or throw ApiError with a code, a message and
 * optional data. Every timestamp comes from now(), which adds the static clockOffset to the system
 * clock.
 */
package com.syrelio.driver.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stands in for the app's server: the in-memory state behind it (driver accounts, tokens, verify
 * codes, duty, wallet, messages, help, config and sign-in positions) and the handlers of those
 * endpoints. Orders and carpool live in {@link Orders}. Seeded from the data file.
 */
final class Store {

    /** An error reply: errCode and msg go into the envelope, data too when given. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object data;

        ApiError(int code, String msg) {
            this(code, msg, null);
        }

        ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One endpoint: the logged-in driver (null on paths outside token/) and the request fields. */
    interface Route {
        Object handle(Driver d, Map<String, String> p);
    }

    static final class Driver {
        String uuid, mobile, password, idCard, name, face, plateNum, carColor, brandName, carLevelName,
                shortName, carLevelUuid, token;
        int type, carLevelType, isFirst, dutyRequests;
        boolean disabled, onDuty;
        long dutySince;
        final List<long[]> dutySessions = new ArrayList<>();
        double balance, lat, lng;
        int remindType = 1;
        String appointTimeStart = "", appointTimeEnd = "";
        Integer signedPos;
        final List<JSONObject> bills = new ArrayList<>();
        final List<JSONObject> messages = new ArrayList<>();
        final List<JSONObject> feedbacks = new ArrayList<>();
        final List<JSONObject> withdrawals = new ArrayList<>();
    }

    static final int PAGE = 10;

    final JSONObject data;
    final String appid, key;
    final Map<String, Driver> drivers = new LinkedHashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    /** mobile -> {code, time, verified} */
    final Map<String, JSONObject> codes = new HashMap<>();
    /** position id -> driver uuids in queue order */
    final Map<Integer, List<String>> signQueues = new HashMap<>();
    final List<JSONObject> errorReports = new ArrayList<>();
    final Orders orders;
    PushSocket socket;
    private final Random random = new Random();
    private int seq;
    static long clockOffset;

    Store(File dataFile) throws Exception {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        appid = data.getString("appid");
        key = data.getString("key");
        for (Object o : data.getJSONArray("drivers")) {
            JSONObject j = (JSONObject) o;
            Driver d = new Driver();
            d.uuid = j.getString("uuid");
            d.mobile = j.getString("mobile");
            d.password = j.getString("password");
            d.idCard = j.getString("idCard");
            d.name = j.getString("name");
            d.face = j.getString("face");
            d.plateNum = j.getString("plateNum");
            d.carColor = j.getString("carColor");
            d.brandName = j.getString("brandName");
            d.carLevelName = j.getString("carLevelName");
            d.shortName = j.getString("shortName");
            d.carLevelUuid = j.getString("carLevelUuid");
            d.type = j.getIntValue("type");
            d.carLevelType = j.getIntValue("carLevelType");
            d.isFirst = j.getIntValue("isFirst");
            d.disabled = j.getBooleanValue("disabled");
            d.balance = j.getDoubleValue("balance");
            d.lat = j.getDoubleValue("lat");
            d.lng = j.getDoubleValue("lng");
            drivers.put(d.uuid, d);
        }
        for (Object o : data.getJSONArray("signPositions")) {
            signQueues.put(((JSONObject) o).getInteger("posid"), new ArrayList<>());
        }
        orders = new Orders(this);
        bind();
        orders.bind(routes);
    }

    static long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    String newId(String prefix) {
        return prefix + Long.toString(now(), 36) + (++seq) + UUID.randomUUID().toString().substring(0, 4);
    }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static int intOf(Map<String, String> p, String k, int def) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dblOf(Map<String, String> p, String k, double def) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String need(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.isEmpty()) throw new ApiError(10009, "缺少参数 " + k);
        return v;
    }

    static <T> List<T> page(List<T> all, int nowPage) {
        int from = Math.max(0, (Math.max(nowPage, 1) - 1) * PAGE);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * Undoes the app's RandomUtil.RandomEncrypt on a field (phone, password, code, id card, cash,
     * account); see RandomCodec.
     */
    static String plain(String sent) {
        return RandomCodec.decode(sent);
    }

    Driver byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Driver d : drivers.values()) {
            if (token.equals(d.token)) return d;
        }
        return null;
    }

    Driver byMobile(String mobile) {
        for (Driver d : drivers.values()) {
            if (d.mobile.equals(mobile)) return d;
        }
        return null;
    }

    /** Sets the driver's last known position from an uploadText (the app's location message). */
    void position(Driver d, Map<String, String> p) {
        JSONObject up = uploadText(p);
        if (up != null && up.getDouble("lat") != null && up.getDouble("lng") != null) {
            d.lat = up.getDoubleValue("lat");
            d.lng = up.getDoubleValue("lng");
        } else if (p.get("lat") != null && p.get("lng") != null) {
            d.lat = dblOf(p, "lat", d.lat);
            d.lng = dblOf(p, "lng", d.lng);
        }
    }

    static JSONObject uploadText(Map<String, String> p) {
        String t = p.get("uploadText");
        if (t == null || t.isEmpty()) return null;
        try {
            return JSON.parseObject(t);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- account ----

    JSONObject driverJson(Driver d) {
        JSONObject w = data.getJSONObject("withdrawal");
        double pending = 0;
        for (JSONObject r : d.withdrawals) {
            if (r.getIntValue("status") == 1) pending += r.getDoubleValue("cash");
        }
        return o("uuid", d.uuid, "token", d.token, "mobile", d.mobile, "name", d.name, "face", d.face,
                "plateNum", d.plateNum, "carColor", d.carColor, "brandName", d.brandName,
                "carLevelName", d.carLevelName, "shortName", d.shortName, "carLevelUuid", d.carLevelUuid,
                "carLevelType", d.carLevelType, "type", d.type, "driverType", d.type, "isFirst", d.isFirst,
                "balance", round2(d.balance), "canWishdraw", d.balance > 0 ? 1 : 0,
                "withdrawalCash", round2(pending), "percent", w.getDoubleValue("percent"),
                "poundageType", w.getIntValue("poundageType"), "poundageMoney", w.getDoubleValue("poundageMoney"),
                "poundageTitle", w.getString("poundageTitle"), "score", orders.averageScore(d),
                "orderCount", orders.doneCount(d, 0, Long.MAX_VALUE), "isWork", d.onDuty ? 2 : 1);
    }

    private Object login(Map<String, String> p) {
        Driver d = byMobile(plain(need(p, "mobile")));
        if (d == null || !d.password.equals(plain(need(p, "password")))) {
            throw new ApiError(10002, "手机号或密码错误");
        }
        if (d.disabled) throw new ApiError(10012, "该账号已被停用，请联系客服");
        if (p.get("type") != null && intOf(p, "type", d.type) != d.type) {
            throw new ApiError(10013, "账号类型与客户端不符");
        }
        // One session per driver: a new login invalidates the previous token.
        d.token = UUID.randomUUID().toString().replace("-", "");
        d.lat = dblOf(p, "lat", d.lat);
        d.lng = dblOf(p, "lng", d.lng);
        if (socket != null) socket.drop(d.uuid);
        return driverJson(d);
    }

    private Object logout(Driver d, Map<String, String> p) {
        position(d, p);
        offDuty(d, p);
        d.token = null;
        if (socket != null) socket.drop(d.uuid);
        return "";
    }

    /** Issues a 4-digit code (the app's CodeInput has four boxes) for a known driver's phone; it is logged and kept for 5 minutes. */
    private Object sendCode(String mobile) {
        if (byMobile(mobile) == null) throw new ApiError(10004, "该手机号未注册");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, o("code", code, "time", now(), "verified", false));
        System.out.println("[stand-in server] verify code for " + mobile + ": " + code);
        return "";
    }

    private void checkCode(String mobile, String code) {
        JSONObject c = codes.get(mobile);
        if (c == null || now() - c.getLongValue("time") > 5 * 60 * 1000L) {
            throw new ApiError(10003, "验证码已失效，请重新获取");
        }
        if (!c.getString("code").equals(code)) throw new ApiError(10003, "验证码错误");
        c.put("verified", true);
    }

    private Object reqVerifyCode(Map<String, String> p) {
        String mobile = need(p, "mobile"), nonce = need(p, "clientNoncestr");
        String expect = StandInServer.md5("mobile=" + mobile + "&noncestr=" + nonce + "&key="
                + data.getString("clientSignKey")).toUpperCase();
        if (!expect.equals(p.get("clientSign"))) throw new ApiError(10000, "签名错误");
        return sendCode(mobile);
    }

    private Object validate(Map<String, String> p) {
        Driver d = byMobile(plain(need(p, "mobile")));
        if (d == null || !d.idCard.equalsIgnoreCase(plain(need(p, "idCard")))) {
            throw new ApiError(10004, "手机号与身份证号不匹配");
        }
        return "";
    }

    private Object resetPwd(Map<String, String> p) {
        String mobile = plain(need(p, "mobile"));
        Driver d = byMobile(mobile);
        if (d == null || !d.idCard.equalsIgnoreCase(plain(need(p, "idCard")))) {
            throw new ApiError(10004, "手机号与身份证号不匹配");
        }
        checkCode(mobile, plain(need(p, "code")));
        codes.remove(mobile);
        d.password = plain(need(p, "password"));
        d.isFirst = 0;
        d.token = null;
        return "";
    }

    private Object resetPw(Driver d, Map<String, String> p) {
        if (!d.password.equals(plain(need(p, "oldPwd")))) throw new ApiError(10005, "原密码错误");
        String pwd = plain(need(p, "newPwd"));
        if (pwd.length() < 6) throw new ApiError(10006, "新密码太短");
        d.password = pwd;
        d.isFirst = 0;
        return "";
    }

    // ---- duty ----

    private Object onDuty(Driver d, Map<String, String> p) {
        d.dutyRequests++;
        position(d, p);
        if (!d.onDuty) {
            d.onDuty = true;
            d.dutySince = now();
            for (Orders.Order o : orders.orders.values()) orders.offer(d, o);
        }
        return "2";
    }

    Object offDuty(Driver d, Map<String, String> p) {
        position(d, p);
        if (d.onDuty) {
            d.onDuty = false;
            d.dutySessions.add(new long[]{d.dutySince, now()});
        }
        return "1";
    }

    /** Milliseconds on duty inside [from, to). */
    long onlineMillis(Driver d, long from, long to) {
        long sum = 0;
        List<long[]> all = new ArrayList<>(d.dutySessions);
        if (d.onDuty) all.add(new long[]{d.dutySince, now()});
        for (long[] s : all) {
            sum += Math.max(0, Math.min(s[1], to) - Math.max(s[0], from));
        }
        return sum;
    }

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** [start, end) from "yyyy-MM" (a month) or "yyyy-MM-dd" / "yyyy.MM.dd" days, both inclusive. */
    static long[] period(String start, String end) {
        try {
            if (start != null && start.length() == 7) {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat("yyyy-MM").parse(start));
                long s = c.getTimeInMillis();
                c.add(Calendar.MONTH, 1);
                return new long[]{s, c.getTimeInMillis()};
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long s = f.parse(start.replace('.', '-')).getTime();
            long e = f.parse((end == null || end.isEmpty() ? start : end).replace('.', '-')).getTime() + 24 * 3600 * 1000L;
            return new long[]{s, e};
        } catch (ParseException | RuntimeException e) {
            throw new ApiError(10009, "日期格式错误");
        }
    }

    // ---- wallet ----

    void bill(Driver d, int type, double money, String orderUuid) {
        d.bills.add(0, o("uuid", newId("b"), "type", type, "money", round2(money), "createTime", now(), "orderUuid", orderUuid));
        d.balance = round2(d.balance + (type == 1 || type == 4 ? money : -money));
    }

    private Object bills(Driver d, Map<String, String> p) {
        long[] range = period(need(p, "startDate"), p.get("endDate"));
        String billType = p.get("billType") == null ? "0" : p.get("billType");
        List<JSONObject> list = new ArrayList<>();
        double total = 0;
        for (JSONObject b : d.bills) {
            long t = b.getLongValue("createTime");
            int type = b.getIntValue("type");
            boolean income = type == 1 || type == 4;
            if (t < range[0] || t >= range[1]) continue;
            if ("1".equals(billType) && !income || "2".equals(billType) && income) continue;
            list.add(b);
            total += income ? b.getDoubleValue("money") : -b.getDoubleValue("money");
        }
        return o("total", String.format("%.2f", total), "list", page(list, intOf(p, "nowPage", 1)));
    }

    private Object withdrawal(Driver d, Map<String, String> p) {
        if (!d.password.equals(plain(need(p, "password")))) throw new ApiError(10007, "密码错误");
        double cash;
        try {
            cash = Double.parseDouble(plain(need(p, "cash")));
        } catch (NumberFormatException e) {
            throw new ApiError(10009, "提现金额错误");
        }
        JSONObject w = data.getJSONObject("withdrawal");
        int collectType = intOf(p, "collectType", 1);
        // As WithdrawalActivity shows it: only a card withdrawal (1) pays the fee, taken out of the
        // amount (credited = cash - fee); the balance goes down by cash.
        double fee = collectType != 1 ? 0 : w.getIntValue("poundageType") == 1 ? w.getDoubleValue("poundageMoney") : cash * w.getDoubleValue("percent") / 100;
        if (cash <= 0 || cash > d.balance + 1e-9) throw new ApiError(10008, "可提现余额不足");
        if (cash < fee) throw new ApiError(10009, "提现金额不足以支付手续费");
        String account = plain(need(p, "collectAccount"));
        JSONObject r = o("uuid", newId("w"), "userUuid", d.uuid, "collectAccount", account, "collectName", d.name,
                "payAccount", "", "collectType", collectType, "payName", "", "payType", collectType == 1 ? "支付宝" : "微信",
                "cash", round2(cash), "poundage", round2(fee), "reason", "", "status", 1, "createTime", now(),
                "serialNum", "TX" + now(), "handlingBy", null, "handlingOn", null, "updateTime", now(), "updater", d.uuid);
        d.withdrawals.add(0, r);
        bill(d, 2, cash, null);
        return "";
    }

    private Object withdrawalDetail(Driver d, Map<String, String> p) {
        String uuid = need(p, "uuid");
        for (JSONObject r : d.withdrawals) {
            if (uuid.equals(r.getString("uuid"))) return r;
        }
        throw new ApiError(10010, "提现记录不存在");
    }

    // ---- messages ----

    JSONObject addMessage(Driver d, String title, String content, String linkUrl, int sendType) {
        JSONObject m = o("uuid", newId("m"), "appid", appid, "businessType", 1, "sendType", sendType,
                "content", content, "sendObject", 1, "status", 1, "readTime", 0, "creator", "admin",
                "updater", "admin", "createTime", now(), "updateTime", now(), "targetName", d.name,
                "sendTime", now(), "agentUuid", "", "companyUuid", "", "objectUuid", d.uuid, "title", title,
                "pic", "", "linkUrl", linkUrl, "push", "1", "type", 1, "targetDriverMobile", d.mobile);
        d.messages.add(0, m);
        return m;
    }

    int unread(Driver d) {
        int n = 0;
        for (JSONObject m : d.messages) {
            if (m.getIntValue("status") == 1) n++;
        }
        return n;
    }

    private Object updateMsg(Driver d, Map<String, String> p) {
        String uuid = need(p, "uuid");
        for (JSONObject m : d.messages) {
            if (uuid.equals(m.getString("uuid"))) {
                // The app sends the status the message had when opened (MessageDetailsFragment,
                // MyWalletActivity): opening it marks it read (2).
                m.put("status", 2);
                m.put("readTime", now());
                m.put("updateTime", now());
                return o("uuid", uuid, "status", m.getIntValue("status"), "unreadCount", unread(d));
            }
        }
        throw new ApiError(10010, "消息不存在");
    }

    private Object deleteMsg(Driver d, Map<String, String> p) {
        String uuid = need(p, "uuid");
        for (Iterator<JSONObject> it = d.messages.iterator(); it.hasNext(); ) {
            if (uuid.equals(it.next().getString("uuid"))) {
                it.remove();
                return "";
            }
        }
        throw new ApiError(10010, "消息不存在");
    }

    // ---- sign-in positions (replies read by SignState: {signed, pos}, {count, poslist}) ----

    JSONObject posJson(JSONObject pos, double lat, double lng, String driverUuid) {
        int posid = pos.getIntValue("posid");
        List<String> q = signQueues.get(posid);
        JSONObject j = new JSONObject(true);
        j.putAll(pos);
        j.put("distance", (int) Math.round(metres(lat, lng, pos.getDoubleValue("poslat"), pos.getDoubleValue("poslng"))));
        j.put("total", q.size());
        j.put("ordered", q.size());
        j.put("queue", driverUuid == null ? 0 : q.indexOf(driverUuid) + 1);
        j.put("status", 1);
        return j;
    }

    JSONObject signPosition(int posid) {
        for (Object o : data.getJSONArray("signPositions")) {
            if (((JSONObject) o).getIntValue("posid") == posid) return (JSONObject) o;
        }
        throw new ApiError(40001, "签到点不存在", o("signed", 0));
    }

    JSONObject signed(Driver d, double lat, double lng) {
        if (d.signedPos == null) return o("signed", 0, "driverName", d.name, "driverUUID", d.uuid);
        JSONObject pos = posJson(signPosition(d.signedPos), lat, lng, d.uuid);
        pos.put("signid", d.signedPos);
        return o("signed", 1, "driverName", d.name, "driverUUID", d.uuid, "pos", pos);
    }

    private Object signPositions(Driver d, Map<String, String> p) {
        double lat = dblOf(p, "lat", d.lat), lng = dblOf(p, "lng", d.lng);
        double near = data.getDoubleValue("signNearMetres");
        List<JSONObject> list = new ArrayList<>();
        for (Object o : data.getJSONArray("signPositions")) {
            JSONObject j = posJson((JSONObject) o, lat, lng, d.uuid);
            if (j.getIntValue("distance") <= near) list.add(j);
        }
        list.sort((a, b) -> a.getIntValue("distance") - b.getIntValue("distance"));
        return o("count", list.size(), "poslist", list);
    }

    private Object onSign(Driver d, Map<String, String> p) {
        double lat = dblOf(p, "lat", d.lat), lng = dblOf(p, "lng", d.lng);
        int posid = intOf(p, "posid", -1);
        JSONObject pos = signPosition(posid);
        double dist = metres(lat, lng, pos.getDoubleValue("poslat"), pos.getDoubleValue("poslng"));
        if (dist > pos.getIntValue("ranges")) {
            throw new ApiError(40002, "不在签到范围内（距签到点" + Math.round(dist) + "米）", o("signed", 0));
        }
        if (d.signedPos != null) signQueues.get(d.signedPos).remove(d.uuid);
        d.signedPos = posid;
        signQueues.get(posid).add(d.uuid);
        return signed(d, lat, lng);
    }

    private Object offSign(Driver d, Map<String, String> p) {
        if (d.signedPos == null) throw new ApiError(40003, "当前未签到");
        signQueues.get(d.signedPos).remove(d.uuid);
        d.signedPos = null;
        return o("signed", 0);
    }

    // ---- routes ----

    private void bind() {
        Map<String, Route> r = routes;
        r.put("account/verifyCode.weiba", (d, p) -> reqVerifyCode(p));
        r.put("account/login.weiba", (d, p) -> login(p));
        r.put("account/validate.weiba", (d, p) -> validate(p));
        r.put("account/sendCode.weiba", (d, p) -> sendCode(plain(need(p, "mobile"))));
        r.put("account/checkCode.weiba", (d, p) -> {
            checkCode(plain(need(p, "mobile")), plain(need(p, "code")));
            return "";
        });
        r.put("account/resetPwd.weiba", (d, p) -> resetPwd(p));
        r.put("common/uploadErrorMsg.weiba", (d, p) -> {
            errorReports.add(new JSONObject(new LinkedHashMap<String, Object>(p)));
            return "";
        });
        r.put("token/account/logout.weiba", this::logout);
        r.put("token/account/info.weiba", (d, p) -> driverJson(d));
        r.put("token/account/resetPw.weiba", this::resetPw);
        r.put("token/home/workInfo.weiba", (d, p) -> orders.workInfo(d));
        r.put("token/duty/status.weiba", (d, p) -> d.onDuty ? "2" : "1");
        r.put("token/duty/onDuty.weiba", this::onDuty);
        r.put("token/duty/offDuty.weiba", (d, p) -> {
            if (orders.ongoing(d) != null) throw new ApiError(20004, "您有进行中的订单，不能收车");
            return offDuty(d, p);
        });
        r.put("token/duty/listenerSetting.weiba", (d, p) ->
                o("driverUuid", d.uuid, "remindType", d.remindType,
                        "appointTimeStart", d.appointTimeStart, "appointTimeEnd", d.appointTimeEnd));
        r.put("token/duty/saveListenerSetting.weiba", (d, p) -> {
            d.remindType = intOf(p, "remindType", d.remindType);
            d.appointTimeStart = p.get("appointTimeStart") == null ? "" : p.get("appointTimeStart");
            d.appointTimeEnd = p.get("appointTimeEnd") == null ? "" : p.get("appointTimeEnd");
            return "";
        });
        r.put("token/wallet/withdrawalRecord.weiba", (d, p) -> page(d.withdrawals, intOf(p, "nowPage", 1)));
        r.put("token/wallet/withdrawalDetail.weiba", this::withdrawalDetail);
        r.put("token/wallet/withdrawal.weiba", this::withdrawal);
        r.put("token/wallet/bills.weiba", this::bills);
        r.put("token/help/problems.weiba", (d, p) -> data.getJSONArray("problems"));
        r.put("token/help/feedbacks.weiba", (d, p) -> page(d.feedbacks, intOf(p, "nowPage", 1)));
        r.put("token/help/addFeedback.weiba", (d, p) -> {
            String content = need(p, "content");
            String title = p.get("title") == null || p.get("title").equals(content)
                    ? (content.length() > 12 ? content.substring(0, 12) + "…" : content) : p.get("title");
            d.feedbacks.add(0, o("uuid", newId("f"), "title", title, "content", content,
                    "replyContent", "", "createTime", now()));
            return "";
        });
        r.put("token/evaluate/assessment.weiba", (d, p) -> orders.assessment(d, period(need(p, "startDate"), p.get("endDate"))));
        r.put("token/evaluate/summary.weiba", (d, p) -> orders.evaluationSummary(d));
        r.put("token/evaluate/comments.weiba", (d, p) -> page(orders.yesterdayComments(d), intOf(p, "nowPage", 1)));
        r.put("token/tag/cancelReasons.weiba", (d, p) -> data.getJSONArray("cancelReasons"));
        r.put("token/tag/complainReasons.weiba", (d, p) -> data.getJSONArray("complainReasons"));
        r.put("token/message/list.weiba", (d, p) -> page(d.messages, intOf(p, "nowPage", 1)));
        r.put("token/message/update.weiba", this::updateMsg);
        r.put("token/message/deleteAll.weiba", (d, p) -> {
            d.messages.clear();
            return "";
        });
        r.put("token/message/delete.weiba", this::deleteMsg);
        // SignState (hand-built form posts)
        r.put("token/sign/getSigned.weiba", (d, p) -> signed(d, dblOf(p, "lat", d.lat), dblOf(p, "lng", d.lng)));
        r.put("token/sign/getSignPos.weiba", this::signPositions);
        r.put("token/sign/onSign.weiba", this::onSign);
        r.put("token/sign/offSign.weiba", this::offSign);
        // CommonApi
        r.put("common/variable.weiba", (d, p) -> data.getJSONArray("config"));
    }

    JSONObject govern(Driver d) {
        return o("message", o("unreadCount", d == null ? 0 : unread(d)),
                "invite", o("isOpen", data.getJSONObject("govern").getBooleanValue("inviteOpen")));
    }
}
