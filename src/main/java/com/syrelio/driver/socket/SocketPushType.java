/*
 * Integer codes for socket push messages, grouped by sender through their thousands digit: 1000s
 * sent by the client, 2000s from the server, 3000s from the admin console, 4000 for wait-service
 * notices, 5000 for flight changes, 6000s for notices, and 7000s for shared-ride trips. Codes are
 * compared as plain ints, so each value must stay unique.
 */
package com.syrelio.driver.socket;

public class SocketPushType {

    /**
     * 客户端主动推动
     */
    public static final int ORDER_DRIVER_TAKE = 1000; // 司机接单
    public static final int ORDER_DRIVER_SET_OUT = 1001; // 司机出发
    public static final int ORDER_DRIVER_ARRIVE_PICK_UP_LOCATION = 1002; // 司机到达指定位置
    public static final int ORDER_DRIVER_START_SERVICE = 1003; // 司机开始服务
    public static final int ORDER_DRIVER_ARRIVE_DESTINATION = 1004; // 司机到达目的地
    public static final int ORDER_DRIVER_UPD_LOCATION = 1005; // 司机上报位置

    public static final int ORDER_DRIVER_RUSH_ORDER_SUCCESS = 1006; //抢单成功
    public static final int ORDER_DRIVER_RUSH_ORDER_FAIL = 1007; //抢单失败
    public static final int ORDER_DRIVER_HELP_PAYED_SUCCESS = 1008; //司机帮乘客付款成功

    /**
     * Sits in the client-pushed block, after 1008.
     */
    public static final int RENT_ORDER_DRIVER_TAKE = 1009;

    /**
     * 1010 and 1013 stay in the client block, while 1011 and 1012 are not defined here.
     */
    public static final int ORDER_MATCH_SUCCESS_TO_PASSENGER = 1010; //匹配成功乘客端
    public static final int ORDER_HAS_BEEN_ROBBED = 1013; //订单被抢


    /**
     * 服务端信息
     */
    public static final int ORDER_PUSH = 2000; // 服务端推送
    /**
     * Server-side codes run in order from 2000 to 2007.
     */
    public static final int ORDER_DISTRIBUTE = 2001;
    public static final int ORDER_PASSENGER_CANCEL = 2002; // 乘客取消订单
    public static final int ORDER_PASSENGER_ORDER_PAYED = 2003; // 乘客已支付
    public static final int ORDER_DISTRIBUTE_TO_OTHER = 2004;
    public static final int ORDER_CHANGE_DISTRIBUTE = 2005; //订单状态改变
    public static final int ORDER_SENDTASK_NEW_APPLY = 2006;
    public static final int ORDER_MATCH_SUCCESS_TO_DRIVER = 2007; //匹配成功司机端
    /**
     * 管理台推送
     */
    public static final int ORDER_ADMIN_CANCEL = 3000; // 管理台取消订单
    public static final int ORDER_ADMIN_ASSIGN_SUCCESS = 3001; // 管理台分单成功
    public static final int ORDER_ADMIN_ASSIGN_FAIL = 3002; // 管理台分单失败
    public static final int ORDER_ADMIN_ASSIGN_CANCEL = 3003; // 管理台分单后取消订单
    public static final int ORDER_ADMIN_CLOSE = 3004; // 管理台订单指定处理后订单关闭
    public static final int ORDER_ENT_CLOSE = 3005; //企业订单订单超时关闭
    public static final int ORDER_MATCH_THE_TIMEOVER = 3006; //匹配超时司机
    /**
     * 3100 lies outside the 3000 to 3007 run, and declaration order does not follow value order,
     * since MODIFY_MONEY below is 3007.
     */
    public static final int ACCOUNT_WAS_CREATED = 3100; //账号创建

    /**
     * Continues the admin run after 3006, though declared after 3100.
     */
    public static final int MODIFY_MONEY = 3007; //账户加款推送
    /**
     * 机场状态变更推送
     */
    public static final int ORDER_FLIGHT_CHANGE_NOTICE = 5000; // 机场状态变更推送
    /**
     * 等待服务定时通知
     */
    public static final int ORDER_WAIT_SERVICE_NOTICE = 4000; // 用户等待服务通知
    /**
     * 系统通知推送
     */
    public static final int OTHER_NOTICE = 6000; // 系统通知推送
    /**
     * 普通信息推送
     */
    public static final int SYSTEM_MESSAGE_NOTICE = 6001; // 系统信息推送

    /**
     * 拼车推送
     */
    public static final int SHARE_ORDER_DISTRIBUTE = 7001;//拼车分单推送

    /**
     * Shared-ride codes run from 7001 to 7003.
     */
    public static final int SHARE_ORDER_MODIFIED = 7002;//乘客修改了行程

    public static final int SHARE_ORDER_CANCLE = 7003;//乘客取消行程
}
