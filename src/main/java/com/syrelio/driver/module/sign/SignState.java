/*
 * Keeps the driver's sign-in state in static fields and exchanges sign-in requests with the
 * server. Callers set appid, token and uuid first; each request method adds them, a millisecond
 * nonce and its own arguments to a map, signs it with getSignString on the calling thread, then
 * calls HttpUtils_2.getData on a new thread. Replies are parsed with fastjson and posted to the
 * default EventBus. Signed-in replies also copy the server's point into signPosEntity and queue. A
 * reply of exactly "-1" becomes a response with errCode -1.
 */
package com.syrelio.driver.module.sign;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.security.EncryptionUtil;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.api.DriverApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SignState {

    /**
     * Read by every request method when it builds its parameters, so it must be set first; a null
     * value is signed as the text null.
     */
    public static String appid;


    /**
     * Set true only by a status or sign-in reply with signed == 1; cleared by every other sign-in
     * result, by a parsed status reply without that flag, and by any parsed sign-off reply.
     */
    public static boolean isSigned = false;
    public static int order = 0;
    /**
     * Stays -1 until a signed-in reply supplies RetPos.getQueue.
     */
    public static int queue = -1;  //当前签到点的队列
    public static double lat;  //纬度
    public static double lng;  //经度

    public static String uuid;
    public static String token;

    /**
     * One shared instance whose fields are overwritten by each signed-in reply, so it holds the
     * last point seen; total is never written in this class.
     */
    public static SignPosEntity signPosEntity = new SignPosEntity();

    /**
     * All four endpoints share ApiConfig.APP_URL_DOMAIN, and each request method uses exactly one
     * of them.
     */
    private static String SIGNED_INFO_URL = ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/token/sign/getSigned.weiba";
    private static String SIGN_POS_LIST_URL = ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/token/sign/getSignPos.weiba";
    private static String SIGN_ON_SIGN_URL = ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/token/sign/onSign.weiba";
    private static String SIGN_OFF_SIGN_URL = ApiConfig.APP_URL_DOMAIN + "/api/v1/driver/token/sign/offSign.weiba";

    DriverApi mDriverApi;
    String sign_url = "http://203.0.113.10:8680";

    /**
     * Checks the driver's current sign-in state at lat/lng after waiting delay milliseconds on a
     * new thread, then posts a ResOnSign whose tips flag is false.
     */
    public static void getSignInfo(double lat, double lng, final int delay) {

        Map<String, String> params = new HashMap<String, String>();

        params.put("appid", SignState.appid);
        params.put("token", SignState.token);
        // The current time in milliseconds serves as the nonce, so calls made in different
        // milliseconds get different signatures.
        String noncestr = System.currentTimeMillis() + "";
        params.put("noncestr", noncestr);
        params.put("uuid", uuid);
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));

        // The signed string is built before the thread starts, so later changes to token or uuid
        // do not affect this request.
        final String sign = getSignString(params);



        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A negative delay makes Thread.sleep throw IllegalArgumentException, which
                    // the catch below swallows, so no event is posted.
                    Thread.sleep(delay);
                    String state = HttpUtils_2.getData(SIGNED_INFO_URL, sign, "UTF-8");

                    ResOnSign signState = null;
                    // Only the exact reply "-1" is treated as a failed request; a null reply
                    // throws here and also ends without an event.
                    if (state.equals("-1")) {
                        signState = new ResOnSign();
                        signState.setErrCode(-1);
                        signState.setSuccess(false);
                    } else {
                        signState = JSON.parseObject(state, ResOnSign.class);
                        // Only signed == 1 counts as signed in; a reply without data or with
                        // another value clears isSigned but is still posted as parsed.
                        if (signState.getData() != null && signState.getData().signed == 1) {
                            isSigned = true;

                            // If pos is missing, the getters below throw after isSigned is already
                            // true, and no event is posted.
                            RetPos retPos = signState.getData().getPos();

                            signPosEntity.posID = retPos.getPosid();
                            signPosEntity.range = retPos.getRanges();
                            signPosEntity.posAddress = retPos.getPosaddress();
                            signPosEntity.lat = retPos.getPoslat();
                            signPosEntity.posName = retPos.getPosname();
                            signPosEntity.lng = retPos.getPoslng();
                            signPosEntity.distance = retPos.getDistance();
                            queue = retPos.getQueue();

                            Log.e("SignPosEvent", "isSigned:" + isSigned + ",签到：" + retPos.toString());

                        } else {
                            isSigned = false;
                        }
                    }
                    // tips is false here and true in getOnSign, which lets subscribers of the
                    // shared ResOnSign type tell the two requests apart.
                    signState.setTips(false);
                    EventBus.getDefault().post(signState);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        thread.start();
    }


    /**
     * Fetches sign-in points near lat/lng and posts a ResSignPos; unlike the other requests it
     * changes no static state.
     */
    public static void getSignPos(double lat, double lng) {

        Map<String, String> params = new HashMap<String, String>();

        params.put("appid", appid);
        params.put("token", token);
        String noncestr = System.currentTimeMillis() + "";
        params.put("noncestr", noncestr);
        params.put("uuid", uuid);
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));

        final String sign = getSignString(params);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("----SignState", "getSignPos,url:" + SIGN_POS_LIST_URL);
                    String state = HttpUtils_2.getData(SIGN_POS_LIST_URL, sign, "UTF-8");
                    ResSignPos resSignPos = null;
                    // A failed request still posts an event: an empty ResSignPos carrying errCode
                    // -1.
                    if (state.equals("-1")) {
                        resSignPos = new ResSignPos();
                        resSignPos.setErrCode(-1);
                    } else {
                        resSignPos = JSON.parseObject(state, ResSignPos.class);

                    }
                    EventBus.getDefault().post(resSignPos);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /***
     * 签到
     */
    public static void getOnSign(int posid, double lat, double lng) {

        // Signs the driver in at point posid; the parameters are those of getSignInfo plus posid,
        // and the reply is posted with tips true.
        Map<String, String> params = new HashMap<String, String>();

        params.put("appid", appid);
        params.put("token", SignState.token);
        String noncestr = System.currentTimeMillis() + "";
        params.put("noncestr", noncestr);
        params.put("uuid", uuid);
        params.put("posid", String.valueOf(posid));
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));

        final String sign = getSignString(params);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String state = HttpUtils_2.getData(SIGN_ON_SIGN_URL, sign, "UTF-8");

                    ResOnSign signState = null;
                    // A failed request marks the driver signed out and posts errCode -1 with
                    // counts 0 and no data; setMsg(getMsg()) leaves the message as it was.
                    if (state.equals("-1")) {
                        signState = new ResOnSign();
                        signState.setErrCode(-1);

                        isSigned = false;
                        signState.setCounts(0);
                        signState.setErrCode(-1);
                        signState.setMsg(signState.getMsg());
                        signState.setData(null);
                    } else {
                        signState = JSON.parseObject(state, ResOnSign.class);
                        // A parsed reply without data is reshaped into the same form as a failed
                        // request.
                        if (signState.getData() == null){
                            isSigned = false;
                            signState.setData(null);
                            signState.setCounts(0);
                            signState.setErrCode(-1);
                            signState.setMsg(signState.getMsg());

                        }else if (signState.getData().signed == 1) {
                            isSigned = true;

                            RetPos retPos = signState.getData().getPos();

                            signPosEntity.posID = retPos.getPosid();
                            signPosEntity.range = retPos.getRanges();
                            signPosEntity.posAddress = retPos.getPosaddress();
                            signPosEntity.lat = retPos.getPoslat();
                            signPosEntity.posName = retPos.getPosname();
                            signPosEntity.lng = retPos.getPoslng();
                            signPosEntity.distance = retPos.getDistance();
                            queue = retPos.getQueue();

                            Log.e("SignPosEvent", "isSigned:" + isSigned + ",签到：" + retPos.toString());

                        } else {
                            // Any other signed value is also reported as errCode -1, replacing the
                            // code the server sent, and the data is dropped.
                            isSigned = false;
                            signState.setData(null);
                            signState.setCounts(0);
                            signState.setErrCode(-1);
                            signState.setMsg(signState.getMsg());
                        }

                    }
                    signState.setTips(true);
                    EventBus.getDefault().post(signState);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        thread.start();
    }


    /**
     * Sends the SignBroad.ON_SINGED action with no extras; none of the request methods here call
     * it.
     */
    public static void sendOnSign(Context context) {
        Intent intent = new Intent(SignBroad.ON_SINGED);
        context.sendBroadcast(intent);
    }

    /***
     * 签退
     */
    public static void getOffSign(int posid, double lat, double lng) {

        // Signs the driver out at point posid; the order of the put calls is irrelevant because
        // getSignString sorts the keys.
        Map<String, String> params = new HashMap<String, String>();

        params.put("appid", appid);
        String noncestr = System.currentTimeMillis() + "";
        params.put("noncestr", noncestr);
        params.put("token", token);
        params.put("uuid", uuid);
        params.put("posid", String.valueOf(posid));
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));

        final String sign = getSignString(params);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String state = HttpUtils_2.getData(SIGN_OFF_SIGN_URL, sign, "UTF-8");
                    ResOffSign resOffSign = null;
                    // A failed request leaves isSigned as it was, while any parsed reply clears it
                    // whatever its content.
                    if (state.equals("-1")) {
                        resOffSign = new ResOffSign();
                        resOffSign.setErrCode(-1);
                    } else {
                        resOffSign = JSON.parseObject(state, ResOffSign.class);
                        isSigned = false;
                    }
                    EventBus.getDefault().post(resOffSign);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        thread.start();
    }


    /**
     * Copies the entries in sorted key order into a new HashMap, which keeps no order, so the
     * ordering that reaches the signature comes from the sort in getSignString.
     */
    private static Map<String, String> getSignedMap(Map<String, String> map) {

        Map<String, String> retMap = new HashMap<>();

        List<String> ll = new ArrayList<String>(map.keySet());
        Collections.sort(ll);
        for (int i = 0; i < ll.size(); i++) {
            String ent = ll.get(i);
            String value = map.get(ent);
            retMap.put(ent, value);
        }

        return retMap;
    }

    /**
     * Returns the text sent to the server: keys sorted ascending, each as key=value&, followed by
     * sign=. The MD5 covers that text plus key= and RetrofitRequestTool.getKey(), but the returned
     * text omits the key part. Example: {uuid=u1, appid=a1} returns appid=a1&uuid=u1&sign=
     * followed by the MD5 of appid=a1&uuid=u1&key=K.
     */
    public static String getSignString(Map<String, String> map) {

        map = getSignedMap(map);

        StringBuilder params = new StringBuilder();

        StringBuilder signedString = new StringBuilder();

        // 按 key 排序拼接参数
        List<String> ll = new ArrayList<String>(map.keySet());
        // String natural order puts these keys as appid, lat, lng, noncestr, posid, token, uuid.
        Collections.sort(ll);
        for (int i = 0; i < ll.size(); i++) {
            String key = ll.get(i);

            String val = map.get(key);

            params.append(key);
            params.append("=");
            params.append(val);
            params.append("&");
        }
        // The copy is taken before the key is appended, which is why the returned text never
        // contains it.
        signedString.append(params.toString());
        params.append("key=" + RetrofitRequestTool.getKey());
        Log.e("getSignInfo", "url before, params:" + ll.size());

        String sign = MD5Util.MD5Encode(params.toString());

        Log.e("getSignInfo", "sign:" + sign);
        // The EncryptionUtil digest is only logged; the returned sign comes from MD5Util.
        Log.e("getSignInfo", "old sign:" + EncryptionUtil.md5Encode(params.toString()));

        // No separator is needed before sign= because every parameter already ends with &.
        signedString.append("sign=" + sign);

        Log.e("getSignInfo", "signedString length:" + signedString.length());

        return signedString.toString();
    }
}
