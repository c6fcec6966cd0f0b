package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's IWXAPI: the link to the WeChat client.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * The installed client's API level, 0 when none is installed.
     */
    int getWXAppSupportAPI();

    boolean sendReq(PayReq req);
}
