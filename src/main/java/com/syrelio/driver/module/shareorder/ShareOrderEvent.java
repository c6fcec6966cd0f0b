/*
 * Carries one shared-order message through the app. event holds one of the signal codes 10000 to
 * 10009, and ret holds the reply result, where -1 means failure and 0 success. msg holds
 * accompanying text. event can be read and written both directly as a public field and through its
 * accessors.
 */
package com.syrelio.driver.module.shareorder;

/**
 * 和拼单相关的事件
 * 包括 拼单的信令 和其 返回信息
 */
public class ShareOrderEvent {

    public static final int SHARE_ORDER_DRIVER = 10000;//指派信令
    public static final int SHARE_ORDER_PUSH = 10001;//指派未解除信令
    public static final int SHARE_ORDER_MODIFIED = 10002;//拼单修改信令
    public static final int SHARE_ORDER_CANCELLED = 10003;//拼单取消信令
    public static final int SHARE_ORDER_RETURNED = 10004;//拼单返回值信令
    public static final int SHARE_ORDER_GET_UP_PASSENGER = 10005;//乘客上车通知信令
    public static final int SHARE_ORDER_GET_OFF_PASSENGER = 10006;//乘客下车通知信令
    public static final int SHARE_ORDER_ORIGIN_POINT = 10007;//拼单上传地理位置信令
    public static final int SHARE_ORDER_DEPART = 10008;  //发车通知信令
    public static final int SHARE_ORDER_ARRIVED = 10009; //到达通知信令

    public static final int SHARE_ORDER_RETURNED_FAILED = -1;//失败
    public static final int SHARE_ORDER_RETURNED_SUCCESS = 0;//成功


    private int ret;//返回值
    private String msg;
    public int event;

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
