package com.syrelio.driver.event;

/**
 * Payment results.
 */
public class PayEvent extends BaseEvent {

    /**
     * 3 WeChat pay is not available on this phone
     */
    public static final int WX_NOT_SUPPORTED = 3;

    public PayEvent(int type) {
        super(type);
    }
}
