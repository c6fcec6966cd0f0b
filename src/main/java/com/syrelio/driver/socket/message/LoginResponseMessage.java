/*
 * A socket reply that reports whether a login worked, with a message. The constructor sets its
 * type.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

/**
 * Server answer to a login: success, with a message when it failed.
 */
public class LoginResponseMessage extends Message {

    /**
     * False by default, so a reply without the flag reads as a failed login.
     */
    private boolean success;
    private String message;

    /**
     * Setting the type here tags new instances and parsed ones alike.
     */
    public LoginResponseMessage() {
        super.setType(MessageType.LOGIN_RESPONSE);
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
