package com.syrelio.driver.socket.message;

import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

/**
 * A server push. content is the JSON text of a SocketPushContent.
 */
public class PushMessage extends Message {

    private String content;

    public PushMessage() {
        super.setType(MessageType.PUSH);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
