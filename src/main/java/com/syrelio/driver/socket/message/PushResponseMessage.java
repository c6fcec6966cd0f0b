/*
 * Carries a push's uuid, a success flag and a message back to the server. The three-argument
 * constructor builds a complete reply in one step. The no-argument one leaves the fields for
 * setters to fill.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

/**
 * Acknowledges a push by its pushUuid.
 */
public class PushResponseMessage extends Message {

    private String pushUuid;
    private boolean success;
    private String message;

    /**
     * Leaves pushUuid null, success false and message null until a setter sets them.
     */
    public PushResponseMessage() {
        super.setType(MessageType.PUSH_RESPONSE);
    }

    /**
     * pushUuid is the value read from the push content, which lets the server match this reply to
     * its push.
     */
    public PushResponseMessage(String pushUuid, boolean success, String message) {
        super.setType(MessageType.PUSH_RESPONSE);
        this.pushUuid = pushUuid;
        this.success = success;
        this.message = message;
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public void setPushUuid(String pushUuid) {
        this.pushUuid = pushUuid;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
