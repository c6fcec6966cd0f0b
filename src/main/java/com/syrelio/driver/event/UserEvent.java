package com.syrelio.driver.event;

/**
 * Account events.
 */
public class UserEvent extends BaseEvent {

    /**
     * 2 close the main screen
     */
    public static final int CLOSE_MAIN = 2;
    /**
     * 3 password reset finished
     */
    public static final int PWD_RESET = 3;
    /**
     * 4 account blocked; obj1 is the push's SocketData (title, content) or null
     */
    public static final int ACCOUNT_BLOCKED = 4;

    public UserEvent(int type) {
        super(type);
    }

    public UserEvent(int type, Object obj1) {
        super(type, obj1);
    }
}
