/*
 * A socket reply that carries an order uuid and a mileage. The constructor fixes its message type,
 * so the caller never has to set it.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

/**
 * Server answer to GET_LOCATION_ORDER: the mileage (km) last uploaded for the order.
 */
public class GetLocationOrderResponseMessage extends Message {

    private String orderUuid;
    /**
     * Boxed, so it stays null when the reply has no mileage.
     */
    private Double mileage;

    /**
     * The type is set here, so both new instances and parsed ones carry this kind.
     */
    public GetLocationOrderResponseMessage() {
        super.setType(MessageType.GET_LOCATION_ORDER_RESPONSE);
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }
}
