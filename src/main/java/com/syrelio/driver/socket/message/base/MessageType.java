package com.syrelio.driver.socket.message.base;

/**
 * Kinds of socket messages. fastjson writes and reads them by name, e.g. "type":"LOGIN".
 */
public enum MessageType {
    LOGIN,
    LOGIN_RESPONSE,
    PUSH,
    PUSH_RESPONSE,
    UPLOAD_LOCATION,
    UPLOAD_LOCATION_RESPONSE,
    HEART_BEAT,
    GET_LOCATION_ORDER,
    GET_LOCATION_ORDER_RESPONSE
}
