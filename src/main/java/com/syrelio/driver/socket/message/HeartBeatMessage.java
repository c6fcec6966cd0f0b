/*
 * Carries a HEART_BEAT message stamped with System.currentTimeMillis() at construction; the
 * optional argument sets the base clientUuid.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

/**
 * 心跳包信息
 */

public class HeartBeatMessage extends Message {

    /**
     * Set once when the object is created, and this class has no setter, so each beat needs a new
     * instance to carry a fresh time.
     */
    private long heartBeatTime = System.currentTimeMillis();

    public HeartBeatMessage() {
        super.setType(MessageType.HEART_BEAT);
    }

    public HeartBeatMessage(String clientUuid) {
        super.setType(MessageType.HEART_BEAT);
        super.setClientUuid(clientUuid);
    }

    public long getHeartBeatTime() {
        return heartBeatTime;
    }
}
