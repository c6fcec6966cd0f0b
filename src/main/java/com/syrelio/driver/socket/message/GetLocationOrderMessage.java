/*
 * Builds the GET_LOCATION_ORDER socket message: both constructors set the base type and fill appid
 * from AppConfig.YUEYUE_APPKEY, so a new instance is ready to send once orderUuid is known.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

/**
 * 获取定位订单消息
 */

public class GetLocationOrderMessage extends Message {

    public GetLocationOrderMessage() {
        super.setType(MessageType.GET_LOCATION_ORDER);
        appid = AppConfig.YUEYUE_APPKEY;
    }

    /**
     * Use this constructor when the order is known; the no-argument one leaves orderUuid null
     * until setOrderUuid is called.
     */
    public GetLocationOrderMessage(String orderUuid) {
        super.setType(MessageType.GET_LOCATION_ORDER);
        appid = AppConfig.YUEYUE_APPKEY;
        this.orderUuid = orderUuid;
    }

    private String orderUuid;
    private String appid;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
