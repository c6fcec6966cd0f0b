package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

/**
 * Server answer to a location upload. While an order runs it names the order and its fare so far
 * (text, e.g. "23.50"); otherwise both are empty.
 */
public class UploadLocationResponseMessage extends Message {

    private String orderUuid;
    private String totalFare;

    public UploadLocationResponseMessage() {
        super.setType(MessageType.UPLOAD_LOCATION_RESPONSE);
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }
}
