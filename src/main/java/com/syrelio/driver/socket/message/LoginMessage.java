/*
 * Carries a LOGIN message that names the sender's role through From and holds a token, with appid
 * filled from AppConfig.YUEYUE_APPKEY at construction.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

public class LoginMessage extends Message {

    private String token;
    private String appid;
    private LoginMessage.From from;

    /**
     * The only constructor requires a From; token stays null until setToken is called, so it must
     * be set before the message is sent.
     */
    public LoginMessage(LoginMessage.From from) {
        super.setType(MessageType.LOGIN);
        appid = AppConfig.YUEYUE_APPKEY;
        this.from = from;
    }

    /**
     * Overrides the base token accessors, so the token is kept in this class's own field rather
     * than in the base class.
     */
    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    public LoginMessage.From getFrom() {
        return from;
    }

    public void setFrom(LoginMessage.From from) {
        this.from = from;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * The three sender roles a login can declare.
     */
    public enum From {
        PASSENGER,
        DRIVER,
        SERVER
    }


}
