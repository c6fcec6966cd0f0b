package com.syrelio.driver.event;

/**
 * Requests between screens.
 */
public class UIEvent extends BaseEvent {

    /**
     * 1 clear the login password field
     */
    public static final int CLEAR_PWD = 1;

    public UIEvent(int type) {
        super(type);
    }
}
