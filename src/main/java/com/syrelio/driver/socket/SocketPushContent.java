package com.syrelio.driver.socket;

/**
 * Content of a PUSH message: opCode (see SocketPushType), the push's uuid for the
 * acknowledgement, its target and data. orderUuid is not sent; SocketService fills it from data
 * (mainOrderUuid when set, else orderUuid).
 */
public class SocketPushContent {
    public Integer opCode;
    public String pushUuid;
    public String to;
    public SocketData data;
    public String orderUuid;
}
