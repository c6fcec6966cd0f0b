/*
 * Event carried on the socket event channel, whose int code says what happened and up to three
 * optional arguments carry its data.
 */
package com.syrelio.driver.socket;

import com.syrelio.driver.event.BaseEvent;

public class SocketEvent extends BaseEvent {

    /**
     * Connection state codes; the message codes below start at 101 so the two groups do not
     * overlap.
     */
    public static final int CONNECT = 1;
    public static final int DISCONNECT = 2;

    //获取用户信息
    public static final int GET_LAST_SPECIAL_INFO = 101;
    //用户设置个性化导航设置
    public static final int SET_SPECIAL_INFO = 102;
    //导航到达目的地
    public static final int ARRIVE_DEST = 103;
    //设置个性化导航设置
    public static final int SET_SPECIAL_INFO_RIGHT_NOW = 104;
    //更新上班下班状态
    public static final int WORKING_STATUS = 105;
    //更新服务状态
    public static final int BIZ_STATUS = 106;
    //发送本次经纬度
    public static final int SEND_POSITION = 108;
    //实时上传坐标
    public static final int REAL_TIME_POSITION = 109;

    /**
     * Each constructor passes the code and any arguments straight to BaseEvent, so the argument
     * count chosen decides which slots are set.
     */
    public SocketEvent(int what) {
        super(what);
    }

    public SocketEvent(int what, Object args1) {
        super(what, args1);
    }

    public SocketEvent(int what, Object args1, Object args2) {
        super(what, args1, args2);
    }

    public SocketEvent(int what, Object args1, Object args2, Object args3) {
        super(what, args1, args2, args3);
    }
}
