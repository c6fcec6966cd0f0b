/*
 * Keeps the driver's current shared (union) order and its passenger list in static fields and
 * keeps them in step with the server. Each request method reads the credentials and position from
 * SignState on the calling thread and builds a signed parameter string. It then starts a new
 * thread that fetches the URL through HttpUtils_2, parses the JSON reply with fastjson, updates
 * the shared state on success and posts one ShareOrderEvent through EventBus.
 * getDriverUnionOrderGoing and getUnionOrderDetail rebuild unionOrderDto and listPassengers from
 * the reply. The other calls only change status codes on what those already loaded; before either
 * has run, they find an empty list and a null DTO and change nothing. getShareOrderState turns an
 * order state code into a display label.
 */
package com.syrelio.driver.module.shareorder;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.socks.library.KLog;
import com.syrelio.driver.api.AjaxList;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.data.order.dto.ShareOrderDetailDTO;
import com.syrelio.driver.data.order.dto.ShareUnionOrderDto;
import com.syrelio.driver.module.sign.HttpUtils_2;
import com.syrelio.driver.module.sign.SignState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShareOrderState {

    /**
     * Set to true only by a successful getDriverUnionOrderGoing, and no method in this class sets
     * it back to false. While true, a failed detail or going-on fetch keeps the last loaded
     * unionOrderDto instead of clearing it.
     */
    public static boolean isShareOrdering = false;
    /**
     * Replaced wholesale by the two fetch methods on success. The status calls only change its
     * order state, and they skip that step while it is null.
     */
    public static ShareUnionOrderDto unionOrderDto;
    /**
     * One entry per passenger order in unionOrderDto, rebuilt from its order list. It is read and
     * written from the worker threads started here. Only the two rebuilds hold its monitor; the
     * status updates iterate it without that lock.
     */
    public static List<UnionOrderPassenger> listPassengers = new ArrayList<UnionOrderPassenger>();
    /**
     * The endpoint URLs are built once from ApiConfig.APP_URL_DOMAIN when the class is first
     * loaded, so a later change to that domain does not reach them.
     */
    private static String SHARE_ORDER_GETUP_URL = ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/token/shareorder/getUpPassenger.weiba";
    private static String SHARE_ORDER_GETOFF_URL = ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/token/shareorder/getOffPassenger.weiba";
    private static String SHARE_ORDER_ORIGIN_DRIVER = ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/token/shareorder/originDriverOrder.weiba";
    private static String SHARE_ORDER_DEPART_URL = ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/token/shareorder/departUnionOrder.weiba";
    private static String SHARE_ORDER_ARRIVE_URL = ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/token/shareorder/arriveUnionOrder.weiba";
    private static String SHARE_ORDER_DETAIL_URL = ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/token/shareorder/getUnionOrderDetail.weiba";
    private static String SHARE_ORDER_GOING_ON = ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/token/shareorder/getDriverGoingOnOrder.weiba";

    /**
     * Reports that the passenger with order uuid shareUuid has boarded, posting event 10005. On
     * success it sets that passenger's status to 3 in listPassengers; the method itself returns at
     * once.
     */
    public static void getUpPassenger(String unionUuid, String shareUuid) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("appid", SignState.appid);
        param.put("token", SignState.token);
        // The nonce is the current time in milliseconds, so two calls in the same millisecond send
        // the same nonce.
        String noncestr = "" + System.currentTimeMillis();
        param.put("noncestr", noncestr);
        param.put("uuid", SignState.uuid);
        param.put("lat", String.valueOf(SignState.lat));
        param.put("lng", String.valueOf(SignState.lng));
        param.put("unionUuid", unionUuid);
        param.put("shareUuid", shareUuid);
        // The signature is computed here on the caller's thread, so the lat and lng it carries are
        // the position at call time, not when the request is sent.
        final String sign = SignState.getSignString(param);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                ShareOrderEvent event = new ShareOrderEvent();
                try {
                    event.setEvent(10005);
                    Log.e("----ShareOrderState", "getUpPassenger,url:" + SHARE_ORDER_GETUP_URL);
                    // HttpUtils_2.getData is treated as returning the string "-1" on failure. A
                    // null result would throw on equals and land in the catch block as a failure.
                    String urlResult = HttpUtils_2.getData(SHARE_ORDER_GETUP_URL, sign, "UTF-8");
                    if (urlResult.equals("-1")) {
                        event.setMsg("获取订单信息失败");
                        event.setRet(-1);
                    } else {
                        AjaxList ajaxList = JSON.parseObject(urlResult, AjaxList.class);
                        // Unlike depart, arrive and origin, success here needs only isSuccess;
                        // errCode is not checked.
                        if (ajaxList.isSuccess()) { //更新乘客用车状态
                            event.setRet(0);
                            // Only the first passenger whose order uuid matches is updated. If
                            // none matches, nothing changes but the event still reports ret 0. A
                            // null shareUuid throws only when the list is non-empty, and is then
                            // reported as a failure.
                            for (int i = 0; i < listPassengers.size(); i++) {
                                if (shareUuid.equals(listPassengers.get(i).getPassenerOrderUuid())) {
                                    listPassengers.get(i).setPassengerStatus(3);
                                    break;
                                }
                            }
                        } else {
                            event.setMsg(ajaxList.getMsg());
                            event.setRet(-1);
                        }
                    }
                } catch (Exception e) {
                    event.setMsg("获取订单信息失败");
                    event.setRet(-1);
                    e.printStackTrace();
                }
                // Posted from the worker thread on every path, success or failure, exactly once
                // per call.
                EventBus.getDefault().post(event);
            }
        });
        t.start();
    }

    /**
     * Mirrors getUpPassenger for a passenger getting off, posting event 10006. On success the
     * matching passenger's status becomes 2; again, only isSuccess is checked.
     */
    public static void getOffPassenger(String unionUuid, String shareUuid) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("appid", SignState.appid);
        param.put("token", SignState.token);
        String noncestr = "" + System.currentTimeMillis();
        param.put("noncestr", noncestr);
        param.put("uuid", SignState.uuid);
        param.put("lat", String.valueOf(SignState.lat));
        param.put("lng", String.valueOf(SignState.lng));
        param.put("unionUuid", unionUuid);
        param.put("shareUuid", shareUuid);
        final String sign = SignState.getSignString(param);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                ShareOrderEvent event = new ShareOrderEvent();
                try {
                    event.setEvent(10006);
                    Log.e("----ShareOrderState", "getOffPassenger,url:" + SHARE_ORDER_GETOFF_URL);
                    String urlResult = HttpUtils_2.getData(SHARE_ORDER_GETOFF_URL, sign, "UTF-8");
                    if (urlResult.equals("-1")) {
                        event.setMsg("获取订单信息失败");
                        event.setRet(-1);
                    } else {
                        AjaxList ajaxList = JSON.parseObject(urlResult, AjaxList.class);
                        if (ajaxList.isSuccess()) { //更新乘客用车状态
                            event.setRet(0);
                            for (int i = 0; i < listPassengers.size(); i++) {
                                if (shareUuid.equals(listPassengers.get(i).getPassenerOrderUuid())) {
                                    // Sets status 2, the same code originDriverOrder gives every
                                    // passenger, so after this call the passenger's status alone
                                    // does not tell the two cases apart.
                                    listPassengers.get(i).setPassengerStatus(2);
                                    break;
                                }
                            }
                        } else {
                            event.setMsg(ajaxList.getMsg());
                            event.setRet(-1);
                        }
                    }
                } catch (Exception e) {
                    event.setMsg("获取订单信息失败");
                    event.setRet(-1);
                    e.printStackTrace();
                }
                EventBus.getDefault().post(event);
            }
        });
        t.start();
    }

    /**
     * Fetches the full union order and, on success, replaces unionOrderDto and rebuilds
     * listPassengers from it, posting event 10004. Unlike getDriverUnionOrderGoing it does not set
     * isShareOrdering and has no delay.
     */
    public static void getUnionOrderDetail(String unionUuid) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("appid", SignState.appid);
        param.put("token", SignState.token);
        String noncestr = "" + System.currentTimeMillis();
        param.put("noncestr", noncestr);
        param.put("uuid", SignState.uuid);
        param.put("lat", String.valueOf(SignState.lat));
        param.put("lng", String.valueOf(SignState.lng));
        param.put("unionUuid", unionUuid);
        final String sign = SignState.getSignString(param);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                ShareOrderEvent event = new ShareOrderEvent();
                try {
                    event.setEvent(10004);
                    Log.e("----ShareOrderState", "getUnionOrderDetail,url:" + SHARE_ORDER_DETAIL_URL);
                    String urlResult = HttpUtils_2.getData(SHARE_ORDER_DETAIL_URL, sign, "UTF-8");
                    if (urlResult.equals("-1")) {//失败
                        event.setMsg("获取订单信息失败");
                        event.setRet(-1);
                    } else {
                        AjaxShareOrder ajaxShareOrder = JSON.parseObject(urlResult, AjaxShareOrder.class);
                        // Success here needs isSuccess, errCode 0 and non-null data.
                        if (ajaxShareOrder.isSuccess() && ajaxShareOrder.getErrCode() == 0 && ajaxShareOrder.getData() != null) {
                            event.setRet(0);
                            KLog.e("-----------set unionOrderDto------\n");
                            // The DTO is swapped before the list is rebuilt, so a reader between
                            // these steps sees the new DTO with the old passenger list.
                            unionOrderDto = ajaxShareOrder.getData();
                            synchronized (listPassengers) {
                                // The list is cleared even when the new order list is null,
                                // leaving no passengers. For example, a reply whose data has a
                                // null orderList yields ret 0 with an empty list.
                                listPassengers.clear();
                                if ((unionOrderDto.getOrderList() != null)) {
                                    for (int i = 0; i < unionOrderDto.getOrderList().size(); i++) {
                                        UnionOrderPassenger passenger = new UnionOrderPassenger();
                                        ShareOrderDetailDTO passengerOrder = unionOrderDto.getOrderList().get(i);
                                        // Each passenger starts with its own order's state code,
                                        // and the later status calls overwrite that code. The
                                        // avatar is left as an empty string and the passenger
                                        // count comes from the adult number.
                                        passenger.setPassengerStatus(passengerOrder.getOrderState());
                                        passenger.setHeadViewImg("");
                                        passenger.setPassenerOrderUuid(passengerOrder.getUuid());
                                        passenger.setPassengerDest(passengerOrder.getDestPosName());
                                        passenger.setPassenerUuid(passengerOrder.getPassengerUuid());
                                        passenger.setPassengerMobile(passengerOrder.getPassengerMobile());
                                        passenger.setPassengerNumber(passengerOrder.getAdultNumber());
                                        listPassengers.add(passenger);
                                    }
                                }
                            }
                        } else {
                            event.setMsg(ajaxShareOrder.getMsg());
                            event.setRet(-1);
                            // A rejected reply clears the DTO only when no going-on order has been
                            // loaded. Once isShareOrdering is true, a failed detail fetch keeps
                            // the previous DTO and passenger list untouched.
                            if (!ShareOrderState.isShareOrdering) {
                                KLog.e("-----------set unionOrderDto------\n");
                                unionOrderDto = null;
                            }
                        }
                    }
                } catch (Exception e) {
                    event.setMsg("获取订单信息失败");
                    event.setRet(-1);
                    e.printStackTrace();
                }
                EventBus.getDefault().post(event);
            }
        });
        t.start();
    }

    /**
     * Marks the union order as departed, posting event 10008. On success the DTO's order state
     * becomes 2, which getShareOrderState labels "已发车", and every passenger's status becomes 4.
     */
    public static void departUnionOrder(String unionUuid) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("appid", SignState.appid);
        param.put("token", SignState.token);
        String noncestr = "" + System.currentTimeMillis();
        param.put("noncestr", noncestr);
        param.put("uuid", SignState.uuid);
        param.put("lat", String.valueOf(SignState.lat));
        param.put("lng", String.valueOf(SignState.lng));
        param.put("unionUuid", unionUuid);
        final String sign = SignState.getSignString(param);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                ShareOrderEvent event = new ShareOrderEvent();
                try {
                    event.setEvent(10008);
                    Log.e("----ShareOrderState", "departUnionOrder,url:" + SHARE_ORDER_DEPART_URL);
                    String urlResult = HttpUtils_2.getData(SHARE_ORDER_DEPART_URL, sign, "UTF-8");
                    if (urlResult.equals("-1")) {//失败
                        event.setMsg("获取订单信息失败");
                        event.setRet(-1);
                    } else {
                        AjaxList ajaxList = JSON.parseObject(urlResult, AjaxList.class);
                        // Here success needs both isSuccess and errCode 0, a stricter check than
                        // the boarding and drop-off calls use.
                        if (ajaxList.isSuccess() && ajaxList.getErrCode() == 0) {
                            event.setRet(0);
                            // The order state is only updated when unionOrderDto is loaded.
                            if (unionOrderDto != null) {
                                unionOrderDto.setOrderState(2);
                            }
                            // Every passenger is set to 4 whatever their current status, including
                            // any that getOffPassenger already marked with 2.
                            for(int i=0;i<listPassengers.size();i++){
                                listPassengers.get(i).setPassengerStatus(4);
                            }
                        } else {
                            event.setMsg(ajaxList.getMsg());
                            event.setRet(-1);
                        }
                    }
                } catch (Exception e) {
                    event.setMsg("获取订单信息失败");
                    event.setRet(-1);
                    e.printStackTrace();
                }
                EventBus.getDefault().post(event);
            }
        });
        t.start();
    }

    /**
     * Marks arrival (event 10009): order state 3 and passenger status 5 for everyone.
     */
    public static void arrivedUnionOrder(String unionUuid) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("appid", SignState.appid);
        param.put("token", SignState.token);
        String noncestr = "" + System.currentTimeMillis();
        param.put("noncestr", noncestr);
        param.put("uuid", SignState.uuid);
        param.put("lat", String.valueOf(SignState.lat));
        param.put("lng", String.valueOf(SignState.lng));
        param.put("unionUuid", unionUuid);
        final String sign = SignState.getSignString(param);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                ShareOrderEvent event = new ShareOrderEvent();
                try {
                    event.setEvent(10009);
                    Log.e("----ShareOrderState", "arrivedUnionOrder,url:" + SHARE_ORDER_ARRIVE_URL);
                    String urlResult = HttpUtils_2.getData(SHARE_ORDER_ARRIVE_URL, sign, "UTF-8");
                    if (urlResult.equals("-1")) {//失败
                        event.setMsg("获取订单信息失败");
                        event.setRet(-1);
                    } else {
                        AjaxList ajaxList = JSON.parseObject(urlResult, AjaxList.class);
                        // As with departure, a true isSuccess with a non-zero errCode counts as
                        // failure and leaves the state unchanged.
                        if (ajaxList.isSuccess() && ajaxList.getErrCode() == 0) {
                            event.setRet(0);
                            if (unionOrderDto != null) {
                                unionOrderDto.setOrderState(3);
                            }
                            for(int i=0;i<listPassengers.size();i++){
                                listPassengers.get(i).setPassengerStatus(5);
                            }
                        } else {
                            event.setMsg(ajaxList.getMsg());
                            event.setRet(-1);
                        }
                    }
                } catch (Exception e) {
                    event.setMsg("获取订单信息失败");
                    event.setRet(-1);
                    e.printStackTrace();
                }
                EventBus.getDefault().post(event);
            }
        });
        t.start();
    }

    /**
     * Marks the driver as at the pickup point (event 10007): order state 1 and passenger status 2
     * for everyone.
     */
    public static void originDriverOrder(String unionUuid) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("appid", SignState.appid);
        param.put("token", SignState.token);
        String noncestr = "" + System.currentTimeMillis();
        param.put("noncestr", noncestr);
        param.put("uuid", SignState.uuid);
        param.put("lat", String.valueOf(SignState.lat));
        param.put("lng", String.valueOf(SignState.lng));
        param.put("unionUuid", unionUuid);
        final String sign = SignState.getSignString(param);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                ShareOrderEvent event = new ShareOrderEvent();
                try {
                    event.setEvent(10007);
                    Log.e("----ShareOrderState", "originDriverOrder,url:" + SHARE_ORDER_ORIGIN_DRIVER);
                    String urlResult = HttpUtils_2.getData(SHARE_ORDER_ORIGIN_DRIVER, sign, "UTF-8");
                    if (urlResult.equals("-1")) {//失败
                        event.setMsg("获取订单信息失败");
                        event.setRet(-1);
                    } else {
                        AjaxList ajaxList = JSON.parseObject(urlResult, AjaxList.class);
                        if (ajaxList.isSuccess() && ajaxList.getErrCode() == 0) {
                            event.setRet(0);
                            if (unionOrderDto != null) {
                                unionOrderDto.setOrderState(1);
                            }
                            for(int i=0;i<listPassengers.size();i++){
                                // This overwrites any per-passenger status set earlier, so a
                                // passenger marked 3 by getUpPassenger returns to 2 after this
                                // call succeeds.
                                listPassengers.get(i).setPassengerStatus(2);
                            }
                        } else {
                            event.setMsg(ajaxList.getMsg());
                            event.setRet(-1);
                        }
                    }
                } catch (Exception e) {
                    event.setMsg("获取订单信息失败");
                    event.setRet(-1);
                    e.printStackTrace();
                }
                EventBus.getDefault().post(event);
            }
        });
        t.start();
    }

    /**
     * @param delay-延迟 多少毫秒
     */
    public static void getDriverUnionOrderGoing(final int delay) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("appid", SignState.appid);
        param.put("token", SignState.token);
        String noncestr = "" + System.currentTimeMillis();
        param.put("noncestr", noncestr);
        param.put("uuid", SignState.uuid);
        param.put("lat", String.valueOf(SignState.lat));
        param.put("lng", String.valueOf(SignState.lng));
        // The nonce and position are captured before the delay, so with a delay of 3000 the
        // request goes out about three seconds after the timestamp it is signed with.
        final String sign = SignState.getSignString(param);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                ShareOrderEvent event = new ShareOrderEvent();
                try {
                    event.setEvent(10000);
                    // A negative delay makes Thread.sleep throw IllegalArgumentException, which
                    // the catch block reports as a failure event without sending any request. A
                    // delay of 0 sends at once.
                    Thread.sleep(delay);
                    Log.e("----ShareOrderState", "getDriverUnionOrderGoing,url:" + SHARE_ORDER_GOING_ON);
                    String urlResult = HttpUtils_2.getData(SHARE_ORDER_GOING_ON, sign, "UTF-8");
                    KLog.e("------getDriverUnionOrderGoing:"+urlResult);
                    if (urlResult.equals("-1")) {//失败
                        event.setMsg("获取订单信息失败");
                        event.setRet(-1);
                    } else {
                        AjaxShareOrder ajaxShareOrder = JSON.parseObject(urlResult, AjaxShareOrder.class);
                        if (ajaxShareOrder.isSuccess() && ajaxShareOrder.getErrCode() == 0 && ajaxShareOrder.getData() != null) {
                            event.setRet(0);
                            KLog.e("-----------set unionOrderDto------\n");
                            unionOrderDto = ajaxShareOrder.getData();
                            synchronized (listPassengers) {
                                listPassengers.clear();
                                List<ShareOrderDetailDTO> orderlist = unionOrderDto.getOrderList();
                                // The flag is set inside the success branch before the passengers
                                // are copied, and it stays true even if the order list is null and
                                // the list ends up empty.
                                isShareOrdering = true;
                                // The log line falls back to a size of 0 for a null order list,
                                // and fastjson serializes the null list as well.
                                KLog.e("------orderlist,size:" + (orderlist == null ? 0 : orderlist.size()) + ",orderlist json:" + JSON.toJSONString(orderlist));
                                if ((orderlist != null)) {
                                    for (int i = 0; i < orderlist.size(); i++) {
                                        UnionOrderPassenger passenger = new UnionOrderPassenger();
                                        ShareOrderDetailDTO passengerOrder = orderlist.get(i);
                                        passenger.setPassengerStatus(passengerOrder.getOrderState());
                                        passenger.setHeadViewImg("");
                                        passenger.setPassenerOrderUuid(passengerOrder.getUuid());
                                        passenger.setPassengerDest(passengerOrder.getDestPosName());
                                        passenger.setPassenerUuid(passengerOrder.getPassengerUuid());
                                        passenger.setPassengerMobile(passengerOrder.getPassengerMobile());
                                        passenger.setPassengerNumber(passengerOrder.getAdultNumber());
                                        listPassengers.add(passenger);
                                    }
                                }
                            }
                        } else {
                            event.setMsg(ajaxShareOrder.getMsg());
                            event.setRet(-1);
                            // Same rule as in getUnionOrderDetail: the DTO is cleared on a
                            // rejected reply only while no ongoing order has been loaded.
                            if (!ShareOrderState.isShareOrdering) {
                                KLog.e("-----------set unionOrderDto------\n");
                                unionOrderDto = null;
                            }
                        }
                    }
                } catch (Exception e) {
                    event.setMsg("获取订单信息失败");
                    event.setRet(-1);
                    e.printStackTrace();
                }
                EventBus.getDefault().post(event);
            }
        });
        t.start();
    }

    /**
     * Maps an order state code to a display label. The codes match those the status calls write:
     * originDriverOrder sets 1, departUnionOrder sets 2 and arrivedUnionOrder sets 3, so after a
     * successful departure the state 2 gives "已发车".
     */
    public static String getShareOrderState(int orderState) {
        String ret = "";
        switch (orderState) {
            case -1://已取消
                ret = "已取消";
                break;
            case 0:
                ret = "等待司机接客";
                break;
            case 1://司机到达上车点
                ret = "司机到达上车点";
                break;
            case 2:// 发车
                ret = "已发车";
                break;
            case 3:// 到达
                ret = "已到达";
                break;
            // Any code outside -1 to 3, for example 4, gets "未知" rather than an empty string.
            default:
                ret = "未知";
        }
        return ret;
    }
}
