/*
 * Defines message event codes, 5000 to refresh the order-taking status and 6001 for a system
 * prompt, and passes the code plus up to two optional arguments to BaseEvent.
 */
package com.syrelio.driver.event;

public class MsgEvent extends BaseEvent {

    /**
     * 刷新接单状态
     */
    public static final int REFRESH_STATUS = 5000;
    /**
     * 系统提示
     */
    public static final int SYSTEM_MESSAGE = 6001;


    public MsgEvent(int what) {
        super(what);
    }

    public MsgEvent(int what, Object arg1) {
        super(what, arg1);
    }

    public MsgEvent(int what, Object arg1, Object arg2) {
        super(what, arg1, arg2);
    }
}
