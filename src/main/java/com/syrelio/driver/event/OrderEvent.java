/*
 * Lists the integer codes an order event can carry and builds the event from one code plus up to
 * two payload objects through BaseEvent. The values fall in groups: 1 to 5 for fare changes,
 * completion and payment, the 2000 range for order push, dispatch and matching, 3004 to 3007 for
 * trip end and match timeout, 1013 for a passenger already taken, 4000 for an ignored push, and
 * the 7000 range for shared orders. Across this class and MsgEvent no value is used twice, so the
 * number alone tells the events apart.
 */
package com.syrelio.driver.event;

public class OrderEvent extends BaseEvent {
    /**
     * 1. 司机改价
     */
    public static final int TAXI_UPDATE_FARE = 1;
    /**
     * 2. 订单完成
     */
    public static final int ORDER_COMPLETE = 2;

    /**
     * 3. 支付成功
     */
    public static final int PAY_SUCCESS = 3;
    /**
     * 4.最后的附加信息
     */
    public static final int LAST_SPECIAL_INFO = 4;
    /**
     * 5.优惠券可以抵消多余费用
     */
    public static final int SPECIAL_PRICE = 5;
    /**
     * 2000 订单推送
     */
    public static final int ORDER_PUSH = 2000;
    /**
     * 2001 订单派发给个体司机
     */
    public static final int ORDER_DISTRIBUTE = 2001;
    /**
     * 2002 乘客取消订单请求
     */
    public static final int ORDER_PASSENGER_CANCEL = 2002;
    /**
     * 2003 乘客已经支付该订单
     */
    public static final int ORDER_PASSENGER_ORDER_PAYED = 2003;
    /**
     * 2004 派发给其他司机
     */
    public static final int ORDER_DISTRIBUTE_TO_OTHER = 2004;
    /**
     * 2005 订单派单确认，状态改变
     */
    public static final int ORDER_CHANGE_DISTRIBUTE = 2005;
    /**
     * 2006 新的接单信息
     */
    public static final int ORDER_SENDTASK_NEW_APPLY = 2006;
    /**
     * 2007 订单接单后匹配成功
     */
    public static final int ORDER_MATCH_SUCCESS = 2007;
    /**
     * 3004 行程结束
     */
    public static final int ORDER_CLOSE = 3004;
    /**
     * 3006 订单轮单等待路人匹配已超时
     */
    public static final int ORDER_MATCH_THE_TIMEOVER = 3006;
    /**
     * 3007 continues the 3000 group after 3006 and carries no description of its own.
     */
    public static final int MODIFY_MONEY = 3007;
    /**
     * 1013 乘客已经被抢
     */
    public static final int ORDER_HAS_BEEN_ROBBED = 1013;
    /**
     * 4000 忽略订单推送的乘客
     */
    public static final int IGNORE_ORDER = 4000;


    /**
     * 7001 有新的共享订单到来
     */
    public static final int SHARE_ORDER_DISTRIBUTE = 7001;
    /**
     * 7002 共享订单被修改
     */
    public static final int SHARE_ORDER_MODIFIED = 7002;
    /**
     * 7003 共享订单取消,或到时被记订单
     */
    public static final int SHARE_ORDER_CANCLE = 7003;

    /**
     * The what argument should be one of the codes above; arg1 and arg2 are handed to BaseEvent
     * unchanged.
     */
    public OrderEvent(int what) {
        super(what);
    }

    public OrderEvent(int what, Object arg1) {
        super(what, arg1);
    }

    public OrderEvent(int what, Object arg1, Object arg2) {
        super(what, arg1, arg2);
    }
}
