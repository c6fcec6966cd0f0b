package com.syrelio.driver.event;

/**
 * Connection state changes.
 */
public class NetworkEvent extends BaseEvent {

    /**
     * 1 network available, 2 network lost
     */
    public static final int NETWORK_AVAILABLE = 1;
    public static final int NETWORK_LOST = 2;
    /**
     * 3 location fix succeeded, 4 failed
     */
    public static final int LOCATION_SUCCESS = 3;
    public static final int LOCATION_FAIL = 4;
    /**
     * 5 socket logged in, 6 socket login failed or closed
     */
    public static final int SOCKET_LOGIN = 5;
    public static final int SOCKET_FAIL = 6;
    /**
     * 7 first position upload answered after going on duty
     */
    public static final int UPLOAD_SUCCESS = 7;

    public NetworkEvent(int type) {
        super(type);
    }
}
