package com.syrelio.driver.socket.message.base;

/**
 * Common part of every socket message (JSON text through fastjson): its type, the sending client's
 * uuid and the session token. Incoming text is first read as a plain Message to learn its type.
 */
public class Message {

    private MessageType type;
    private String clientUuid;
    private String token;

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
